/*
 * Checks single rules under Robolectric: DatabaseManager's coin total and answer rows,
 * AnswerFragment's choice of result, LevelAdapter's question cells and QuizData's question lists.
 * setUp clears the database singleton with JobsTest.resetDatabase, builds MainActivity, and takes
 * the manager and the two category titles from it. The save calls take these titles as test names,
 * while the read calls take the string resource ids.
 */
package who.are.you.UFC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import who.are.you.UFC.adapters.LevelAdapter;
import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.fragments.AnswerFragment;
import who.are.you.UFC.quiz.AnswerPoint;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

/** The rules that the jobs rest on: stored answers and coins, the result, the question cells. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private MainActivity activity;
    private DatabaseManager database;
    private String country;
    private String fight;

    @Before
    public void setUp() throws Exception {
        JobsTest.resetDatabase();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        database = DatabaseManager.getInstance(activity);
        country = activity.getString(R.string.category_country);
        fight = activity.getString(R.string.category_fight);
    }

    @Test
    public void coinTotalRunsOn() {
        // addCoins adds to the stored total rather than replacing it: 50 + 20 gives 70.
        database.addCoins(50);
        database.addCoins(20);
        assertEquals(70, database.getCoins());
    }

    @Test
    public void saveAnswerReplacesOnlyTheRowOfTheSameTestAndQuestion() {
        // Rows are keyed by test and question. The third save replaces the first (country,
        // question 0), so country has 2 rows, fight has 1, there are three in all, and country's
        // question 0 holds 3.
        database.saveAnswer(country, 0, 1);
        database.saveAnswer(fight, 0, 2);
        database.saveAnswer(country, 0, 3);
        database.saveAnswer(country, 1, 0);

        assertEquals(2, database.getAnswerCount(R.string.category_country));
        assertEquals(1, database.getAnswerCount(R.string.category_fight));
        assertEquals(3, database.getAnswerRowCount());
        assertEquals(3, database.getAnswers(R.string.category_country).get(0).getAnswer());
        assertEquals(2, database.getAnswers(R.string.category_fight).get(0).getAnswer());

        // Answers come back in saving order, not question order. Fight's list is questions 0, 10,
        // 1, so item 1 is question 10.
        database.saveAnswer(fight, 10, 2);
        database.saveAnswer(fight, 1, 1);
        assertEquals(3, database.getAnswerCount(R.string.category_fight));
        assertEquals(10, database.getAnswers(R.string.category_fight).get(1).getIndex());
    }

    @Test
    public void mostCommonAnswerWinsTiesGoToTheLowerNumberAndNoneGivesOne() {
        AnswerFragment fragment = new AnswerFragment();
        // With no answers saved, the result is 1.
        assertEquals(1, fragment.findMostCommonAnswer(R.string.category_fight));

        database.saveAnswer(fight, 0, 3);
        database.saveAnswer(fight, 1, 3);
        database.saveAnswer(fight, 2, 2);
        database.saveAnswer(country, 0, 0);
        // Stored answers 3, 3 and 2 for fight give 4, the stored value plus one; the country row
        // is not counted.
        assertEquals(4, fragment.findMostCommonAnswer(R.string.category_fight));

        database.saveAnswer(fight, 3, 2);
        // A tie of two 3s and two 2s goes to the lower value, 2, which is shown as 3.
        assertEquals(3, fragment.findMostCommonAnswer(R.string.category_fight));
    }

    @Test
    public void questionCellsCycleTheirDifficultyColours() {
        LevelAdapter adapter = new LevelAdapter(activity, Arrays.asList(
                new AnswerPoint(fight, 0, 0), new AnswerPoint(fight, 1, 0), new AnswerPoint(fight, 2, 1)),
                R.string.category_fight);
        // The fight test always has 10 cells, even though only three answers are given.
        assertEquals(10, adapter.getItemCount());

        RecyclerView.ViewHolder answered = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Cell 2 holds answer 1 and shows it as 2 on blue. Cell 4 lies past the next open question
        // and shows no number.
        adapter.onBindViewHolder(answered, 2);
        assertEquals("2", ((TextView) answered.itemView.findViewById(R.id.item_level_points)).getText().toString());
        assertEquals(colorOf(R.color.category_blue), backgroundOf(answered));
        adapter.onBindViewHolder(answered, 4);
        assertEquals("", ((TextView) answered.itemView.findViewById(R.id.item_level_points)).getText().toString());

        RecyclerView.ViewHolder next = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Cell 3, the first unanswered one, is orange here, while in the country list the next
        // open cell (cell 1) was green, so the colour depends on position.
        adapter.onBindViewHolder(next, 3);
        assertEquals(colorOf(R.color.main_menu_orange), backgroundOf(next));
    }

    private int colorOf(int id) {
        return activity.getResources().getColor(id);
    }

    private static int backgroundOf(RecyclerView.ViewHolder holder) {
        return ((ColorDrawable) holder.itemView.findViewById(R.id.item_level_background).getBackground()).getColor();
    }

    @Test
    public void quizDataHoldsFifteenQuestionsListedByTitle() {
        QuizData data = new QuizData(activity);
        assertEquals(15, data.countQuestions());
        assertEquals(5, data.getQuestionsFor(R.string.category_country).size());
        // A title picks a list: fight gives list 1, and a title that names no test (app_name)
        // falls back to list 0.
        assertSame(data.getQuestionsAt(1), data.getQuestionsFor(R.string.category_fight));
        assertSame(data.getQuestionsAt(0), data.getQuestionsFor(R.string.app_name));
        assertEquals(R.string.test_question_10, data.getQuestionsFor(R.string.category_fight).get(9).getId());
    }
}

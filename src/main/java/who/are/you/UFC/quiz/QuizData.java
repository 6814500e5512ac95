/*
 * Builds the fixed quiz content in memory: two categories, each with a title resource id, zero
 * cost, an open flag, a progress value taken from the DatabaseManager answer count for that title,
 * and a list of Question objects with four answer texts each. The country category is always open;
 * the fight category opens only when the "TEST CATEGORY" preference is true. Callers then read
 * categories by list position through getQuestionsAt and getCategories, or by title resource id
 * through getQuestionsFor; countQuestions sums all question lists.
 */
package who.are.you.UFC.quiz;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.prefs.PreferenceHelper;
import who.are.you.khabibvsconor.R;

public class QuizData {
    /**
     * Order matters: index 0 is country and index 1 is fight, as getQuestionsFor and
     * getQuestionsAt assume.
     */
    List<Category> categories = new ArrayList<>();

    public QuizData(Context context) {

        // Progress is read from the database once at construction, so a QuizData built earlier
        // will not see later answers.
        Category country = new Category(R.string.category_country, 0, true, DatabaseManager.getInstance(context).getAnswerCount(R.string.category_country));
        List<Question> questions = new ArrayList<>();
        // Each Question pairs a question resource id with four answer texts, in the order
        // getAnswer indexes them.
        questions.add(new Question(R.string.country_question_1, new String[]{"Виски", "Ром", "Водка", "Вино"}));
        questions.add(new Question(R.string.country_question_2, new String[]{"Больше да, чем нет", "Больше нет, чем да", "Да", "Нет"}));
        questions.add(new Question(R.string.country_question_3, new String[]{"Нет", "Да", "Больше да, чем нет", "Больше нет, чем да"}));
        questions.add(new Question(R.string.country_question_4, new String[]{"Да", "Нет", "Больше да, чем нет", "Больше нет, чем да"}));
        questions.add(new Question(R.string.country_question_5, new String[]{"Да", "Нет", "Больше нет, чем да", "Больше да, чем нет"}));
        country.setQuestions(questions);
        categories.add(country);


        // The open state depends on the preference flag, which reads false when never set, so the
        // category starts closed.
        Category test = new Category(R.string.category_fight, 0, PreferenceHelper.getBoolean(context, "TEST CATEGORY"), DatabaseManager.getInstance(context).getAnswerCount(R.string.category_fight));
        List<Question> testQuestions = new ArrayList<>();
        testQuestions.add(new Question(R.string.test_question_1, new String[]{"Что такое отдых??", "Люблю пить пиво и много есть", "Люблю бороться с животными", "Люблю гулять по родной деревне"}));
        testQuestions.add(new Question(R.string.test_question_2, new String[]{"Неприемлемо! Только в клетке", "Люблю сельский махач", "Если он хочет драки, он её получит", "Люблю погонять пару односельчан"}));
        testQuestions.add(new Question(R.string.test_question_3, new String[]{"Положительно", "Нейтрально", "Отрицательно", "Никак"}));
        testQuestions.add(new Question(R.string.test_question_4, new String[]{"Нокаутировать, если не выходит - пробовать, пока не выйдет!", "Разведать дистанцию... ХАЙКИК!", "Настреливать по морде и опозорить оппонента", "Кинуть прогибом, наказать чисто по-борьбе"}));
        testQuestions.add(new Question(R.string.test_question_5, new String[]{"В лучших залах своей страны, с лучшими мастерами", "В старой-доброй своей секции", "Тренируюсь с братом в родном городе", "Тренируюсь с братишками, в Дагестане"}));
        testQuestions.add(new Question(R.string.test_question_6, new String[]{"Ради денег и удовольствия", "Ради самосовершенствования", "Бои - моя жизнь, я дерусь с детства, я таков", "Ради своих родных и всего Дагестана!"}));
        testQuestions.add(new Question(R.string.test_question_7, new String[]{"Range rover", "Mercedes", "Audi", "BMW"}));
        testQuestions.add(new Question(R.string.test_question_8, new String[]{"Национальный гимн", "Популярная музыка", "Народная песня", "Песня о Родине"}));
        testQuestions.add(new Question(R.string.test_question_9, new String[]{"Почти", "Нет", "Никогда", "Да"}));
        testQuestions.add(new Question(R.string.test_question_10, new String[]{"Да", "Больше да, чем нет", "Больше нет, чем да", "Нет"}));
        test.setQuestions(testQuestions);
        categories.add(test);
    }

    /**
     * With the content built here, 5 country plus 10 fight questions give 15.
     */
    public int countQuestions() {
        int count = 0;
        if (this.categories != null) {
            if (this.categories.size() == 0) return count;
            for (Category category : this.categories) {
                count += category.getQuestions().size();
            }
        }
        return count;
    }

    // The fight category is stored second; anything else maps to the first category.
    public List<Question> getQuestionsFor(int i) {
        List<Category> list;
        int index = 0;
        // E.g. R.string.category_fight gives index 1; any unknown id, including 0, falls through
        // to the country questions.
        switch (i) {
            case R.string.category_country:
                list = this.categories;
                break;
            case R.string.category_fight:
                list = this.categories;
                index = 1;
                break;
            default:
                list = this.categories;
                break;
        }
        return list.get(index).getQuestions();
    }

    /**
     * Returns the live internal list, so changes made by callers affect this instance.
     */
    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Takes a list position, not a resource id; any position beyond 1 throws
     * IndexOutOfBoundsException.
     */
    public List<Question> getQuestionsAt(int i) {
        return this.categories.get(i).getQuestions();
    }
}

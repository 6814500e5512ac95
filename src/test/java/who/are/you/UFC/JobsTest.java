/*
 * Drives MainActivity under Robolectric through each feature of the app by clicking views and
 * pressing Back, then checks the screen shown, texts, colours, stored answers, coins, alarms, ads
 * and started intents. Each test starts from a new activity, and resetDatabase first drops the
 * DatabaseManager singleton. The helpers share the activity field. click, clickCell and back each
 * run the queued main-thread work after acting, so fragment transactions and posted ad callbacks
 * have finished before the next assertion. The route helpers build on one another: openCountryList
 * reaches the first category's question list, and the others answer questions from there.
 */
package who.are.you.UFC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

import who.are.you.UFC.Notifications.TimeNotification;
import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.fragments.AchievementsFragment;
import who.are.you.UFC.fragments.AnswerFragment;
import who.are.you.UFC.fragments.CategoryFragment;
import who.are.you.UFC.fragments.GameFragment;
import who.are.you.UFC.fragments.InfoFragment;
import who.are.you.UFC.fragments.MainMenuFragment;
import who.are.you.UFC.fragments.NavigationFragment;
import who.are.you.UFC.fragments.QuestionListFragment;
import who.are.you.UFC.fragments.ResetFragment;
import who.are.you.UFC.fragments.ResultFragment;
import who.are.you.khabibvsconor.R;

/** One test for each job of the app, run as a user runs it: MainActivity, taps and Back. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Rebuilt by start before every test; every helper looks up its views through it.
     */
    private MainActivity activity;

    /**
     * Clears DatabaseManager's private static singleton by reflection, so the coins and answers
     * held by an earlier test's manager are not reused. It must run before the activity is built.
     * RulesTest calls it too.
     */
    static void resetDatabase() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void start() throws Exception {
        resetDatabase();
        // setup takes the activity to the resumed state; the idle after it runs whatever the start
        // left queued on the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every task waiting on the main looper. In these tests, fragment commits and the ad
     * stubs' posted callbacks only take effect once this has been called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and then idles, so the screen the click leads to is in place before the next
     * findViewById.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void clickCell(int position) {
        cell(position).performClick();
        idle();
    }

    /**
     * Sends Back through the activity, as the system key would, so the activity's own back
     * handling is exercised; backSkipsResultAndGameScreens shows that it skips some screens.
     */
    private void back() {
        activity.onBackPressed();
        idle();
    }

    /**
     * Works only for a position the RecyclerView has laid out; for any other position
     * findViewHolderForAdapterPosition gives null, and this throws NullPointerException.
     */
    private View cell(int position) {
        RecyclerView list = activity.findViewById(R.id.fragment_list_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The fragment in the activity's main container is the current screen; screens nested in
     * NavigationFragment sit in container_in_nav_fragment instead.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_for_fragments);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String cellText(int position, int id) {
        return ((TextView) cell(position).findViewById(id)).getText().toString();
    }

    /**
     * Throws ClassCastException when the view's background is not a plain ColorDrawable.
     */
    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Resolves a colour resource to the ARGB int that colorOf returns, so the two values compare
     * directly.
     */
    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    /** From the main menu: the country test's question list. */
    private void openCountryList() {
        click(R.id.main_fragment_start_game);
        clickCell(0);
    }

    /** Answers the first country question, then Back to the main menu. */
    private void answerFirstCountryQuestionAndReturnToMenu() {
        // Three Backs are needed: the first goes from the result screen to the question list (Back
        // skips the game screen), the second to the categories, and the third to the main menu.
        openCountryList();
        clickCell(0);
        click(R.id.fragment_game_1);
        back();
        back();
        back();
    }

    /** Answers every country question with the given answer block and opens the result. */
    private void reachCountryResult(int answerBlock) {
        openCountryList();
        clickCell(0);
        // The country list has five questions. After each of the first four answers, Next opens
        // the following question; after the fifth, only the result button is shown.
        for (int question = 0; question < 5; question++) {
            click(answerBlock);
            if (question < 4) click(R.id.result_dialog_next);
        }
        click(R.id.fragment_result_dialog_result_button);
    }

    @Test
    public void startShowsMenuTopBarAndSetsReminder() {
        assertTrue(screen() instanceof MainMenuFragment);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("0", text(R.id.main_fragment_coins));
        assertEquals("0%", text(R.id.main_fragment_progress));

        // Checks the reminder: the first scheduled alarm must fall tomorrow at 20:00, and its
        // PendingIntent must target TimeNotification.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DATE, 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(TimeNotification.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void mainMenuOpensItsFourScreensAndBackCloses() {
        click(R.id.main_fragment_start_game);
        assertTrue(screen() instanceof CategoryFragment);
        back();
        click(R.id.main_fragment_achievements);
        assertTrue(screen() instanceof NavigationFragment);
        back();
        click(R.id.main_fragment_info);
        assertTrue(screen() instanceof InfoFragment);
        back();
        // Settings opens NavigationFragment, as Progress does; only the nested screen differs
        // (ResetFragment against AchievementsFragment, as the tests below check).
        click(R.id.main_fragment_settings);
        assertTrue(screen() instanceof NavigationFragment);
        back();
        assertTrue(screen() instanceof MainMenuFragment);
        // Back on the main menu finishes the activity.
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoriesOpenTheCountryListAndOfferTheLockedFightTest() {
        click(R.id.main_fragment_start_game);
        assertEquals(activity.getString(R.string.category_country), cellText(0, R.id.item_category_title));
        assertEquals("0/5", cellText(0, R.id.item_category_count));
        // The country test (cell 0) is orange and open from the start. The fight test (cell 1)
        // stays gray until the country result has been reached.
        assertEquals(color(R.color.main_menu_orange), colorOf(cell(0).findViewById(R.id.item_category_background)));
        assertEquals(color(R.color.gray), colorOf(cell(1).findViewById(R.id.item_category_background)));

        // Tapping the locked test shows a dialog fragment tagged BUY_FRAGMENT over the categories,
        // without leaving that screen.
        clickCell(1);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BUY_FRAGMENT"));
        assertTrue(screen() instanceof CategoryFragment);

        clickCell(0);
        assertTrue(screen() instanceof QuestionListFragment);
    }

    @Test
    public void questionListOpensOnlyTheNextUnansweredQuestion() {
        openCountryList();
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.fragment_list_recycler_view)).getAdapter().getItemCount());
        clickCell(0);
        // After answering with the third button, cell 0 shows 3 (the button number), cell 1 turns
        // green as the next open question, and cell 2 stays gray.
        click(R.id.fragment_game_3);
        back();

        assertEquals("3", cellText(0, R.id.item_level_points));
        assertEquals(color(R.color.green), colorOf(cell(1).findViewById(R.id.item_level_background)));
        assertEquals(color(R.color.gray), colorOf(cell(2).findViewById(R.id.item_level_background)));
        // A locked question only raises a toast, and the list stays on screen.
        clickCell(2);
        assertEquals(activity.getString(R.string.question_is_not_open), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof QuestionListFragment);
        clickCell(1);
        assertTrue(screen() instanceof GameFragment);
    }

    @Test
    public void answeringShowsTheCountryQuestionSavesItAndPaysACoin() {
        openCountryList();
        clickCell(0);
        assertEquals(activity.getString(R.string.country_question_1), text(R.id.fragment_game_question));
        assertEquals("Виски", text(R.id.fragment_game_1_title));
        assertEquals("Вино", text(R.id.fragment_game_4_title));

        // The second button is stored as answer 1, so stored answers count from zero while buttons
        // count from one. One answer pays one coin.
        click(R.id.fragment_game_2);
        assertTrue(screen() instanceof ResultFragment);
        assertEquals(1, DatabaseManager.getInstance(activity).getAnswers(R.string.category_country).get(0).getAnswer());
        assertEquals("1", text(R.id.main_fragment_coins));
        // 6% matches one answer out of the fifteen questions that QuizData holds (see RulesTest):
        // 1/15 is about 6.7%, and it is shown without the fraction.
        assertEquals("6%", text(R.id.main_fragment_progress));

        // Repeat reopens the same question. Answering again overwrites its row (the row count
        // stays 1 and the stored value becomes 3), yet it still pays another coin.
        click(R.id.result_dialog_repeat);
        click(R.id.fragment_game_4);
        assertEquals(1, DatabaseManager.getInstance(activity).getAnswerRowCount());
        assertEquals(3, DatabaseManager.getInstance(activity).getAnswers(R.string.category_country).get(0).getAnswer());
        assertEquals("2", text(R.id.main_fragment_coins));
    }

    @Test
    public void resultScreenMovesBetweenQuestionsAndEndsWithTheResultButton() {
        openCountryList();
        clickCell(0);
        click(R.id.fragment_game_2);
        // The result shows the button number, 2, not the stored 1. On the first question Prev is
        // only invisible, so it keeps its space, while the result button is gone.
        assertEquals("Ваш ответ 2", text(R.id.result_dialog_points));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.result_dialog_prev).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_result_dialog_result_button).getVisibility());

        click(R.id.result_dialog_next);
        assertEquals(activity.getString(R.string.country_question_2), text(R.id.fragment_game_question));
        click(R.id.fragment_game_1);
        // Prev goes back to question 1 after question 2 has been answered, and the game screen
        // asks question 1 again.
        click(R.id.result_dialog_prev);
        assertEquals(activity.getString(R.string.country_question_1), text(R.id.fragment_game_question));

        // Answers question 1 again and then questions 2 to 5. The fifth result therefore has no
        // Prev, Repeat or Next, only the result button.
        click(R.id.fragment_game_1);
        for (int question = 1; question < 5; question++) {
            click(R.id.result_dialog_next);
            click(R.id.fragment_game_1);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.result_dialog_prev).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.result_dialog_repeat).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.result_dialog_next).getVisibility());
        click(R.id.fragment_result_dialog_result_button);
        assertTrue(screen() instanceof AnswerFragment);
    }

    @Test
    public void whoAreYouShowsTheMostFrequentAnswerAndUnlocksTheFightTest() {
        // Every answer is given with the second button (stored as 1), so the most common answer
        // gives result number 2: the string country_2 and the country_usa picture.
        reachCountryResult(R.id.fragment_game_2);
        assertEquals(activity.getString(R.string.country_2), text(R.id.fragment_result_answer));
        ImageView image = activity.findViewById(R.id.fragment_result_image);
        assertEquals(R.drawable.country_usa, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Back from the result goes to the question list, and one more Back reaches the
        // categories. There the fight test is now blue, shows 0 of its 10 questions answered, and
        // opens on its first question.
        click(R.id.fragment_result_back);
        assertTrue(screen() instanceof QuestionListFragment);
        back();
        assertEquals(color(R.color.category_blue), colorOf(cell(1).findViewById(R.id.item_category_background)));
        assertEquals("0/10", cellText(1, R.id.item_category_count));
        clickCell(1);
        clickCell(0);
        assertEquals(activity.getString(R.string.test_question_1), text(R.id.fragment_game_question));
    }

    @Test
    public void leavingWhoAreYouShowsARewardedVideoWorthFiveCoinsEachTime() {
        // Five answers pay 5 coins. Leaving the result plays the rewarded video, which the stub
        // completes at once, adding 5 for a total of 10. Re-answering question 5 (cell 4) pays 1
        // for 11, and leaving the result again with Back adds 5 more, giving 16.
        reachCountryResult(R.id.fragment_game_1);
        assertEquals("5", text(R.id.main_fragment_coins));
        click(R.id.fragment_result_back);
        assertEquals("10", text(R.id.main_fragment_coins));

        clickCell(4);
        click(R.id.fragment_game_1);
        click(R.id.fragment_result_dialog_result_button);
        back();
        assertEquals("16", text(R.id.main_fragment_coins));
    }

    @Test
    public void resumedScreensShowAnInterstitialAndLoadTheNext() throws Exception {
        // Reads BaseAdActivity's private interstitial by reflection; the stub marks it loaded as
        // soon as loadAd is called.
        Field field = BaseAdActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(activity);
        assertTrue(ad.isLoaded());

        // Clicks without idling and runs only the fragment transaction. At this point the
        // interstitial has been shown (so it is no longer loaded), but its posted close callback
        // has not yet run. After idle, the test expects the next ad to be loaded.
        activity.findViewById(R.id.main_fragment_start_game).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(screen() instanceof CategoryFragment);
        assertFalse(ad.isLoaded());
        idle();
        assertTrue(ad.isLoaded());
    }

    @Test
    public void progressScreenShowsThePercentageInPlaceOfTheTopBars() {
        // One answer gives a progress of 6, shown here as "6 %" with a space. The top bar's
        // percentage and progress bar are hidden while this screen is open and come back after
        // Back.
        answerFirstCountryQuestionAndReturnToMenu();
        click(R.id.main_fragment_achievements);
        Fragment inner = activity.getSupportFragmentManager().findFragmentById(R.id.container_in_nav_fragment);
        assertTrue(inner instanceof AchievementsFragment);
        assertEquals("6 %", text(R.id.fragment_achievements_progress));
        assertEquals(View.GONE, activity.findViewById(R.id.main_fragment_progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_fragment_progress_bar).getVisibility());
        back();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_fragment_progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_fragment_progress_bar).getVisibility());
    }

    @Test
    public void resetNeedsCoinsAndDeletesEveryAnswerButKeepsCoins() {
        // With 0 coins the reset button is disabled; answering one question pays the coin that
        // enables it.
        click(R.id.main_fragment_settings);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_in_nav_fragment) instanceof ResetFragment);
        assertFalse(activity.findViewById(R.id.fragment_reset_reset_result).isEnabled());
        back();

        answerFirstCountryQuestionAndReturnToMenu();
        click(R.id.main_fragment_settings);
        assertTrue(activity.findViewById(R.id.fragment_reset_reset_result).isEnabled());
        // Reset deletes every answer row and sets the progress shown in the navigation screen to
        // 0%, but the coin already earned stays.
        click(R.id.fragment_reset_reset_result);
        assertEquals(0, DatabaseManager.getInstance(activity).getAnswerRowCount());
        assertEquals("0%", text(R.id.nav_fragment_progress));
        assertEquals(1, DatabaseManager.getInstance(activity).getCoins());
    }

    @Test
    public void infoOpensTheVkAndStorePagesAndHidesTheBottomPanel() {
        click(R.id.main_fragment_info);
        assertEquals(View.GONE, activity.findViewById(R.id.main_bottom_panel).getVisibility());
        // Each link starts an ACTION_VIEW intent, which is checked by host only. The bottom panel
        // is hidden while Info is open and comes back after Back.
        click(R.id.info_fragment_vk);
        Intent vk = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, vk.getAction());
        assertEquals("vk.com", vk.getData().getHost());
        click(R.id.info_fragment_play_market);
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());

        back();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_bottom_panel).getVisibility());
        click(R.id.main_fragment_other_games);
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void reminderAlarmPostsTheNotificationThatOpensTheApp() throws Exception {
        // Fires the alarm set at start. The broadcast it sends needs idle before the notification,
        // with id 1, is posted.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(activity.getString(R.string.afk), notification.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent must start MainActivity. Robolectric records that start on
        // the application, so the test asks the application's shadow.
        notification.contentIntent.send();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void backSkipsResultAndGameScreens() {
        // On question 2's game screen, reached through Next, Back goes straight to the question
        // list rather than to question 1's result.
        openCountryList();
        clickCell(0);
        click(R.id.fragment_game_1);
        click(R.id.result_dialog_next);
        back();
        assertTrue(screen() instanceof QuestionListFragment);
    }
}

/*
 * Quiz activity that routes fragment events to the next screen and keeps the header's progress,
 * coin count and title in sync. Fragments report through the listener interfaces: picking a
 * category, question or menu index swaps the main container, answering saves to DatabaseManager
 * and adds a coin, and a rewarded video adds five. After answers or coins change, refreshProgress
 * recomputes the percentage from the saved answer count against the QuizData total and pushes it
 * to the header views and any visible NavigationFragment. Rewarded ad callbacks from
 * BaseAdActivity are logged, and a closed ad triggers the next load.
 */
package who.are.you.UFC;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardItem;

import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.fragments.AnswerFragment;
import who.are.you.UFC.fragments.CategoryFragment;
import who.are.you.UFC.fragments.GameFragment;
import who.are.you.UFC.fragments.InfoFragment;
import who.are.you.UFC.fragments.NavigationFragment;
import who.are.you.UFC.fragments.QuestionListFragment;
import who.are.you.UFC.fragments.ResultFragment;
import who.are.you.UFC.listener.OnAnswerSelectedListener;
import who.are.you.UFC.listener.OnCategorySelectedListener;
import who.are.you.UFC.listener.OnCompleteListener;
import who.are.you.UFC.listener.OnFragmentResultListener;
import who.are.you.UFC.listener.OnIndexSelectedListener;
import who.are.you.UFC.listener.OnScoreChangedListener;
import who.are.you.UFC.listener.OnTripleChangedListener;
import who.are.you.UFC.quiz.Category;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class MainActivity extends BaseAdActivity implements OnTripleChangedListener, OnCategorySelectedListener, OnScoreChangedListener, OnAnswerSelectedListener, OnFragmentResultListener, OnCompleteListener, OnIndexSelectedListener {

    /**
     * Header views are bound in onCreate after the base class sets the layout; the setters below
     * check them for null, so calls made before binding do nothing.
     */
    private TextView progressText;
    private TextView titleText;
    private TextView coinsText;
    private LinearLayout bottomPanel;
    private ProgressBar progressBar;
    private ImageView otherGamesImage;

    @Override
    public void onScoreChanged(int category, int id) {
        // Opens question id of the given category in a new GameFragment on the back stack.
        showFragment(GameFragment.newInstance(category, id));
    }

    @Override
    public void onTripleChanged(int category, int index, int answer) {
        // Stores the answer under the resolved text of the category string resource rather than
        // its id. It then adds one coin and refreshes the header before showing the result, so the
        // header already counts this answer.
        DatabaseManager.getInstance(this).saveAnswer(getString(category),index,answer);
        DatabaseManager.getInstance(this).addCoins(1);
        refreshProgress();
        showFragment(ResultFragment.newInstance(category, index, answer));
    }

    /**
     * text is a string resource id; the title is shown only on the main fragment and removed from
     * the layout otherwise.
     */
    public void setTitle(int text, boolean isMainFragment) {
        if(titleText != null) {
            titleText.setText(text);
            titleText.setVisibility(isMainFragment ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFragmentResult(Fragment fragment) {
        // Results from inner fragments replace the navigation container content without a back
        // stack entry.
        showNavigationFragment(fragment);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Called once the video earns its reward: an AnswerFragment on screen gets its reward
        // dialog, and five coins are added whichever screen is showing. The RewardItem amount is
        // not read, so the bonus is fixed at five.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_for_fragments);

        if(fragment != null && fragment instanceof AnswerFragment){
            ((AnswerFragment)fragment).showRewardDialog();
        }
        DatabaseManager.getInstance(this).addCoins(5);
        refreshProgress();
    }

    @Override
    public void onCategorySelected(Category category) {
        showFragment(QuestionListFragment.newInstance(category.getTitleId()));
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.e("==> ", "onRewardedVideoAdFailedToLoad "+i);
    }

    @Override
    public void onAnswerSelected(int category, int id, String action) {
        // Moves within a category's questions by action code. Example: id 4 with _NEXT opens
        // question 5, _PREV opens 3, _REPEAT reopens 4 and _END opens the category's
        // AnswerFragment; any other code does nothing.
        switch (action) {
            case "_NEXT":
                showFragment(GameFragment.newInstance(category,++id));
                break;
            case "_PREV":
                showFragment(GameFragment.newInstance(category,--id));
                break;
            case "_REPEAT":
                showFragment(GameFragment.newInstance(category,id));
                break;
            case "_END":
                showFragment(AnswerFragment.newInstance(category));
                break;
        }
    }

    @Override
    public void onIndexSelected(int index) {
        Fragment fragment = null;
        // Maps main menu indices 0 to 3 to the category list, a NavigationFragment titled
        // progress, the info screen and a NavigationFragment titled reset; any other index leaves
        // fragment null and nothing is shown.
        switch (index){
            case 0:
                fragment = CategoryFragment.newInstance();
                break;
            case 1:
                fragment = NavigationFragment.newInstance(R.string.progress);
                break;
            case 2:
                fragment = InfoFragment.newInstance();
                break;
            case 3:
                fragment = NavigationFragment.newInstance(R.string.reset_result);
                break;
        }
        if(fragment != null)
            showFragment(fragment);
    }

    public void setProgressVisible(boolean show){
        // Shows or hides the percentage text and bar together; if either view is missing, neither
        // changes.
        if(show) {
            if (progressText != null && progressBar != null){
                progressText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        else{
            if (progressText != null && progressBar != null){
                progressText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the panel's space is freed when hidden.
     */
    public void setBottomPanelVisible(boolean show){
        if(show) {
            if (bottomPanel != null){
                bottomPanel.setVisibility(View.VISIBLE);
            }
        }
        else{
            if (bottomPanel != null){
                bottomPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts the next rewarded load right after a video closes so one is ready for the next
        // request.
        loadRewardedVideo();
    }

    @Override
    public void onComplete() {
        // Deletes the stored answers, then refreshes so the header reflects the reset.
        DatabaseManager.getInstance(this).deleteTable("AnswerTable");
        refreshProgress();
    }

    /**
     * The percentage is the answered count over the total questions, truncated to an int. Example:
     * 3 answers of 40 questions gives 0.075 * 100 = 7.5, shown as 7%. The coin text and any
     * NavigationFragment in the main container are refreshed from the same data.
     */
    public void refreshProgress(){

        int answerCount = DatabaseManager.getInstance(this).getAnswerRowCount();
        int maxCount = new QuizData(this).countQuestions();
        // The double cast keeps 3/40 from becoming 0 through integer division.
        int persent = (int)((((double)answerCount/maxCount)*100));

        if(progressText != null){
            progressText.setText(persent+"%");
        }

        if(coinsText != null){
            coinsText.setText(""+DatabaseManager.getInstance(this).getCoins());
        }

        if(progressBar != null){
            progressBar.setProgress(persent);
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_for_fragments);

        if( fragment != null && fragment instanceof NavigationFragment){
            ((NavigationFragment)fragment).updateProgress();
        }
    }

    public void openPlayStore() {
        // Opens the store developer page through whichever app handles ACTION_VIEW for that URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps&hl=ru"));
        startActivity(intent);
    }

    public void openVkPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://vk.com/sampleapps"));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Pops one screen, then checks what is now on top. If it is a result or game screen the
        // method calls itself, so Back skips over those until another screen shows; when the
        // container is empty, the activity finishes.
        super.onBackPressed();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_for_fragments);
        if(fragment instanceof ResultFragment || fragment instanceof GameFragment) {
            onBackPressed();
        }

        if(fragment == null) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, shows the menu and starts the ads, so views can only be
        // found after it; refreshProgress then fills the header with saved progress.
        super.onCreate(savedInstanceState);
        titleText = (TextView)findViewById(R.id.main_title);
        bottomPanel = (LinearLayout)findViewById(R.id.main_bottom_panel);
        progressText = (TextView)findViewById(R.id.main_fragment_progress);
        progressBar = (ProgressBar) findViewById(R.id.main_fragment_progress_bar);
        coinsText = (TextView) findViewById(R.id.main_fragment_coins);
        otherGamesImage = (ImageView)findViewById(R.id.main_fragment_other_games);
        otherGamesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });
        refreshProgress();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // This and the remaining rewarded callbacks only log their event.
        Log.d("==> ", "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d("==> ", "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.d("==> ", "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d("==> ", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdCompleted() {
        Log.d("==> ", "onRewardedVideoAdCompleted");
    }
}

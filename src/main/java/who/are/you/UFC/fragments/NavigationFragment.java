/*
 * Progress screen with a bar and a percentage text, which can instead hand a follow-up fragment to
 * the host. Its label argument is read in onCreateView: the progress label passes a new
 * AchievementsFragment to the host's onFragmentResult and hides the bar and text, the reset label
 * passes a ResetFragment, and any other label just shows the view. Each resume sets the title,
 * hides the activity's progress view and refreshes the percentage; pausing shows the activity's
 * progress view again.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import who.are.you.UFC.MainActivity;
import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.listener.OnFragmentResultListener;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class NavigationFragment extends Fragment {

    /**
     * Set in onCreate, which runs before onCreateView, so it is in place when the label is
     * handled.
     */
    private OnFragmentResultListener listener;

    private ProgressBar progressBar;

    private TextView progressText;

    protected int navLabel;

    public static NavigationFragment newInstance(int navigationLabel) {
        Bundle args = new Bundle();
        args.putInt("navigation label", navigationLabel);
        NavigationFragment fragment = new NavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nav_fragment, container, false);
        progressBar = root.findViewById(R.id.nav_fragment_progress_bar);
        progressText = root.findViewById(R.id.nav_fragment_progress);
        navLabel = getArguments().getInt("navigation label");
        switch (navLabel) {
            case R.string.progress:
                // Without a listener nothing is handed on, and the bar and text stay visible.
                if (listener != null) {
                    listener.onFragmentResult(AchievementsFragment.newInstance());
                    progressBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                }
                break;
            case R.string.reset_result:
                if (listener != null) {
                    listener.onFragmentResult(ResetFragment.newInstance());
                }
                break;
            default:
                break;
        }
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (OnFragmentResultListener) getActivity();
    }

    public void updateProgress() {
        // Same percentage as AchievementsFragment: 15 of 20 gives 75. A question count of 0 makes
        // the double division NaN or infinite, which the cast turns into 0 or Integer.MAX_VALUE.
        int total = (int) ((double) DatabaseManager.getInstance(getActivity()).getAnswerRowCount() / new QuizData(getActivity()).countQuestions() * 100);
        String tag;
        // Both views are null-checked so the method can run before onCreateView has set them.
        if (progressText != null) {
            progressText.setText(total + "%");
            tag = "123";
        } else {
            tag = "321";
        }
        Log.d("==> ", tag);
        if (progressBar != null) {
            progressBar.setProgress(total);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTitle(R.string.progress, true);
            ((MainActivity) getActivity()).setProgressVisible(false);
        }
        updateProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setProgressVisible(true);
        }
    }
}

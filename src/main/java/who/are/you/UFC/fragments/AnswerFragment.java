/*
 * Shows the person or country that matches the answer the user picked most often in a category,
 * with its picture. The answers stored for the category are counted by value. The winning 1-based
 * number picks one of four string and image resources set up for that category, and a back button
 * returns to the previous screen. When the fragment is destroyed, a host that is a BaseAdActivity
 * is asked to show a rewarded video.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import who.are.you.UFC.BaseAdActivity;
import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.fragments.dialog.RewardDialogFragment;
import who.are.you.UFC.prefs.PreferenceHelper;
import who.are.you.UFC.quiz.AnswerPoint;
import who.are.you.khabibvsconor.R;

public class AnswerFragment extends Fragment {

    /**
     * Category string resource id read from the arguments; it selects both the stored answers and
     * the set of results.
     */
    private int category;

    public static AnswerFragment newInstance(int category) {
        Bundle args = new Bundle();
        // The category is stored under this key and read back in onCreateView.
        args.putInt("EXTRA CATEGORY", category);
        AnswerFragment fragment = new AnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.who_are_you, container, false);
        category = getArguments().getInt("EXTRA CATEGORY");
        int answer = findMostCommonAnswer(category);
        int[] answers = new int[4];
        int[] images = new int[4];
        if (category == R.string.category_fight) {
            answers[0] = R.string.test_1;
            images[0] = R.drawable.connor;
            answers[1] = R.string.test_2;
            images[1] = R.drawable.ferg;
            answers[2] = R.string.test_3;
            images[2] = R.drawable.aldo;
            answers[3] = R.string.test_4;
            images[3] = R.drawable.khabib;
        } else if (category == R.string.category_country) {
            // Reaching the country result sets the same "TEST CATEGORY" flag that CategoryFragment
            // sets after a purchase.
            PreferenceHelper.setBoolean(getActivity(), "TEST CATEGORY", true);
            answers[0] = R.string.country_1;
            images[0] = R.drawable.country_irl;
            answers[1] = R.string.country_2;
            images[1] = R.drawable.country_usa;
            answers[2] = R.string.country_3;
            images[2] = R.drawable.country_rus;
            answers[3] = R.string.country_4;
            images[3] = R.drawable.country_rus;
        }
        // answer is 1 to 4, so answer - 1 indexes the four slots 0 to 3.
        int staticAnswer = answers[answer - 1];
        int image = images[answer - 1];
        root.findViewById(R.id.fragment_result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        ((TextView) root.findViewById(R.id.fragment_result_answer)).setText(staticAnswer);
        ((ImageView) root.findViewById(R.id.fragment_result_image)).setImageResource(image);
        return root;
    }


    public void showRewardDialog() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        RewardDialogFragment dialogFragment = new RewardDialogFragment();
        // The dialog is shown with this fragment as target, request code 1 and the tag "REWARD
        // DIALOG".
        dialogFragment.setTargetFragment(this, 1);
        dialogFragment.show(manager, "REWARD DIALOG");
    }

    // Returns the 1-based number of the most frequent answer; ties go to the lower number.
    public int findMostCommonAnswer(int category) {
        List<AnswerPoint> points = DatabaseManager.getInstance(getActivity()).getAnswers(category);
        int allZero = 0;
        int allFirst = 0;
        int allSecond = 0;
        int allThird = 0;
        // Stored answers 0 to 3 are tallied and any other value is ignored. An empty list leaves
        // all counts at 0, so the method returns 1.
        for (AnswerPoint point : points) {
            if (point.getAnswer() == 0) {
                allZero++;
            } else if (point.getAnswer() == 1) {
                allFirst++;
            } else if (point.getAnswer() == 2) {
                allSecond++;
            } else if (point.getAnswer() == 3) {
                allThird++;
            }
        }
        int max = Integer.MIN_VALUE;
        max = Math.max(max, allZero);
        max = Math.max(max, allFirst);
        max = Math.max(max, allSecond);
        max = Math.max(max, allThird);
        // Checks run from answer 0 upward, so the lowest tied value wins. Counts 2, 5, 5, 1 give
        // max 5: answer 0 fails, answer 1 matches, and 2 is returned.
        if (max == allZero) {
            return 1;
        } else if (max == allFirst) {
            return 2;
        } else if (max == allSecond) {
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rewarded video is requested only when the host is a BaseAdActivity.
        if (getActivity() instanceof BaseAdActivity) {
            ((BaseAdActivity) getActivity()).showRewardedVideo();
        }
    }
}

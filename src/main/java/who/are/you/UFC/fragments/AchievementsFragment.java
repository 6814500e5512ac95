/*
 * Shows overall quiz progress as a whole-number percentage: the answer rows stored in the database
 * divided by the total question count.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class AchievementsFragment extends BaseFragment {

    public static AchievementsFragment newInstance() {
        return new AchievementsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The count is cast to double so the division is not integer division, and the product is
        // truncated: 15 answered of 20 questions gives 0.75 × 100 = 75, shown as "75 %".
        View root = inflater.inflate(R.layout.fragment_achievements, container, false);
        ((TextView) root.findViewById(R.id.fragment_achievements_progress))
                .setText((int) ((double) DatabaseManager.getInstance(getActivity()).getAnswerRowCount() / new QuizData(getActivity()).countQuestions() * 100) + " %");
        return root;
    }
}

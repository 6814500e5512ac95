/*
 * Shows one quiz question with four answer buttons and reports the chosen one to the host
 * activity. onCreate reads the category and question index from the arguments, picks that
 * category's question list from QuizData and caches the question, so onCreateView, which runs
 * later, can fill in the texts. A tap passes the category, the question index and a 0-based answer
 * to the activity as an OnTripleChangedListener.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import who.are.you.UFC.MainActivity;
import who.are.you.UFC.listener.OnTripleChangedListener;
import who.are.you.UFC.quiz.Question;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class GameFragment extends Fragment implements View.OnClickListener {

    private Question question;

    private List<Question> questions;

    /**
     * The host activity, cast in onCreate; a host that does not implement the interface makes that
     * cast throw ClassCastException.
     */
    private OnTripleChangedListener listener;

    private int categoryId;

    /**
     * Position of the shown question in the category's list, sent back with each answer.
     */
    private int questionIndex;

    public static GameFragment newInstance(int categoryId, int questionIndex) {
        Bundle args = new Bundle();
        args.putInt("CATEGORY ID", categoryId);
        args.putInt("INDEX", questionIndex);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The question's getId is passed to setText(int), so it is used as a string resource id
        // for the question text.
        View root = inflater.inflate(R.layout.fragment_game, container, false);
        ((TextView) root.findViewById(R.id.fragment_game_question)).setText(question.getId());
        ((TextView) root.findViewById(R.id.fragment_game_1_title)).setText(question.getAnswer(0));
        ((TextView) root.findViewById(R.id.fragment_game_2_title)).setText(question.getAnswer(1));
        ((TextView) root.findViewById(R.id.fragment_game_3_title)).setText(question.getAnswer(2));
        ((TextView) root.findViewById(R.id.fragment_game_4_title)).setText(question.getAnswer(3));
        root.findViewById(R.id.fragment_game_1).setOnClickListener(this);
        root.findViewById(R.id.fragment_game_2).setOnClickListener(this);
        root.findViewById(R.id.fragment_game_3).setOnClickListener(this);
        root.findViewById(R.id.fragment_game_4).setOnClickListener(this);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTitle(R.string.choose_answer, true);
        }
        this.categoryId = getArguments().getInt("CATEGORY ID");
        this.questionIndex = getArguments().getInt("INDEX");
        QuizData data = new QuizData(getActivity());
        // Category ids map to QuizData list positions: the fight category reads list 1 and the
        // country category reads list 0.
        switch (this.categoryId) {
            case R.string.category_fight:
                this.questions = data.getQuestionsAt(1);
                break;
            case R.string.category_country:
                this.questions = data.getQuestionsAt(0);
                break;
        }
        // questionIndex must be within the list's bounds or get throws.
        question = questions.get(questionIndex);
        listener = (OnTripleChangedListener) getActivity();
    }

    @Override
    public void onClick(View v) {
        // Button n sends answer index n - 1, so the third button reports 2.
        switch (v.getId()) {
            case R.id.fragment_game_1:
                listener.onTripleChanged(categoryId, questionIndex, 0);
                break;
            case R.id.fragment_game_2:
                listener.onTripleChanged(categoryId, questionIndex, 1);
                break;
            case R.id.fragment_game_3:
                listener.onTripleChanged(categoryId, questionIndex, 2);
                break;
            case R.id.fragment_game_4:
                listener.onTripleChanged(categoryId, questionIndex, 3);
                break;
        }
    }
}

/*
 * Shows the answer picked for one question, with buttons to move on. The category, question index
 * and 0-based answer come from the arguments. The view shows the answer as a 1-based number and
 * hides or shows buttons by the question's position in the category. Each tap reports the
 * category, the index and an action string to the host activity as an OnAnswerSelectedListener.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import who.are.you.UFC.MainActivity;
import who.are.you.UFC.listener.OnAnswerSelectedListener;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class ResultFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys for the index, category and answer; newInstance writes them and onCreateView
     * reads them.
     */
    private static final String INDEX = "_INDEX";
    private static final String CATEGORY = "_CATEGORY";
    private static final String ANSWER = "_ANSWER";
    private OnAnswerSelectedListener listener;
    private int category;
    private int questionIndex;
    private int answer;

    public static ResultFragment newInstance(int category, int index, int answer) {
        Bundle args = new Bundle();
        args.putInt(CATEGORY, category);
        args.putInt(INDEX, index);
        args.putInt(ANSWER, answer);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.result_dialog, null);
        category = getArguments().getInt(CATEGORY);
        questionIndex = getArguments().getInt(INDEX);
        // answer is stored 0-based; the points text below shows answer + 1, so answer 2 reads as
        // 3.
        answer = getArguments().getInt(ANSWER);
        root.findViewById(R.id.result_dialog_frame).setBackgroundResource(R.color.green);
        ((TextView) root.findViewById(R.id.result_dialog_value)).setText(getResources().getString(R.string.you_answer_on_question));
        ((TextView) root.findViewById(R.id.result_dialog_points)).setText(String.format("Ваш ответ %d", answer + 1));
        ImageView back = root.findViewById(R.id.result_dialog_prev);
        ImageView repeat = root.findViewById(R.id.result_dialog_repeat);
        ImageView next = root.findViewById(R.id.result_dialog_next);
        ConstraintLayout resultButton = root.findViewById(R.id.fragment_result_dialog_result_button);
        resultButton.setVisibility(View.GONE);
        // On the first question the back button is INVISIBLE rather than GONE, so it keeps its
        // place in the layout.
        if (questionIndex == 0) {
            back.setVisibility(View.INVISIBLE);
        }

        QuizData data = new QuizData(getActivity());
        int questionsCount = data.getQuestionsFor(category).size();
        // On the last question all three navigation buttons collapse and only the result button
        // shows. With a single question this overrides the INVISIBLE set above and leaves back
        // GONE.
        if (questionIndex == questionsCount - 1) {
            back.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            repeat.setVisibility(View.GONE);
            resultButton.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(this);
        repeat.setOnClickListener(this);
        next.setOnClickListener(this);
        resultButton.setOnClickListener(this);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.choose_answer, false);
        // The host must implement OnAnswerSelectedListener or this cast throws.
        listener = (OnAnswerSelectedListener) getActivity();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // The buttons map to "_PREV", "_REPEAT", "_NEXT" and, for the result button, "_END".
        switch (v.getId()) {
            case R.id.result_dialog_prev:
                listener.onAnswerSelected(category, questionIndex, "_PREV");
                break;
            case R.id.result_dialog_repeat:
                listener.onAnswerSelected(category, questionIndex, "_REPEAT");
                break;
            case R.id.result_dialog_next:
                listener.onAnswerSelected(category, questionIndex, "_NEXT");
                break;
            case R.id.fragment_result_dialog_result_button:
                listener.onAnswerSelected(category, questionIndex, "_END");
                break;
        }
    }
}

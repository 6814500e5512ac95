/*
 * Lists the questions of one category as numbered rows. The row count comes from QuizData's
 * question count, and a difficulty of 1, 2, 3 repeats over the rows. levels holds the saved
 * AnswerPoints. An answered row is colored by its difficulty and shows its answer. The row whose
 * position equals the number of saved answers is colored as the next open one, and every other row
 * is gray. Clicks past that row show a toast. Other clicks report the category index and position
 * to the context, which must implement OnScoreChangedListener.
 */
package who.are.you.UFC.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

import who.are.you.UFC.listener.OnScoreChangedListener;
import who.are.you.UFC.quiz.AnswerPoint;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class LevelAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnScoreChangedListener listener;
    private List<AnswerPoint> levels;
    private List<Integer> difficulties;
    private int categoryIndex;

    public LevelAdapter(Context context, List<AnswerPoint> levels, int categoryIndex) {
        this.context = context;
        // This is a direct cast, so a context without OnScoreChangedListener throws
        // ClassCastException here.
        listener = (OnScoreChangedListener)context;
        this.levels = levels;
        difficulties = new LinkedList<>();
        this.categoryIndex = categoryIndex;

        // difficulty cycles 1, 2, 3 over the questions of the category
        int index = 0;
        // The question list is fetched again on each loop test. With 7 questions the list becomes
        // 1, 2, 3, 1, 2, 3, 1, and its size later sets getItemCount.
        for (int i = 0; i < new QuizData(context).getQuestionsFor(categoryIndex).size(); i++) {
            if (index == 0)
                difficulties.add(1);
            else if (index == 1)
                difficulties.add(2);
            else if (index == 2)
                difficulties.add(3);
            index++;
            // Wrapping back to 0 keeps index within 0 to 2, so every question gets exactly one
            // difficulty.
            if (index == 3)
                index = 0;
        }
    }

    @Override
    public int getItemCount() {
        if (difficulties != null)
            return difficulties.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        return new LevelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LevelViewHolder)holder).bind(position);
    }

    private class LevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView levelText;
        private TextView numberText;
        private TextView pointsText;
        private LinearLayout background;
        /**
         * Stored by bind so onClick knows which row was tapped after the view is recycled.
         */
        private int position;

        public LevelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            levelText = (TextView)itemView.findViewById(R.id.item_level_level);
            numberText = (TextView)itemView.findViewById(R.id.item_level_number);
            background = (LinearLayout)itemView.findViewById(R.id.item_level_background);
            pointsText = (TextView)itemView.findViewById(R.id.item_level_points);
        }

        private void setColorScheme(int color) {

            // Case 0 is gray and cases 1 to 3 are orange, green and blue, matching the
            // difficulties. Any other value leaves the views as they were.
            switch (color) {
                case 0: {
                    int colorType = R.color.gray;
                    numberText.setTextColor(context.getResources().getColor(R.color.gray));
                    numberText.setBackgroundResource(R.drawable.custom_circle_gray);

                    background.setBackgroundColor(context.getResources().getColor(colorType));
                    levelText.setTextColor(context.getResources().getColor(colorType));
                    break;
                }
                case 1: {
                    int colorType = R.color.main_menu_orange;
                    numberText.setTextColor(context.getResources().getColor(R.color.main_menu_orange));
                    numberText.setBackgroundResource(R.drawable.custom_circle_orange);
                    background.setBackgroundColor(context.getResources().getColor(colorType));
                    levelText.setTextColor(context.getResources().getColor(colorType));
                    break;
                }
                case 2: {
                    int colorType = R.color.green;
                    numberText.setTextColor(context.getResources().getColor(R.color.green));
                    numberText.setBackgroundResource(R.drawable.custom_circle_green);
                    background.setBackgroundColor(context.getResources().getColor(colorType));
                    levelText.setTextColor(context.getResources().getColor(colorType));
                    break;
                }
                case 3: {
                    int colorType = R.color.category_blue;
                    numberText.setTextColor(context.getResources().getColor(R.color.category_blue));
                    numberText.setBackgroundResource(R.drawable.custom_circle_blue);
                    background.setBackgroundColor(context.getResources().getColor(colorType));
                    levelText.setTextColor(context.getResources().getColor(colorType));
                    break;
                }
            }

        }

        public void bind(int position) {
            this.position = position;
            AnswerPoint point = null;
            // This is a linear search for the saved answer whose index equals this row. point
            // stays null when the question has no saved answer.
            for (AnswerPoint it : levels) {
                if (position == it.getIndex()) {
                    point = it;
                    break;
                }
            }
            levelText.setText(context.getResources().getString(R.string.question));
            // Positions are 0-based and the shown numbers start at 1, so row 0 reads "1".
            numberText.setText(position + 1 + "");

            if (point == null) {
                // The row is painted gray and its points are cleared first, so a recycled view
                // loses any earlier colors and answer.
                setColorScheme(0);
                pointsText.setText("");
                // With 3 saved answers, row 3 (shown as "4") gets its difficulty color instead of
                // gray and is marked as the next one to answer.
                if (levels.size() == position) {
                    setColorScheme(difficulties.get(position));
                }
            } else {
                setColorScheme(difficulties.get(position));
                // The stored answer is shown plus one, so a saved 0 appears as "1".
                pointsText.setText((point.getAnswer() + 1) + "");
            }
        }

        @Override
        public void onClick(View v) {
            // The test is a strict greater-than, so with 3 saved answers rows 0 to 3 pass through
            // and row 4 and beyond only show the toast.
            if (position > levels.size()) {
                Toast.makeText(context, R.string.question_is_not_open, Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null)
                listener.onScoreChanged(categoryIndex, position);
        }
    }

    /**
     * Only the reference changes. The visible rows update after the caller notifies the adapter.
     */
    public void setLevels(List<AnswerPoint> levels) {
        this.levels = levels;
    }
}

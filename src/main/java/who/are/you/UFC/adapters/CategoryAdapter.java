/*
 * Shows the quiz categories as a list of rows. Open categories alternate between orange and blue
 * and show answered progress against their question count. Locked categories are gray and show no
 * count. Tapping a locked row reports its title id and cost to the OnPositionChangedListener.
 * Tapping an open row hands the Category to the context, which must also implement
 * OnCategorySelectedListener.
 */
package who.are.you.UFC.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import who.are.you.UFC.listener.OnCategorySelectedListener;
import who.are.you.UFC.listener.OnPositionChangedListener;
import who.are.you.UFC.quiz.Category;
import who.are.you.UFC.quiz.QuizData;
import who.are.you.khabibvsconor.R;

public class CategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Category> categories;
    private OnPositionChangedListener listener;
    private OnCategorySelectedListener callback;

    public CategoryAdapter(Context context, OnPositionChangedListener listener, List<Category> categories) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        // The context is cast directly, so constructing this adapter with a context that does not
        // implement OnCategorySelectedListener throws ClassCastException.
        callback = (OnCategorySelectedListener)context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        if (categories != null)
            return categories.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder)holder).bind(position);
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private TextView countView;
        private LinearLayout background;
        /**
         * Set on every bind, so a click always acts on the category this view currently shows,
         * even after recycling.
         */
        private Category category;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView)itemView.findViewById(R.id.item_category_title);
            countView = (TextView)itemView.findViewById(R.id.item_category_count);
            background = (LinearLayout)itemView.findViewById(R.id.item_category_background);
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            // Only the text, colors and count are written here; the same view may have shown
            // another category before, so every branch below must reset each of them.
            category = categories.get(position);
            titleView.setText(context.getResources().getString(category.getTitleId()));

            if (category.isOpen()) {
                // Colors go by row position, not by category: rows 0 and 2 are orange and row 1 is
                // blue, counting locked rows too.
                if (position % 2 == 0) {
                    background.setBackgroundColor(context.getResources().getColor(R.color.main_menu_orange));
                    countView.setBackgroundResource(R.drawable.custom_circle_orange);
                } else {
                    background.setBackgroundColor(context.getResources().getColor(R.color.category_blue));
                    countView.setBackgroundResource(R.drawable.custom_circle_blue);
                }

                // For example, progress 3 in a category with 10 questions shows "3/10". A new
                // QuizData is built on each bind to get that total.
                countView.setText(category.getProgress() +
                        "/" + new QuizData(context).getQuestionsFor(category.getTitleId()).size());

            } else {
                background.setBackgroundColor(context.getResources().getColor(R.color.gray));
                countView.setBackgroundResource(R.drawable.custom_circle_gray);
                // The count is cleared so a recycled view does not keep an open category's "n/m".
                countView.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            if (!category.isOpen()) {
                if (listener != null)
                    listener.onPositionChanged(category.getTitleId(), category.getCost());
            } else if (callback != null) {
                callback.onCategorySelected(category);
            }

        }
    }

    /**
     * Only the reference is replaced. Rows already on screen change after the caller notifies the
     * adapter.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}

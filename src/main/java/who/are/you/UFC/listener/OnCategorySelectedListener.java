package who.are.you.UFC.listener;

import who.are.you.UFC.quiz.Category;

/**
 * Callback that receives the open Category that the user selected.
 */
public interface OnCategorySelectedListener {
    void onCategorySelected(Category category);
}

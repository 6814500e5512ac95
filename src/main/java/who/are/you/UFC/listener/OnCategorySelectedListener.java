package who.are.you.UFC.listener;

import who.are.you.UFC.quiz.Category;

/**
 * Callback that receives a Category when it is rewarded.
 */
public interface OnCategorySelectedListener {
    void onRewarded(Category state);
}

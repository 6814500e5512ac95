package who.are.you.UFC.listener;

/**
 * Passes the category, the question index and the action chosen on the result screen.
 */
public interface OnAnswerSelectedListener {
    void onAnswerSelected(int category, int index, String action);
}

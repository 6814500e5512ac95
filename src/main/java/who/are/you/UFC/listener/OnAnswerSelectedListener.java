package who.are.you.UFC.listener;

/**
 * Passes the title, the index and the chosen answer text together.
 */
public interface OnAnswerSelectedListener {
    void onAnswerSelected(int title, int index, String answer);
}

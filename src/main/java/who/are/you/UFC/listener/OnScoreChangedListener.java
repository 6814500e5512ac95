/*
 * Callback that passes an int score together with an int index.
 */
package who.are.you.UFC.listener;

public interface OnScoreChangedListener {
    void onScoreChanged(int score, int index);
}

/*
 * Callback passing three ints in order: category, index and answer.
 */
package who.are.you.UFC.listener;

public interface OnTripleChangedListener {
    void onTripleChanged(int category, int index, int answer);
}

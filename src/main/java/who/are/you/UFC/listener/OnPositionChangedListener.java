/*
 * Callback that passes two int values, first and second, in one call.
 */
package who.are.you.UFC.listener;

public interface OnPositionChangedListener {
    void onPositionChanged(int first, int second);
}

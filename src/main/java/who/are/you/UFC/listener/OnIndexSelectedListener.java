/*
 * Single callback that passes one int index to its implementer.
 */
package who.are.you.UFC.listener;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}

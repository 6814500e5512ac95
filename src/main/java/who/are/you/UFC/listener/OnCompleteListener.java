/*
 * Single no-argument callback that implementers receive when onComplete is invoked.
 */
package who.are.you.UFC.listener;

public interface OnCompleteListener {
    void onComplete();
}

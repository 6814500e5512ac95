/*
 * Callback that hands a support Fragment to its implementer in one call.
 */
package who.are.you.UFC.listener;

import android.support.v4.app.Fragment;

public interface OnFragmentResultListener {
    void onFragmentResult(Fragment fragment);
}

/*
 * Subclasses get an interstitial ad each time they resume while hosted by MainActivity; other
 * hosts get nothing.
 */
package who.are.you.UFC.fragments;

import android.support.v4.app.Fragment;

import who.are.you.UFC.MainActivity;

public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showInterstitial();
        }
    }
}

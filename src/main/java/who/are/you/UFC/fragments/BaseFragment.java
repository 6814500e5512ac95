package who.are.you.UFC.fragments;

import android.support.v4.app.i;

import who.are.you.UFC.MainActivity;

public class BaseFragment extends i {

    @Override
    public void s() {
        // Runs after the superclass call so the activity is notified only once the resume has gone
        // through.
        super.s();
        if (m() instanceof MainActivity) {
            ((MainActivity) m()).onFragmentResumed();
        }
    }
}

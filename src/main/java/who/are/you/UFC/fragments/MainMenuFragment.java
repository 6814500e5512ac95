/*
 * Main menu with four buttons, each of which reports a fixed index to the host activity: 0 for
 * start game, 1 for achievements, 2 for info and 3 for settings, matching their view ids. The host
 * is cast to OnIndexSelectedListener in onCreate, and each resume sets the app name as the title.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import who.are.you.UFC.MainActivity;
import who.are.you.UFC.listener.OnIndexSelectedListener;
import who.are.you.khabibvsconor.R;

public class MainMenuFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreate from the host activity; the cast throws if the host does not implement the
     * interface.
     */
    private OnIndexSelectedListener listener;

    public static MainMenuFragment newInstance() {
        return new MainMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_menu, container, false);
        root.findViewById(R.id.main_fragment_start_game).setOnClickListener(this);
        root.findViewById(R.id.main_fragment_achievements).setOnClickListener(this);
        root.findViewById(R.id.main_fragment_info).setOnClickListener(this);
        root.findViewById(R.id.main_fragment_settings).setOnClickListener(this);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (OnIndexSelectedListener) getActivity();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when no listener is set.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.main_fragment_start_game:
                listener.onIndexSelected(0);
                break;
            case R.id.main_fragment_achievements:
                listener.onIndexSelected(1);
                break;
            case R.id.main_fragment_info:
                listener.onIndexSelected(2);
                break;
            case R.id.main_fragment_settings:
                // The last case needs no break because nothing follows it.
                listener.onIndexSelected(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the title each time the menu comes back into view.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setTitle(R.string.app_name, false);
    }
}

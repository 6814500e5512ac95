/*
 * Info screen whose two buttons call MainActivity's openVkPage and openPlayStore; it hides the
 * activity's bottom panel while it is resumed.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import who.are.you.UFC.MainActivity;
import who.are.you.khabibvsconor.R;

public class InfoFragment extends Fragment {

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        root.findViewById(R.id.info_fragment_vk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicks do nothing if the fragment is detached or the host is not
                // MainActivity.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).openVkPage();
                }
            }
        });
        root.findViewById(R.id.info_fragment_play_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).openPlayStore();
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // Restores the bottom panel hidden in onResume; unlike the click handlers, this cast
        // assumes the host is MainActivity.
        super.onDestroyView();
        ((MainActivity) getActivity()).setBottomPanelVisible(true);
    }

    @Override
    public void onResume() {
        // The panel is hidden on every resume, so coming back to this screen hides it again.
        super.onResume();
        ((MainActivity) getActivity()).setBottomPanelVisible(false);
    }
}

package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.v4.app.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import who.are.you.UFC.MainActivity;
import who.are.you.khabibvsconor.R;

public class InfoFragment extends i {

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        // Both handlers check the host, so a click after detachment or under another activity does
        // nothing.
        root.findViewById(R.id.info_fragment_vk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m() != null && m() instanceof MainActivity) {
                    ((MainActivity) m()).loadInterstitial();
                }
            }
        });
        root.findViewById(R.id.info_fragment_play_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m() != null && m() instanceof MainActivity) {
                    ((MainActivity) m()).scheduleNotification();
                }
            }
        });
        return root;
    }

    @Override
    public void e() {
        // Shows the bottom panel again when this screen is torn down, undoing the hiding done on
        // resume.
        super.e();
        ((MainActivity) m()).setBottomPanelVisible(true);
    }

    @Override
    public void s() {
        // Hidden while this screen is shown; the cast assumes MainActivity is the host.
        super.s();
        ((MainActivity) m()).setBottomPanelVisible(false);
    }
}

/*
 * Screen with one reset button that is enabled only while DatabaseManager reports more than 0
 * coins. A tap calls onComplete on the host when it implements OnCompleteListener, then re-reads
 * the coin count to set the button state.
 */
package who.are.you.UFC.fragments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import who.are.you.UFC.database.DatabaseManager;
import who.are.you.UFC.listener.OnCompleteListener;
import who.are.you.khabibvsconor.R;

public class ResetFragment extends BaseFragment {

    private ConstraintLayout resetButton;

    private boolean enabled;

    private void setEnabled() {
        // resetButton must already be found, so this runs only after findViewById in onCreateView.
        this.enabled = DatabaseManager.getInstance(getActivity()).getCoins() > 0;
        resetButton.setEnabled(this.enabled);
    }

    public static ResetFragment newInstance() {
        return new ResetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reset, container, false);
        resetButton = root.findViewById(R.id.fragment_reset_reset_result);

        setEnabled();

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnCompleteListener) {
                    ((OnCompleteListener) getActivity()).onComplete();
                }
                // Re-checked after onComplete so the button reflects the coin count left
                // afterwards.
                setEnabled();
            }
        });
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.enabled = false;
    }
}

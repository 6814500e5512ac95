/*
 * Shows a dialog whose whole content is the reward_dialog layout, inflated against the hosting
 * activity and wrapped in a support AlertDialog.
 */
package who.are.you.UFC.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

import who.are.you.khabibvsconor.R;

public class RewardDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new android.support.v7.app.AlertDialog.Builder(getActivity()).setView(LayoutInflater.from(getActivity()).inflate(R.layout.reward_dialog, null)).create();
    }
}

/*
 * Shows a purchase dialog built from the fragment_buy layout; newInstance packs a category and a
 * cost into the fragment arguments before the framework calls onCreateDialog.
 */
package who.are.you.UFC.fragments.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

import who.are.you.khabibvsconor.R;

public class BuyDialogFragment extends DialogFragment {
    /**
     * The values go into the arguments bundle rather than fields so they survive the framework
     * recreating the fragment.
     */
    public static BuyDialogFragment newInstance(int category, int cost) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_CATEGORY", category);
        bundle.putInt("EXTRA_COST", cost);
        BuyDialogFragment buyDialogFragment = new BuyDialogFragment();
        buyDialogFragment.setArguments(bundle);
        return buyDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new android.support.v7.app.AlertDialog.Builder(getActivity()).setView(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_buy, null)).create();
    }
}

package who.are.you.UFC.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.h;
import android.view.LayoutInflater;

import who.are.you.khabibvsconor.R;

public class BuyDialogFragment extends h {
    /**
     * The category and cost travel under the keys EXTRA_CATEGORY and EXTRA_COST, so any reader
     * must use those exact strings.
     */
    public static BuyDialogFragment newInstance(int category, int cost) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_CATEGORY", category);
        bundle.putInt("EXTRA_COST", cost);
        BuyDialogFragment buyDialogFragment = new BuyDialogFragment();
        buyDialogFragment.g(bundle);
        return buyDialogFragment;
    }

    @Override
    public Dialog c(Bundle bundle) {
        return new android.support.v7.app.b.a(m()).b(LayoutInflater.from(m()).inflate(R.layout.fragment_buy, null)).b();
    }
}

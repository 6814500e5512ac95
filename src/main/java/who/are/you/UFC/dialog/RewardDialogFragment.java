package who.are.you.UFC.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.h;
import android.view.LayoutInflater;

import who.are.you.khabibvsconor.R;

/**
 * Shows only the reward_dialog layout; it takes no arguments and holds no state.
 */
public class RewardDialogFragment extends h {
    @Override
    public Dialog c(Bundle bundle) {
        return new android.support.v7.app.b.a(m()).b(LayoutInflater.from(m()).inflate(R.layout.reward_dialog, null)).b();
    }
}

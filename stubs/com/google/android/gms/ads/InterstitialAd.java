// Stand-in for the mobile-ads service's interstitial: a load succeeds at once, and a shown ad
// is closed at once, reported to the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Whether a load is under way: a load finishes at once, so never. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void c() {
        if (!loaded) return;
        loaded = false;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.c();
            }
        });
    }
}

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
        // Counts as loaded at once; the real ad loads over the network and reports later.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A load finishes at once, so none is ever under way. */
    public boolean isLoading() {
        return false;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // No ad is shown: onAdClosed comes on a later main-thread turn, never inside show.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}

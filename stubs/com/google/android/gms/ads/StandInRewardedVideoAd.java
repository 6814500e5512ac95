// Stand-in for the mobile-ads service's rewarded video: a load succeeds at once, and a show
// reports, posted to the main thread, what a watched video reports.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class StandInRewardedVideoAd implements RewardedVideoAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    @Override
    public void destroy(Context context) {
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = true;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRewardedVideoAdLoaded();
            }
        });
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (!loaded) return;
        loaded = false;
        // Reports every step in one posted task with no video played. The real SDK makes these
        // calls as the video opens, plays and is closed, and calls onRewarded only when the reward
        // is earned.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
                listener.onRewardedVideoAdCompleted();
                // This reward has no type or amount; the library's RewardItem gives both.
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}

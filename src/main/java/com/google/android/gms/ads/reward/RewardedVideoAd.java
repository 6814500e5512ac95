/*
 * Rewarded video ad contract: load with a unit id and request, check readiness, show, attach a
 * listener, and follow activity pause, resume and destroy.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void destroy(Context context);

    boolean isLoaded();

    void loadAd(String str, AdRequest adRequest);

    void pause(Context context);

    void resume(Context context);

    void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener);

    void show();
}

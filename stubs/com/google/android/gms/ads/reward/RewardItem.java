// Stand-in for the mobile-ads service's reward: the app reads nothing from it.
package com.google.android.gms.ads.reward;

/**
 * The real interface has getType and getAmount; this one has no methods.
 */
public interface RewardItem {
}

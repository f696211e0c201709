package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener: told when a shown interstitial has been closed.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}

/*
 * Stand-in for the ad SDK's listener: told when a shown interstitial has been closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}

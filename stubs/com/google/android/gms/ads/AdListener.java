package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: AdView calls onAdLoaded when its ad is there.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}

// Stand-in for the Google Mobile Ads SDK (not rebuilt): ad callbacks, never called since no ad is served.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads
// (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}

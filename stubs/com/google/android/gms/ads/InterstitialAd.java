// Stand-in for com.google.android.gms.ads.InterstitialAd of Google Mobile Ads
// (com.google.android.gms:play-services-ads), which is not served here. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private AdRequest lastRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Fetches nothing: the ad never becomes loaded. */
    public void loadAd(AdRequest adRequest) {
        lastRequest = adRequest;
    }

    /** Test hook: the request of the last loadAd, or null. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

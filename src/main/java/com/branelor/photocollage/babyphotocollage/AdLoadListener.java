/*
 * Ad listener that, whenever the activity's interstitial ad is closed, at once loads a new one
 * into the same interstitial object using the request the activity builds.
 */
package com.branelor.photocollage.babyphotocollage;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final MainActivity activity;

    AdLoadListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(activity.buildAdRequest(activity));
    }
}

package com.branelor.photocollage.babyphotocollage;

class AdLoadListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    AdLoadListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void a() {
        // Each call builds a fresh request through the activity.
        activity.interstitialAd.a(activity.buildAdRequest(activity));
    }
}

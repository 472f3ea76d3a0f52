// Stand-in for com.google.ads.mediation.admob.AdMobAdapter of Google Mobile Ads
// (com.google.android.gms:play-services-ads), which is not served here. Only names the network
// whose extras an AdRequest carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

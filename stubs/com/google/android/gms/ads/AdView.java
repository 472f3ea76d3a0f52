// Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads
// (com.google.android.gms:play-services-ads), which is not served here. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fetches nothing: the view stays empty. */
    public void loadAd(AdRequest adRequest) {
        lastRequest = adRequest;
    }

    /** Test hook: the request of the last loadAd, or null. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}

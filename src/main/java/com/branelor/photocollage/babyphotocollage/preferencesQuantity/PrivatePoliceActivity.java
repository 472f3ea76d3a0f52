/*
 * Builds a WebView in code as the whole content of the screen and loads the policy address into
 * it, so no layout resource is involved.
 */
package com.branelor.photocollage.babyphotocollage.preferencesQuantity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.branelor.photocollage.babyphotocollage.AppConstants;

/**
 * Shows the privacy policy page, AppConstants.privacyPolicyUrl.
 */
public class PrivatePoliceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the activity as its context, so it belongs to this screen only.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(AppConstants.privacyPolicyUrl);
    }
}

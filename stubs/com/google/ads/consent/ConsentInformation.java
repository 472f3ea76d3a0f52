// Stand-in for com.google.ads.consent.ConsentInformation of Google's consent library
// (com.google.android.ads.consent:consent-library), which is not served here. There is no consent
// server: the status is the one last set, and whether the user is in the EEA is a stored setting.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The consent status and EEA answer, kept in this class's own SharedPreferences.
 */
public class ConsentInformation {
    private static final String PREFERENCES_NAME = "com.google.ads.consent.ConsentInformation";
    private static final String STATUS_KEY = "consent_status";
    private static final String IN_EEA_KEY = "in_eea_or_unknown";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Answers at once, on the caller's thread, with the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(STATUS_KEY, status.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return preferences.getBoolean(IN_EEA_KEY, true);
    }

    /** The stand-in's setting for the EEA answer (true until set). */
    public void setRequestLocationInEeaOrUnknown(boolean inEeaOrUnknown) {
        preferences.edit().putBoolean(IN_EEA_KEY, inEeaOrUnknown).apply();
    }
}

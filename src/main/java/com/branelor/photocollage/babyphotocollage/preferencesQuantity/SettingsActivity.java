package com.branelor.photocollage.babyphotocollage.preferencesQuantity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.branelor.photocollage.babyphotocollage.AppConstants;

/**
 * Keeps the user's settings in the AppConstants.preferencesName preferences: the age choice and
 * the count of launches that met an unknown consent status.
 */
public class SettingsActivity extends AppCompatActivity {

    public static void saveOption(Context context, int option) {
        context.getSharedPreferences(AppConstants.preferencesName, Context.MODE_PRIVATE).edit().putInt(AppConstants.ageSettingKey, option).apply();
    }

    public static int getUnknownConsentCount(Context context) {
        return context.getSharedPreferences(AppConstants.preferencesName, Context.MODE_PRIVATE).getInt(AppConstants.launchCountKey, 0);
    }

    public static void saveUnknownConsentCount(Context context, int count) {
        context.getSharedPreferences(AppConstants.preferencesName, Context.MODE_PRIVATE).edit().putInt(AppConstants.launchCountKey, count).apply();
    }
}

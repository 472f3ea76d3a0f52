/*
 * Drives FirstActivity, the start screen, through AppRunner. start() first sets the consent answer
 * (inside or outside the EEA, plus a ConsentStatus) and then launches the activity; the tests then
 * read the banner's ad request, the dialogs, the stored preferences and the intents the activity
 * starts. adExtras turns the banner's last request into the AdMob network extras: null means
 * personalised ads, and an npa of "1" means non-personalised ones. startedScreen skips
 * permission-request intents so that the screen opened after a permission flow can be checked.
 * setUp marks the app unpaid before every test.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.branelor.photocollage.babyphotocollage.preferencesQuantity.PrivatePoliceActivity;
import com.branelor.photocollage.babyphotocollage.preferencesQuantity.SettingsActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.branelor.photocollage.babyphotocollage.AppRunner.click;
import static com.branelor.photocollage.babyphotocollage.AppRunner.find;
import static com.branelor.photocollage.babyphotocollage.AppRunner.latestDialog;
import static com.branelor.photocollage.babyphotocollage.AppRunner.message;

/** The start screen's consent, age, storage permission, feedback and click jobs. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest
{
    /**
     * Two refusals, matching the length of the two-entry granted array the tests pass with
     * AppRunner.STORAGE.
     */
    static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    @Before
    public void setUp()
    {
        // Each test begins from the unpaid state.
        AppRunner.unpaid();
    }

    static FirstActivity start(boolean inEea, ConsentStatus status)
    {
        // The consent answer is set before startFirst so the activity sees it from its first
        // start.
        AppRunner.consent(inEea, status);
        return AppRunner.startFirst();
    }

    /** The network extras of the banner's last request (null: personalised); fails if no ad shows. */
    static Bundle adExtras(FirstActivity first)
    {
        // Checked first, so a hidden banner fails here instead of yielding whatever request it
        // last held.
        assertEquals(View.VISIBLE, first.adView.getVisibility());
        AdRequest request = first.adView.getLastRequest();
        assertNotNull(request);
        // Reads only the AdMobAdapter extras; a request built without them returns null, which the
        // tests read as personalised.
        return request.getNetworkExtrasBundle(AdMobAdapter.class);
    }

    /** The last screen the activity started, passing over the system's permission requests. */
    static Intent startedScreen(FirstActivity first)
    {
        Intent intent = shadowOf(first).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) intent = shadowOf(first).getNextStartedActivity();
        return intent;
    }

    static Button button(AlertDialog dialog, int text)
    {
        // Tries the positive, negative and neutral slots in turn, returning the first whose text
        // equals the string resource; if none match, it throws an AssertionError naming the text.
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL})
        {
            Button button = dialog.getButton(which);
            if (button != null && button.getText().toString().equals(dialog.getContext().getString(text))) return button;
        }
        throw new AssertionError("no button " + dialog.getContext().getString(text));
    }

    static int storedAge(Context context)
    {
        // Reads the stored age choice, falling back to 0 when the key was never written.
        return context.getSharedPreferences(AppConstants.preferencesName, Context.MODE_PRIVATE).getInt(AppConstants.ageSettingKey, 0);
    }

    @Test
    public void consentStatusChoosesTheAds()
    {
        // Outside the EEA, even an unknown status gives personalised ads and shows no consent
        // dialog.
        assertNull("outside the EEA: personalised", adExtras(start(false, ConsentStatus.UNKNOWN)));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull("PERSONALIZED: personalised", adExtras(start(true, ConsentStatus.PERSONALIZED)));
        assertEquals("1", adExtras(start(true, ConsentStatus.NON_PERSONALIZED)).getString("npa"));
        FirstActivity first = start(true, ConsentStatus.PERSONALIZED);
        // Calls the listener's failure callback directly, with the activity as both arguments; a
        // failed consent update falls back to non-personalised ads even though the stored status
        // is personalised.
        new ConsentUpdateListener(first, first).onFailedToUpdateConsentInfo("no consent server");
        assertEquals("1", adExtras(first).getString("npa"));
    }

    @Test
    public void unknownConsentShowsTheFormOnEveryTenthStart()
    {
        // On the first start with an unknown status, the form shows and can't be cancelled, the
        // banner stays hidden and the unknown-consent counter becomes 1.
        FirstActivity first = start(true, ConsentStatus.UNKNOWN);
        AlertDialog form = latestDialog();
        assertTrue(form.isShowing());
        assertNotNull(form.findViewById(R.id.buttonPersonalized));
        assertFalse(shadowOf(form).isCancelable());
        assertEquals(View.GONE, first.adView.getVisibility());
        assertEquals(1, SettingsActivity.getUnknownConsentCount(first));

        // On the second start the form is not shown again, because the latest dialog is unchanged,
        // and the ads run non-personalised while the counter reaches 2.
        FirstActivity second = start(true, ConsentStatus.UNKNOWN);
        assertSame(form, latestDialog());
        assertEquals("1", adExtras(second).getString("npa"));
        assertEquals(2, SettingsActivity.getUnknownConsentCount(second));

        // With the counter set to 10, the next start raises it to 11 and shows a new form; counts
        // 1 and 11 show the form while count 2 doesn't, which gives one form every ten starts
        // counted from the first.
        SettingsActivity.saveUnknownConsentCount(second, 10);
        start(true, ConsentStatus.UNKNOWN);
        assertNotSame(form, latestDialog());
        assertTrue(latestDialog().isShowing());
        assertEquals(11, SettingsActivity.getUnknownConsentCount(second));
    }

    @Test
    public void consentFormButtonsStoreTheChoiceAndOpenThePolicy()
    {
        FirstActivity first = start(true, ConsentStatus.PERSONALIZED);
        // Opened from the consent button, unlike on startup, the form can be cancelled.
        first.findViewById(R.id.buttonConsent).performClick();
        AlertDialog form = latestDialog();
        assertTrue(shadowOf(form).isCancelable());
        // Each choice closes the form, stores the status in ConsentInformation and reloads the
        // banner to match.
        form.findViewById(R.id.buttonNonPersonalized).performClick();
        assertFalse(form.isShowing());
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(first).getConsentStatus());
        assertEquals("1", adExtras(first).getString("npa"));

        first.findViewById(R.id.buttonConsent).performClick();
        form = latestDialog();
        form.findViewById(R.id.buttonPersonalized).performClick();
        assertFalse(form.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(first).getConsentStatus());
        assertNull(adExtras(first));

        first.findViewById(R.id.buttonConsent).performClick();
        // The policy button starts PrivatePoliceActivity; building that activity from the captured
        // intent lets the test read its WebView.
        latestDialog().findViewById(R.id.buttonPrivacyPolicy).performClick();
        Intent policy = shadowOf(first).getNextStartedActivity();
        assertEquals(PrivatePoliceActivity.class.getName(), policy.getComponent().getClassName());
        PrivatePoliceActivity page = Robolectric.buildActivity(PrivatePoliceActivity.class, policy).setup().get();
        // The WebView is the first child of the activity's content frame and must have loaded the
        // policy URL constant.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppConstants.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void ageChoiceIsStored()
    {
        FirstActivity first = start(false, ConsentStatus.PERSONALIZED);
        // The age dialog's message is the age_message string.
        first.findViewById(R.id.buttonAge).performClick();
        AlertDialog age = latestDialog();
        assertEquals(first.getString(R.string.age_message), message(age));
        // "16 or over": kept, and the age dialog comes again
        click(button(age, R.string.age_over));
        // The over-16 choice stores ageChoiceFirst, leaves the ads personalised and shows a new
        // age dialog.
        assertEquals(AppConstants.ageChoiceFirst, storedAge(first));
        AlertDialog again = latestDialog();
        assertNotSame(age, again);
        assertTrue(again.isShowing());
        assertNull(adExtras(first));
        // "Under 16": kept, and the ads are marked for an audience under the age of consent
        click(button(again, R.string.age_under));
        // The under-16 choice stores ageChoiceSecond and sets the under-age-of-consent tag in the
        // ad extras; no further dialog follows.
        assertEquals(AppConstants.ageChoiceSecond, storedAge(first));
        assertTrue(adExtras(first).getBoolean("tag_for_under_age_of_consent"));
        assertSame(again, latestDialog());
    }

    @Test
    public void refusedStoragePermissionIsAskedAgainThenSettingsOpen()
    {
        FirstActivity first = start(false, ConsentStatus.PERSONALIZED);
        // Opening the editor without storage permission first shows an explanation dialog; its
        // positive button makes the system request.
        first.findViewById(R.id.buttonStartEditor).performClick();
        AlertDialog explain = latestDialog();
        assertEquals(first.getString(R.string.storage_permission_message), message(explain));
        click(explain.getButton(AlertDialog.BUTTON_POSITIVE));
        // The banner is hidden once the permission request is made.
        assertEquals(View.GONE, first.adView.getVisibility());
        // The first system request carries code 123 and the retry carries 124; the test feeds
        // results back under these codes.
        assertEquals(123, shadowOf(first).getLastRequestedPermission().requestCode);

        // A first refusal starts no screen and shows another dialog, whose positive button asks
        // again.
        first.onRequestPermissionsResult(123, AppRunner.STORAGE, DENIED);
        assertNull(startedScreen(first));
        click(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(124, shadowOf(first).getLastRequestedPermission().requestCode);

        // A second refusal shows the how-to-set-permission dialog; its button opens this package's
        // app-details settings and also shows the same text as a toast.
        first.onRequestPermissionsResult(124, AppRunner.STORAGE, DENIED);
        AlertDialog denied = latestDialog();
        assertEquals(first.getString(R.string.how_set_permission_storage), message(denied));
        click(denied.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = startedScreen(first);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + first.getPackageName(), settings.getData().toString());
        assertEquals(first.getString(R.string.how_set_permission_storage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePermissionGrantedOnRetryOpensTheWizard()
    {
        FirstActivity first = start(false, ConsentStatus.PERSONALIZED);
        // The wizard button follows the same explanation-and-retry path as the editor button.
        first.findViewById(R.id.buttonStartWizard).performClick();
        click(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        first.onRequestPermissionsResult(123, AppRunner.STORAGE, DENIED);
        click(latestDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Grants the permissions in the shadowed app before sending the granted result, so the
        // app's permission state agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppRunner.STORAGE);
        first.onRequestPermissionsResult(124, AppRunner.STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent editor = startedScreen(first);
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // The wizard opens MainActivity with firstCollageType under collageTypeKey; the -1 default
        // makes a missing extra fail.
        assertEquals(AppConstants.firstCollageType, editor.getIntExtra(AppConstants.collageTypeKey, -1));
    }

    @Test
    public void feedbackTextGoesIntoAnEmail()
    {
        FirstActivity first = start(false, ConsentStatus.PERSONALIZED);
        first.findViewById(R.id.buttonFeedback).performClick();
        AlertDialog dialog = latestDialog();
        // The feedback dialog's single EditText is found by searching its decor view.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Lovely collages");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Sending wraps an ACTION_SENDTO mailto intent in a chooser, with the typed text as
        // EXTRA_TEXT.
        Intent chooser = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Lovely collages", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyClickListenerConsumesClicks()
    {
        FirstActivity first = start(false, ConsentStatus.PERSONALIZED);
        // The title view's listener consumes the click, since performClick returns true, yet it
        // starts nothing and opens no dialog.
        assertTrue(first.findViewById(R.id.titleView).performClick());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        first.findViewById(R.id.buttonConsent).performClick();
        AlertDialog form = latestDialog();
        // The consent form's content view, the parent of its buttons, also consumes clicks without
        // closing the form or changing the stored consent.
        View content = (View) form.findViewById(R.id.buttonPersonalized).getParent();
        assertTrue(content.performClick());
        assertTrue(form.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(first).getConsentStatus());
    }
}

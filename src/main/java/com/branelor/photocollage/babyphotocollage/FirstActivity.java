/*
 * Drives the start screen's startup and the ways out of it. onCreate starts billing setup and a
 * consent-info update, handing this activity to BillingSetupListener and ConsentUpdateListener.
 * Every ad request funnels through showAd, which stays silent once disableAds has cleared
 * adsEnabled or the PRO entry is unlocked. Opening the editor records collageType and asks for any
 * missing storage permission. It then reaches startEditor either at once or from
 * onRequestPermissionsResult. billingProcessor lives from onCreate to onDestroy, and
 * receivedBroadcast and checkProPurchase use it in between.
 */
package com.branelor.photocollage.babyphotocollage;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.branelor.photocollage.babyphotocollage.billing.BillingBroadcastReceiver;
import com.branelor.photocollage.babyphotocollage.billing.BillingHelper;
import com.branelor.photocollage.babyphotocollage.themes.FormSettings;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: asks for consent and storage access, checks the PRO purchase, shows the ads
 * and opens the editor.
 */
public class FirstActivity extends AppCompatActivity implements BillingBroadcastReceiver.BillingBroadcastListener
{
    static String publisherId = "pub-0000000000000000";
    /**
     * Recipient of the mailto: URI built by sendFeedbackEmail.
     */
    static String feedbackAddress = "feedback@example.com";

    /**
     * Created in onCreate, then disposed and set to null in onDestroy. receivedBroadcast skips its
     * query once it is null.
     */
    BillingHelper billingProcessor;
    BillingBroadcastReceiver billingReceiver;
    /**
     * Callback handed to each inventory query that receivedBroadcast starts.
     */
    PurchaseQueryListener purchaseListener;
    AdView adView;
    /**
     * Once disableAds clears it, showAd ignores every later request, personalised or not.
     */
    boolean adsEnabled = true;
    /**
     * Set by openEditor so that startEditor still has the type after the permission dialogs.
     */
    int collageType = AppConstants.firstCollageType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        adView = findViewById(R.id.adView);
        findViewById(R.id.titleView).setOnClickListener(new EmptyClickListener(this));
        billingProcessor = new BillingHelper(this);
        purchaseListener = new PurchaseQueryListener(this);
        billingProcessor.startSetup(new BillingSetupListener(this));
        // Billing setup and the consent update both finish asynchronously, through listeners that
        // hold this activity.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{publisherId}, new ConsentUpdateListener(this, this));
    }

    @Override
    protected void onDestroy()
    {
        if (billingReceiver != null) unregisterReceiver(billingReceiver);
        if (billingProcessor != null) billingProcessor.dispose();
        // With the helper null, receivedBroadcast does nothing for any broadcast that still
        // arrives.
        billingProcessor = null;
        super.onDestroy();
    }

    public void onStartButton(View v)
    {
        // Ids not listed here are ignored. The two start buttons differ only in the collage type
        // they pass.
        int id = v.getId();
        if (id == R.id.buttonStartWizard) openEditor(AppConstants.firstCollageType);
        else if (id == R.id.buttonStartEditor) openEditor(AppConstants.secondCollageType);
        else if (id == R.id.buttonConsent) showConsentForm(this, true);
        else if (id == R.id.buttonAge) showChoiceAgeDialog(this);
        else if (id == R.id.buttonFeedback) showFeedbackDialog();
    }

    /** Opens the editor once the storage permission is granted; else explains and asks for it. */
    void openEditor(int type)
    {
        collageType = type;
        List<String> permissions = new ArrayList<>();
        // Read and write storage are checked separately, and only the missing ones are collected.
        for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
        {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) permissions.add(permission);
        }
        if (permissions.isEmpty())
        {
            startEditor();
            return;
        }
        // The explanation comes first. StoragePermissionClickListener receives the list of missing
        // permissions to request.
        new AlertDialog.Builder(this).setMessage(R.string.storage_permission_message)
                .setPositiveButton(R.string.ok, new StoragePermissionClickListener(this, permissions)).show();
    }

    void startEditor()
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(AppConstants.collageTypeKey, collageType);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are parallel arrays. An empty grantResults leaves refused
        // empty, so the editor opens.
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++)
        {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) refused.add(permissions[i]);
        }
        // A refusal under request code 123 offers a retry for just the refused permissions. Under
        // 124 it points to the app settings, and under any other code nothing is shown.
        if (refused.isEmpty())
        {
            startEditor();
        }
        else if (requestCode == 123)
        {
            new AlertDialog.Builder(this).setMessage(R.string.storage_permission_message)
                    .setPositiveButton(R.string.retry, new StoragePermissionRetryClickListener(this, refused)).show();
        }
        else if (requestCode == 124)
        {
            new AlertDialog.Builder(this).setMessage(R.string.how_set_permission_storage)
                    .setPositiveButton(R.string.settings, new PermissionDeniedClickListener(this)).show();
        }
    }

    public void openAppSettings()
    {
        // Opens the system details page for this package, where storage access can be granted by
        // hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /** The consent dialog: personalised, non-personalised and the privacy policy. */
    public void showConsentForm(Activity activity, boolean cancelable)
    {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_consent, null);
        // cancelable decides whether back or a tap outside may close the dialog. The consent
        // button passes true.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(cancelable).create();
        view.setOnClickListener(new EmptyClickListener(this));
        view.findViewById(R.id.buttonPersonalized).setOnClickListener(new PersonalizedConsentClickListener(this, activity, dialog));
        view.findViewById(R.id.buttonNonPersonalized).setOnClickListener(new NonPersonalizedConsentClickListener(this, activity, dialog));
        view.findViewById(R.id.buttonPrivacyPolicy).setOnClickListener(new PrivacyPolicyClickListener(this, activity));
        dialog.show();
    }

    public void showChoiceAgeDialog(Activity activity)
    {
        new AlertDialog.Builder(activity).setMessage(R.string.age_message)
                .setPositiveButton(R.string.age_over, new AgeOverClickListener(this))
                .setNegativeButton(R.string.age_under, new AgeUnderClickListener(this)).show();
    }

    void showFeedbackDialog()
    {
        // The EditText is the whole dialog content, and its text is read only when the send button
        // is pressed.
        final EditText input = new EditText(this);
        final ActivityMessageForwarder forwarder = new ActivityMessageForwarder(this);
        new AlertDialog.Builder(this).setView(input)
                .setPositiveButton(R.string.send, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        forwarder.onMessage(input.getText().toString());
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    public void sendFeedbackEmail(String message)
    {
        // ACTION_SENDTO with a mailto: URI targets mail apps. The subject is the app name and the
        // body is the typed text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackAddress));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, getString(R.string.send)));
    }

    public void checkProPurchase()
    {
        // The catalog must hold a PRO entry. Without one, proInfo is null and getSku throws.
        FormSettings proInfo = FormCatalog.getInstance().formsByType.get(AppConstants.ThemeGroup.PRO);
        // Only an owned SKU changes state: the entry is marked purchased and the ads are hidden.
        // Otherwise nothing is undone.
        if (billingProcessor.isPurchased(proInfo.getSku()))
        {
            proInfo.setPurchased(true);
            disableAds();
        }
    }

    @Override
    public void receivedBroadcast()
    {
        try
        {
            // The query runs asynchronously and reports to purchaseListener.
            if (billingProcessor != null) billingProcessor.queryInventoryAsync(purchaseListener);
        }
        catch (BillingHelper.BillingException e)
        {
            // the next broadcast queries again
        }
    }

    boolean proOwned()
    {
        // Read on every call, so a purchase marked after startup blocks the next ad load.
        return FormCatalog.getInstance().formsByType.get(AppConstants.ThemeGroup.PRO).isUnlocked();
    }

    void showAd(AdRequest request)
    {
        // There are two independent gates, adsEnabled and the PRO entry's unlocked flag, and
        // either one stops the load.
        if (!adsEnabled || proOwned()) return;
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(request);
    }

    public void loadAd()
    {
        showAd(new AdRequest.Builder().build());
    }

    public void loadAdNonPersonalized()
    {
        Bundle extras = new Bundle();
        // npa=1 asks the AdMob adapter for non-personalised ads.
        extras.putString("npa", "1");
        showAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /** Ads for an audience under the age of consent. */
    public void loadAdRestricted()
    {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // The under-age tag is added on top of npa=1.
        extras.putBoolean("tag_for_under_age_of_consent", true);
        showAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    public void disableAds()
    {
        // Clearing the flag also keeps later load calls from showing the view again.
        adsEnabled = false;
        adView.setVisibility(View.GONE);
    }
}

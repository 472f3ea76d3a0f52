/*
 * Tests of the PRO unlock, the ads and the cloud-message service under Robolectric. State shared
 * across activities lives in the FormCatalog singleton's PRO FormSettings and in the billing
 * service's owned products, so setUp and tearDown reset it to unpaid. Tests start the first and
 * editor activities and check the registered purchase receivers, the lock layer on the PRO
 * template cell, ad visibility and the extras of ad requests. Billing, inventory, purchase and
 * consent outcomes are fed by calling the listener objects directly with a BillingResult or a
 * ConsentStatus.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.vending.billing.InAppBillingService;
import com.branelor.photocollage.babyphotocollage.billing.BillingResult;
import com.branelor.photocollage.babyphotocollage.billing.Purchase;
import com.branelor.photocollage.babyphotocollage.cloudmessages.MyFirebaseInstanceIDService;
import com.branelor.photocollage.babyphotocollage.templates.Template;
import com.branelor.photocollage.babyphotocollage.themes.FormSettings;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.branelor.photocollage.babyphotocollage.AppRunner.message;

/** The PRO purchase through the billing stand-in, the ads and the cloud messages. */
@RunWith(RobolectricTestRunner.class)
public class ProAdsTest
{
    /**
     * Action of the broadcast the activities register for. One test sends it to make them check
     * the purchase again.
     */
    static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    @Before
    public void setUp()
    {
        AppRunner.unpaid();
        // The false flag matches the case the ads test labels as outside the EEA, where requests
        // carry no non-personalised extras.
        AppRunner.consent(false, ConsentStatus.PERSONALIZED);
    }

    @After
    public void tearDown()
    {
        AppRunner.unpaid();
    }

    static FormSettings proInfo()
    {
        return FormCatalog.getInstance().formsByType.get(AppConstants.ThemeGroup.PRO);
    }

    static int proTemplateIndex()
    {
        // Index of the first catalogue item whose groups contain PRO. An AssertionError makes a
        // catalogue without one fail loudly.
        for (int i = 0; i < FormCatalog.getInstance().getAllItems().size(); i++)
        {
            if (FormCatalog.getInstance().getAllItems().get(i).getGroups().contains(AppConstants.ThemeGroup.PRO)) return i;
        }
        throw new AssertionError("no PRO template");
    }

    /** Opens the templates panel and returns the laid-out cell of the PRO template. */
    static View proCell(MainActivity main)
    {
        return AppRunner.itemView(AppRunner.openTemplates(main), proTemplateIndex());
    }

    /** Whether the cell carries the half-transparent lock layer. */
    static boolean locked(View cell)
    {
        ViewGroup container = cell.findViewById(R.id.containerView);
        // A cell counts as locked when a RelativeLayout child of its container has exactly this
        // colour as its background.
        int lockColor = cell.getResources().getColor(R.color.colorHalfTransparent);
        for (int i = 0; i < container.getChildCount(); i++)
        {
            View child = container.getChildAt(i);
            if (child instanceof RelativeLayout && child.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) child.getBackground()).getColor() == lockColor) return true;
        }
        return false;
    }

    static boolean listensForPurchases(BroadcastReceiver receiver)
    {
        // Matches the receiver by identity, and only when its filter includes the purchases
        // action.
        for (ShadowApplication.Wrapper wrapper : shadowOf((Application) RuntimeEnvironment.getApplication()).getRegisteredReceivers())
        {
            if (wrapper.getBroadcastReceiver() == receiver && wrapper.getIntentFilter().hasAction(PURCHASES_UPDATED)) return true;
        }
        return false;
    }

    @Test
    public void unpaidStartKeepsProLockedAndShowsAds()
    {
        FirstActivity first = AppRunner.startFirst();
        assertTrue(listensForPurchases(first.billingReceiver));
        assertFalse(proInfo().isUnlocked());
        assertEquals(View.VISIBLE, first.adView.getVisibility());

        MainActivity main = AppRunner.startEditor(first, R.id.buttonStartEditor).get();
        assertTrue(listensForPurchases(main.billingReceiver));
        assertFalse(proInfo().isUnlocked());
        assertEquals(View.VISIBLE, main.adView.getVisibility());
        assertTrue(locked(proCell(main)));
    }

    @Test
    public void ownedProUnlocksTemplatesAndHidesAds()
    {
        InAppBillingService.setOwned(proInfo().getSku(), true);
        FirstActivity first = AppRunner.startFirst();
        assertTrue(proInfo().isUnlocked());
        assertEquals(View.GONE, first.adView.getVisibility());
        // No ad request is made at all once PRO is owned.
        assertNull(first.adView.getLastRequest());

        // the editor checks the purchase itself
        Intent intent = AppRunner.clickThrough(first, R.id.buttonStartEditor);
        // The flag is cleared after the first activity unlocked PRO, so the unlock seen next can
        // come only from the editor's own check.
        proInfo().setPurchased(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertTrue(proInfo().isUnlocked());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertNull(main.adView.getLastRequest());
        View cell = proCell(main);
        assertFalse(locked(cell));
        cell.performClick();
        // Tapping an unlocked PRO cell makes that template current instead of starting a purchase.
        assertSame(FormCatalog.getInstance().getAllItems().get(proTemplateIndex()), main.currentTemplate);
    }

    @Test
    public void purchasesUpdatedBroadcastChecksProAgain()
    {
        FirstActivity first = AppRunner.startFirst();
        MainActivity main = AppRunner.startEditor(first, R.id.buttonStartEditor).get();
        assertEquals(View.VISIBLE, main.adView.getVisibility());
        InAppBillingService.setOwned(proInfo().getSku(), true);
        // A single broadcast reaches the receivers of both activities, and both hide their ads.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PURCHASES_UPDATED));
        ShadowLooper.idleMainLooper();
        assertTrue(proInfo().isUnlocked());
        assertEquals(View.GONE, first.adView.getVisibility());
        assertEquals(View.GONE, main.adView.getVisibility());
    }

    @Test
    public void failedBillingStepsDropTheHelperOrKeepTheState()
    {
        FirstActivity first = AppRunner.startFirst();
        MainActivity main = AppRunner.startEditor(first, R.id.buttonStartEditor).get();
        Dialog before = ShadowDialog.getLatestDialog();
        // a failed inventory query tells the user and changes nothing
        InAppBillingService.setOwned(proInfo().getSku(), true);
        // The result code here is not success. Although the product is owned, the callback only
        // shows an error dialog and unlocks nothing.
        new InventoryQueryCallback(main).onQueryInventoryFinished(new BillingResult(6, "Service error"), null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotSame(before, error);
        assertTrue(message(error).startsWith("Failed to query inventory"));
        assertFalse(proInfo().isUnlocked());
        assertEquals(View.VISIBLE, main.adView.getVisibility());

        // a failed setup drops the helper: later results are dropped, buying is unavailable
        new BillingSetupListener(first).onSetupFinished(new BillingResult(3, "Billing unavailable"));
        // A failed setup nulls the activity's billing processor, so the later broadcast unlocks
        // nothing.
        assertNull(first.billingProcessor);
        first.billingReceiver.onReceive(first, new Intent(PURCHASES_UPDATED));
        assertFalse(proInfo().isUnlocked());
        new MainBillingSetupListener(main).onSetupFinished(new BillingResult(3, "Billing unavailable"));
        assertNull(main.billingHelper);
        // Opens the templates panel before the buy button is tapped.
        proCell(main);
        main.findViewById(R.id.buttonBuyPro).performClick();
        // With the billing helper gone, the buy button shows the billing-unavailable message.
        assertEquals(main.getString(R.string.billing_unavailable), message(ShadowDialog.getLatestDialog()));
        assertFalse(proInfo().isUnlocked());
    }

    @Test
    public void buyingProThroughTheStandInEndsUnpaid()
    {
        MainActivity main = AppRunner.editor();
        Template before = main.currentTemplate;
        // Tapping a locked PRO cell starts a purchase. The billing service here answers with an
        // error, and the template stays the same.
        proCell(main).performClick();
        ShadowLooper.idleMainLooper();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(message(error).startsWith("Error purchasing"));
        assertSame(before, main.currentTemplate);
        assertFalse(proInfo().isUnlocked());
        assertTrue(locked(proCell(main)));

        main.findViewById(R.id.buttonBuyPro).performClick();
        assertNotSame(error, ShadowDialog.getLatestDialog());
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Error purchasing"));
        assertFalse(proInfo().isUnlocked());
    }

    @Test
    public void finishedProPurchaseThanksUnlocksAndHidesAds() throws Exception
    {
        MainActivity main = AppRunner.editor();
        Dialog before = ShadowDialog.getLatestDialog();
        BillingPurchaseListener listener = new BillingPurchaseListener(main);
        // A successful purchase of another product id shows no dialog and leaves PRO locked.
        listener.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase("{\"productId\":\"com.branelor.other\"}"));
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(proInfo().isUnlocked());

        listener.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase("{\"productId\":\"" + proInfo().getSku() + "\"}"));
        // The thank-you text is the string resource, a space, then the PRO title.
        assertEquals(main.getString(R.string.thank_for_buying) + " " + proInfo().getTitle(main), message(ShadowDialog.getLatestDialog()));
        assertTrue(proInfo().isUnlocked());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertFalse(locked(proCell(main)));
    }

    @Test
    public void editorAdsFollowConsentAndTheInterstitialReloadsWhenClosed()
    {
        MainActivity main = AppRunner.editor();
        assertEquals(View.VISIBLE, main.adView.getVisibility());
        // A personalised request carries no AdMob extras bundle. A non-personalised one carries
        // npa = "1".
        assertNull("outside the EEA: personalised", main.adView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        assertNull(main.interstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));

        AppRunner.consent(true, ConsentStatus.NON_PERSONALIZED);
        main = AppRunner.editor();
        assertEquals("1", main.adView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals("1", main.interstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // Each consent callback makes new ad requests. PERSONALIZED drops the extras, and a failed
        // update falls back to non-personalised.
        new ConsentListener(main, main).onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
        assertNull(main.adView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        assertNull(main.interstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        new ConsentListener(main, main).onFailedToUpdateConsentInfo("no consent server");
        assertEquals("1", main.adView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        AdRequest interstitial = main.interstitialAd.getLastRequest();
        assertNotNull(interstitial);
        // Closing the interstitial loads a new request object.
        main.interstitialAd.getAdListener().onAdClosed();
        assertNotNull(main.interstitialAd.getLastRequest());
        assertNotSame(interstitial, main.interstitialAd.getLastRequest());
    }

    @Test
    public void tokenRefreshServiceIsDeclaredAndTakesTheToken()
    {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the token-refresh action within the app's own package to check the manifest
        // declaration. onTokenRefresh then only has to run without throwing.
        ResolveInfo info = app.getPackageManager().resolveService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseInstanceIDService.class.getName(), info.serviceInfo.name);
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
    }
}

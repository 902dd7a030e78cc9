package com.tordevia.fbextralite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.CheckBox;

import com.facebook.ads.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    final ShadowWebView webView = shadowOf(activity.webView);

    @Test
    public void mainScreenLoadsHomePageWithJavaScript() {
        assertEquals("https://www.facebook.com/", webView.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getWebViewClient() instanceof MainActivity.BrowserClient);
    }

    @Test
    public void exitDialogCancelDismissesAndExitFinishesAfterAd() {
        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.cancel).performClick();
        assertNull(activity.exitDialog);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.exit).performClick();
        assertNull(activity.exitDialog);
        assertFalse(activity.exitAdPending);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitGoesAheadWhenAdFailsToLoad() {
        activity.exitAdPending = true;
        new InterstitialAdHandler(activity).onError(activity.interstitialAd, new AdError("No fill"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithHistoryGoesBackAfterAd() {
        webView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertNull(activity.exitDialog);
    }

    @Test
    public void homeLoadsHomePage() {
        activity.webView.loadUrl("https://www.facebook.com/groups/");
        shadowOf(activity).clickMenuItem(R.id.action_home);
        assertEquals("https://www.facebook.com/", webView.getLastLoadedUrl());
    }

    @Test
    public void shareViaWhatsappSendsPageUrlOrToastsWithoutIt() {
        activity.webView.loadUrl("https://www.facebook.com/groups/");
        shadowOf(activity).clickMenuItem(R.id.action_share_whatsapp);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://www.facebook.com/groups/", sent.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_share_whatsapp);
        assertEquals(activity.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsCookiesAndLoadsHome() {
        CookieManager.getInstance().setCookie("https://www.facebook.com/", "session=1");
        activity.webView.loadUrl("https://www.facebook.com/groups/");
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertFalse(CookieManager.getInstance().hasCookies());
        assertTrue(webView.wasClearCacheCalled());
        assertTrue(webView.wasClearHistoryCalled());
        assertEquals("https://www.facebook.com/", webView.getLastLoadedUrl());
    }

    @Test
    public void moreAppsOpensStorePage() {
        shadowOf(activity).clickMenuItem(R.id.action_more_apps);
        assertEquals("market://details?id=com.india.gstguide", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void proReminderShowsOnFifthStartAndOnTenthWhenRemindedLess() {
        // the activity in the field above is the first start
        for (int start = 2; start <= 4; start++) {
            assertNull(Robolectric.setupActivity(MainActivity.class).buyProDialog);
        }
        MainActivity fifth = Robolectric.setupActivity(MainActivity.class);
        CheckBox remindLess = fifth.buyProDialog.findViewById(R.id.remindLess);
        assertFalse(remindLess.isChecked());
        remindLess.performClick();
        fifth.buyProDialog.findViewById(R.id.close).performClick();
        assertNull(fifth.buyProDialog);

        for (int start = 1; start <= 9; start++) {
            assertNull(Robolectric.setupActivity(MainActivity.class).buyProDialog);
        }
        CheckBox tenth = Robolectric.setupActivity(MainActivity.class).buyProDialog.findViewById(R.id.remindLess);
        assertTrue(tenth.isChecked());
    }
}

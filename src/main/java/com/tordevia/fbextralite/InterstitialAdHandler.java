/*
 * Runs deferred actions around the activity's interstitial ad, using the pending flags on
 * MainActivity as a one-slot queue. A caller sets one flag, and onAdLoaded shows the ad only while
 * some flag is set. On dismissal, the flagged action runs and its flag is cleared. Load errors go
 * through the same dismissal path, so the pending action still runs when no ad can be shown.
 */
package com.tordevia.fbextralite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdHandler implements InterstitialAdListener{

    final MainActivity activity;

    InterstitialAdHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(activity.className, "Interstitial ad displayed.");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Exit takes priority over every other flag; otherwise the checks run in a fixed order,
        // and only the first set flag is handled and cleared while any others stay set.
        if(!activity.exitAdPending){

            if(activity.whatsappAdPending) {
                activity.whatsappAdPending = false;
                activity.shareToWhatsapp();
                // A new ad is requested after the action so one can be ready for the next deferred
                // action.
                activity.interstitialAd.loadAd();
            }else if(activity.backAdPending) {
                activity.backAdPending = false;


                activity.webView.goBack();
                activity.interstitialAd.loadAd();
            }else if(activity.homeAdPending) {
                activity.homeAdPending = false;
                if(activity.webView != null) {
                    activity.webView.loadUrl(MainActivity.homeUrl);
                }
            }else if(activity.logoutAdPending) {
                activity.logoutAdPending = false;
                activity.logout();
            }else if(activity.moreAppsAdPending) {
                activity.moreAppsAdPending = false;

                // Tries the store app through the market scheme first and falls back to the web
                // store page when no activity handles that intent.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.india.gstguide")));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.india.gstguide")));
                }
                activity.interstitialAd.loadAd();
            }

        }else {
            activity.exitAdPending = false;
            activity.finishAffinity();
        }

        Log.e(activity.className, "Interstitial ad dismissed.");

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(activity.className, "Interstitial ad failed to load: " + adError.getErrorMessage());
        onInterstitialDismissed(ad);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(activity.className, "Interstitial ad is loaded and ready to be displayed!");


        boolean actionPending = activity.exitAdPending || activity.whatsappAdPending || activity.backAdPending
                || activity.homeAdPending || activity.logoutAdPending || activity.moreAppsAdPending;
        // A loaded ad is shown only while a deferred action is waiting; an invalidated ad is
        // logged and not shown, which leaves the flag set until a later load or error.
        if(actionPending && activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {

            if (activity.interstitialAd.isAdInvalidated()) {
                Log.v(activity.className, "Session expired to load ");
            } else {
                activity.interstitialAd.show();
            }

        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(activity.className, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.className, "Interstitial ad impression logged!");
    }
}

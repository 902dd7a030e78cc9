/*
 * Handles the exit button. It closes the exit dialog, then either shows an interstitial with
 * exitAdPending set, so dismissing that ad finishes the app, or finishes the task stack at once.
 */
package com.tordevia.fbextralite;

import android.view.View;

class ExitClickListener implements View.OnClickListener{

    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if(activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        activity.exitDialog = null;

        if(activity.interstitialAd != null){
            activity.exitAdPending = true;
            activity.showInterstitialAd();
        }else {
            activity.finishAffinity();
        }
    }
}

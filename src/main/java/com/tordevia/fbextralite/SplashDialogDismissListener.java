/*
 * Dialog button handler for SplashActivity that dismisses its network dialog if still set and
 * nulls the field; unlike OpenSettingsListener, it starts nothing afterwards.
 */
package com.tordevia.fbextralite;

import android.content.DialogInterface;

class SplashDialogDismissListener implements DialogInterface.OnClickListener{


    final SplashActivity activity;

    SplashDialogDismissListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(activity.networkDialog != null) {
            activity.networkDialog.dismiss();
        }
        activity.networkDialog = null;
    }
}

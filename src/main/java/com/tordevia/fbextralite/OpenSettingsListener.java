/*
 * Dialog button handler on the splash screen that closes the network dialog and opens the system
 * settings screen.
 */
package com.tordevia.fbextralite;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener  implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    OpenSettingsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(activity.networkDialog != null) {
            activity.networkDialog.dismiss();
        }
        activity.networkDialog = null;

        Intent intent=new Intent(Settings.ACTION_SETTINGS);
        // NEW_TASK makes the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);


    }
}

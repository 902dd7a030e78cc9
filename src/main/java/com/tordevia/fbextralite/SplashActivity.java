package com.tordevia.fbextralite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

    AlertDialog networkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (new NetworkChecker(this).isNetworkAvailable()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (networkDialog == null || !networkDialog.isShowing()) {
            networkDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.no_network_title)
                    .setMessage(R.string.no_network_message)
                    .setPositiveButton(R.string.settings, new OpenSettingsListener(this))
                    .setNegativeButton(R.string.cancel, new SplashDialogDismissListener(this))
                    .show();
        }
    }
}

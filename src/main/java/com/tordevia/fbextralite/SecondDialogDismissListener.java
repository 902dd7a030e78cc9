/*
 * Dismisses MainActivity's buyProDialog when present and always nulls the field, so the activity
 * no longer holds the closed dialog.
 */
package com.tordevia.fbextralite;

import android.view.View;

class SecondDialogDismissListener implements View.OnClickListener{

    final MainActivity activity;

    SecondDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.buyProDialog != null) {
            activity.buyProDialog.dismiss();
        }
        activity.buyProDialog = null;
    }
}

/*
 * Dismisses the activity's exit dialog if one is shown and clears the field, so later checks see
 * no dialog and a second click does nothing.
 */
package com.tordevia.fbextralite;

import android.view.View;

class DialogDismissListener implements View.OnClickListener{

    final MainActivity activity;

    DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        activity.exitDialog = null;

    }
}

/*
 * Stores 10 under the buyProVersion preference when the switch is checked and 5 when it is
 * unchecked, writing through MainActivity's PreferenceStore on every change.
 */
package com.tordevia.fbextralite;

import android.widget.CompoundButton;

class ProVersionToggleListener implements CompoundButton.OnCheckedChangeListener{

    final MainActivity activity;

    ProVersionToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b) {
            activity.prefs.putInt(Constants.buyProVersion,10);
        }else {
            activity.prefs.putInt(Constants.buyProVersion,5);
        }
    }
}

/*
 * Thin wrapper over the app's private SharedPreferences file named by Constants.prefsName. One
 * editor created in the constructor is reused by every put, and each put commits synchronously.
 */
package com.tordevia.fbextralite;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private int mode = Context.MODE_PRIVATE;

    public PreferenceStore(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(
                Constants.prefsName, mode);
        editor = prefs.edit();
    }

    /**
     * agreed is unboxed, so it must not be null.
     */
    public void putBoolean(String key,Boolean agreed) {
        editor.putBoolean(key, agreed);
        editor.commit();
    }

    public int getInt(String key) {
        // Missing keys read as 0 here and as false in getBoolean.
        return prefs.getInt(key , 0);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key , false);
    }



    public void putInt(String key, int val) {
        editor.putInt(key, val);
        editor.commit();
    }
}

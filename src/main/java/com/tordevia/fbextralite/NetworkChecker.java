/*
 * Reports whether the system has an active network: true whenever ConnectivityManager returns any
 * active network info, without checking that it is connected.
 */
package com.tordevia.fbextralite;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker
{

    private Context context;

    public NetworkChecker(Context context) {
      this.context = context;
    }

    public boolean isNetworkAvailable()
    {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if(activeNetworkInfo == null) {
            return false;
        }
        return true;
    }
}

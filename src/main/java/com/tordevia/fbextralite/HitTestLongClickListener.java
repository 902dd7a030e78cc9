/*
 * Reacts only to long presses on WebView links. It shows a toast with the link target, installs a
 * ClearWebViewClient and sends a center key down/up pair, so any navigation that key press starts
 * is swallowed by that client.
 */
package com.tordevia.fbextralite;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

class HitTestLongClickListener implements View.OnLongClickListener {

    final MainActivity activity;
    final String[] messages;

    HitTestLongClickListener(MainActivity activity, String[] messages) {
        this.activity = activity;
        this.messages = messages;
    }

    public boolean onLongClick(View v) {
        WebView webView=(WebView) v;
        WebView.HitTestResult res = webView.getHitTestResult();
        if (res.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            Toast.makeText(webView.getContext(), "SRC_ANCHOR_TYPE"
                    + res.getExtra(), Toast.LENGTH_SHORT).show();
            Log.v("log_taag", "res" + res.getExtra());

            webView.setWebViewClient(new ClearWebViewClient(this));
            webView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            webView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            String hint = messages[0];
            if (hint != null) {
                Toast.makeText(webView.getContext(), hint, Toast.LENGTH_SHORT).show();
            }
            // Clearing the caller's array slot makes the hint show only on the first link press.
            messages[0] = null;
        }
        // Returning false leaves the long click unconsumed, so the view's own long-press handling
        // still runs.
        return false;
    }
}

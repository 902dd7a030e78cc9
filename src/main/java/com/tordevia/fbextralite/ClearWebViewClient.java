/*
 * Blocks the next URL load once, then puts a fresh BrowserClient back on the web view.
 */
package com.tordevia.fbextralite;

import android.webkit.WebView;

class ClearWebViewClient extends MainActivity.BrowserClient{

    final HitTestLongClickListener owner;
    ClearWebViewClient(HitTestLongClickListener hitTestLongClickListener) {
        // The qualified super call binds the inner superclass to the listener's MainActivity
        // instance.
        hitTestLongClickListener.activity.super();
        this.owner = hitTestLongClickListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.setWebViewClient(owner.activity.new BrowserClient());
        return true;
    }
}

/*
 * Turns a WebView download event into a call on the view's listener, adding a file name that
 * URLUtil guesses from the URL, content disposition and MIME type.
 */
package com.tordevia.fbextralite;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

class DownloadStartListener implements DownloadListener{
    final AdvancedWebView webView;

    DownloadStartListener(AdvancedWebView advancedWebView) {
        this.webView = advancedWebView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        String  fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);

        // When no listener is set, the download is ignored.
        if (webView.listener != null) {
            webView.listener.onDownloadRequested(url, fileName, mimetype, contentLength, contentDisposition, userAgent);
        }
    }
}

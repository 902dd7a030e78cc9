/*
 * Sits between the WebView and an optional custom WebChromeClient kept on an AdvancedWebView.
 * Almost every callback reads the view's customChromeClient field at call time and either forwards
 * to it or falls back to the base WebChromeClient behavior. Because the field is read on each
 * event rather than cached, a client set or cleared later takes effect on the next event. Some
 * callbacks break this pattern. Geolocation prompts are answered directly while the view's
 * geolocationEnabled flag is set, and file chooser requests always go to the view's
 * openFileChooser. The permission callbacks and the orientation-aware custom view callback do
 * nothing below their API guards.
 */
package com.tordevia.fbextralite;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

// Forwards chrome client callbacks to the custom client set on the web view, if there is one.
class ChromeClientDelegate extends WebChromeClient{

    /**
     * The AdvancedWebView whose customChromeClient, geolocationEnabled and openFileChooser this
     * delegate consults; it is fixed at construction, so one delegate serves exactly one view.
     */
    final AdvancedWebView webView;

    ChromeClientDelegate(AdvancedWebView advancedWebView) {
        this.webView = advancedWebView;
    }

    /**
     * Returns the custom client's poster when one is set, otherwise the base class default; the
     * same forward-or-fallback shape repeats through the callbacks below.
     */
    public Bitmap getDefaultVideoPoster() {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    public View getVideoLoadingProgressView() {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    public void onCloseWindow(WebView window) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onCloseWindow(window);
        } else {
            super.onCloseWindow(window);
        }
    }

    /**
     * Older three-argument console callback, forwarded independently of the ConsoleMessage
     * overload further down.
     */
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    /**
     * The custom client's boolean is returned unchanged; under the WebView contract, true means
     * that client takes on sending resultMsg with the new window.
     */
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.onCreateWindow(view, dialog, userGesture, resultMsg);
        }
        return super.onCreateWindow(view, dialog, userGesture, resultMsg);
    }

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    public void onGeolocationPermissionsHidePrompt() {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * Precedence is the geolocation flag first, then the custom client, then the base class, so a
     * custom client never sees this prompt while geolocationEnabled is true.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grant without asking when geolocation is enabled on the web view
        if (this.webView.geolocationEnabled) {
            // Arguments are origin, allow = true and retain = false, so the grant is not kept
            // beyond the current page and later requests come back through here.
            callback.invoke(origin, true, false);
        } else if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    public void onHideCustomView() {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * For the JavaScript dialog callbacks the returned boolean passes through as-is: true tells
     * WebView the receiver will confirm or cancel the JsResult itself, and false lets WebView use
     * its default handling.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.onJsAlert(view, url, message, result);
        }
        return super.onJsAlert(view, url, message, result);
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.onJsBeforeUnload(view, url, message, result);
        }
        return super.onJsBeforeUnload(view, url, message, result);
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.onJsConfirm(view, url, message, result);
        }
        return super.onJsConfirm(view, url, message, result);
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.onJsPrompt(view, url, message, defaultValue, result);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    public boolean onJsTimeout() {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    @SuppressLint({"NewApi"})
    public void onPermissionRequest(PermissionRequest request) {
        // PermissionRequest exists only from API 21, so on older devices the request is neither
        // forwarded nor passed to the base class; the NewApi suppression relies on this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.webView.customChromeClient != null) {
                this.webView.customChromeClient.onPermissionRequest(request);
            } else {
                super.onPermissionRequest(request);
            }
        }
    }

    @SuppressLint({"NewApi"})
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.webView.customChromeClient != null) {
                this.webView.customChromeClient.onPermissionRequestCanceled(request);
            } else {
                super.onPermissionRequestCanceled(request);
            }
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    public void onReceivedTitle(WebView view, String title) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    public void onRequestFocus(WebView view) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.webView.customChromeClient != null) {
            this.webView.customChromeClient.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    /**
     * The custom client is never consulted here; the parameter named webView shadows the field,
     * which is why the call below goes through this.webView.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The first argument is null; multiple selection is requested only when the chooser
            // mode is MODE_OPEN_MULTIPLE.
            this.webView.openFileChooser(null, filePathCallback, fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
            // Returning true tells WebView that filePathCallback will be invoked later, so the
            // openFileChooser side is responsible for delivering a value to it.
            return true;
        }
        // Below API 21 no chooser is opened and false is returned.
        return false;
    }

    public boolean onConsoleMessage(ConsoleMessage cm) {
        if (this.webView.customChromeClient != null) {
            return this.webView.customChromeClient.onConsoleMessage(cm);
        }
        return super.onConsoleMessage(cm);
    }

    /**
     * The orientation-aware overload is guarded at API 14; on older devices it returns without
     * forwarding or calling the base class.
     */
    @SuppressLint({"NewApi"})
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (this.webView.customChromeClient != null) {
                this.webView.customChromeClient.onShowCustomView(view, requestedOrientation, callback);
            } else {
                super.onShowCustomView(view, requestedOrientation, callback);
            }
        }
    }
}

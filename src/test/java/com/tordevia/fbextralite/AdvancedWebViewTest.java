package com.tordevia.fbextralite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdvancedWebViewTest {

    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    final WebChromeClient delegate = shadowOf(activity.webView).getWebChromeClient();

    @Test
    public void chromeCallbacksReachCustomClientAndLocationIsGranted() {
        int[] progress = {0};
        activity.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress[0] = newProgress;
            }
        });
        delegate.onProgressChanged(activity.webView, 42);
        assertEquals(42, progress[0]);

        boolean[] granted = {false};
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted[0] = allow;
        delegate.onGeolocationPermissionsShowPrompt("https://example.org", callback);
        assertTrue(granted[0]);
    }

    @Test
    public void fileChooserGivesPickedUriThenNullOnCancel() {
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        delegate.onShowFileChooser(activity.webView, callback, new FileChooserParams(FileChooserParams.MODE_OPEN));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent picker = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("*/*", picker.getType());
        assertFalse(picker.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));

        Uri picked = Uri.parse("content://files/1");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);

        delegate.onShowFileChooser(activity.webView, callback, new FileChooserParams(FileChooserParams.MODE_OPEN_MULTIPLE));
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(received[0]);
    }

    @Test
    public void downloadIsEnqueuedWithGuessedFileName() {
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://example.org/files/report.pdf", "TestAgent", null, "application/pdf", 10);
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        assertEquals("https://example.org/files/report.pdf", request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType().toString());
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent")));
        assertTrue(request.getDestination().toString().endsWith("/Download/report.pdf"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("report.pdf"));
    }

    @Test
    public void longPressOnLinkShowsHintOnceAndRestoresBrowserClient() {
        ShadowWebView webView = shadowOf(activity.webView);
        webView.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.org/"));
        webView.getOnLongClickListener().onLongClick(activity.webView);
        assertEquals(activity.getString(R.string.long_press_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(webView.getWebViewClient() instanceof ClearWebViewClient);

        webView.getOnLongClickListener().onLongClick(activity.webView);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SRC_ANCHOR_TYPE"));
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://example.org/"));
        assertTrue(webView.getWebViewClient() instanceof MainActivity.BrowserClient);
        assertFalse(webView.getWebViewClient() instanceof ClearWebViewClient);
    }

    static class FileChooserParams extends WebChromeClient.FileChooserParams {
        final int mode;

        FileChooserParams(int mode) {
            this.mode = mode;
        }

        public int getMode() { return mode; }
        public String[] getAcceptTypes() { return new String[0]; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return null; }
    }
}

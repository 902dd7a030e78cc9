package com.tordevia.fbextralite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    interface Listener {
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);
    }

    static final int fileChooserRequestCode = 51426;

    WebChromeClient customChromeClient;
    boolean geolocationEnabled;
    Listener listener;
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebChromeClient(new ChromeClientDelegate(this));
        setDownloadListener(new DownloadStartListener(this));
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customChromeClient = client;
    }

    void openFileChooser(ValueCallback<Uri> fileCallback, ValueCallback<Uri[]> filesCallback, boolean allowMultiple) {
        this.fileCallback = fileCallback;
        this.filesCallback = filesCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        ((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, null), fileChooserRequestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != fileChooserRequestCode) {
            return;
        }
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                uris = new Uri[data.getClipData().getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                uris = new Uri[]{data.getData()};
            }
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uris == null ? null : uris[0]);
        }
        if (filesCallback != null) {
            filesCallback.onReceiveValue(uris);
        }
        fileCallback = null;
        filesCallback = null;
    }
}

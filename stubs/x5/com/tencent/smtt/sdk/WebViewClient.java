// Stands in for Tencent X5's WebViewClient (com.tencent.smtt.sdk.WebViewClient): the callbacks an X5 page
// client overrides, called by the stand-in WebView with the X5 view.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}

// Stand-in for App Inventor's WebViewer: a web view, JavaScript on, that keeps navigation inside
// itself and opens its home URL on GoHome.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends VisibleComponent {
    private String homeUrl = "";

    public WebViewer(ComponentContainer container) {
        super(container, new WebView(container.getForm()));
        WebView webView = (WebView) view;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public void HomeUrl(String url) {
        homeUrl = url;
    }

    public void ZoomEnabled(boolean enabled) {
        ((WebView) view).getSettings().setSupportZoom(enabled);
        ((WebView) view).getSettings().setBuiltInZoomControls(enabled);
    }

    public void GoHome() {
        ((WebView) view).loadUrl(homeUrl);
    }
}

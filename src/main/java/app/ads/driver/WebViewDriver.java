package app.ads.driver;

import android.webkit.WebView;

import app.ads.view.ViewReference;

/**
 * Drives an HTML ad's own WebView.
 */
public class WebViewDriver extends AdSessionDriver {
    public WebViewDriver(WebView webView) {
        viewReference = new ViewReference(webView);
    }
}

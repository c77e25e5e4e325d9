/*
 * Runnable that loads its stored URL into its WebView each time run is called.
 */
package app.ads.monitor;

import android.webkit.WebView;

public class WebViewLoader implements Runnable {
    public final WebView webView;
    public final String url;

    public WebViewLoader(ScriptBridge bridge, WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.loadUrl(url);
    }
}

package app.ads.monitor;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONArray;

import java.util.Arrays;

import app.ads.session.AdSessionTracker;

/**
 * Calls JavaScript functions in the WebView of a session.
 */
public class ScriptBridge {
    /** singleton */
    public static ScriptBridge instance = new ScriptBridge();

    /**
     * Loads "javascript:method(args)" with the args JSON-encoded into the WebView of the session
     * with that id, on the main thread. A null id (a session not yet started) or a lost view gets
     * nothing.
     */
    public void execute(String sessionId, String method, Object[] args) {
        String json = new JSONArray(Arrays.asList(args)).toString();
        String url = "javascript:" + method + "(" + json.substring(1, json.length() - 1) + ")";
        for (AdSessionTracker tracker : AdSessionRegistry.instance.getSessions()) {
            WebView webView = (WebView) tracker.driver.viewReference.get();
            if (tracker.sessionId.equals(sessionId) && webView != null) {
                new Handler(Looper.getMainLooper()).post(new WebViewLoader(this, webView, url));
            }
        }
    }
}

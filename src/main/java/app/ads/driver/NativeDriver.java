package app.ads.driver;

import android.webkit.WebView;

import java.util.Map;

import app.ads.monitor.AppContext;
import app.ads.session.VerificationScript;
import app.ads.view.ViewReference;

/**
 * Drives a native ad session through a WebView of its own that runs the verification scripts.
 */
public class NativeDriver extends AdSessionDriver {
    public final Map<String, VerificationScript> scriptsById;
    public final String customReferenceData;

    /** Held here, since viewReference does not keep it alive */
    public WebView webView;

    public NativeDriver(Map<String, VerificationScript> scriptsById, String customReferenceData) {
        this.scriptsById = scriptsById;
        this.customReferenceData = customReferenceData;
    }

    /** Creates the WebView from AppContext and loads one script element per script id */
    @Override
    public void init() {
        webView = new WebView(AppContext.instance.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        viewReference = new ViewReference(webView);

        StringBuilder html = new StringBuilder("<html><head>");
        for (Map.Entry<String, VerificationScript> entry : scriptsById.entrySet()) {
            html.append("<script id=\"").append(entry.getKey()).append("\" src=\"")
                    .append(entry.getValue().resourceUrl).append("\"></script>");
        }
        html.append("</head></html>");
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }
}

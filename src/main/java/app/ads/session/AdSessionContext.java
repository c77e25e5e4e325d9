package app.ads.session;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Parameters of an ad session
 */
public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final String customReferenceData;
    public final AdSessionType contextType;
    public final String contentUrl;

    /**
     * verificationScripts and scriptsById hold the same scripts. The list keeps the given order;
     * the map does not.
     */
    public final List<VerificationScript> verificationScripts = new ArrayList<>();
    // verificationScripts keyed by random ids
    public final Map<String, VerificationScript> scriptsById = new HashMap<>();

    /**
     * Creates a new AdSessionContext instance
     * @param webView associated with the ad
     * @param customReferenceData provided by the publisher
     * @param scripts javascript verification resources, pass in `null` to indicate an HTML ad
     * @param contentUrl content url of the ad
     */
    public AdSessionContext(Partner partner,
                            WebView webView,
                            String customReferenceData,
                            List<VerificationScript> scripts,
                            String contentUrl) {
        this.partner = partner;
        this.webView = webView;
        this.customReferenceData = customReferenceData;

        // given `scripts` indicates that this is a native ad session
        if (scripts != null) {
            verificationScripts.addAll(scripts);
            for (VerificationScript script : scripts) {
                // Each script gets a new random key, so a script listed twice gets two entries,
                // and the keys differ every time a context is built.
                scriptsById.put(UUID.randomUUID().toString(), script);
            }
            contextType = AdSessionType.NATIVE;
        } else {
            contextType = AdSessionType.HTML;
        }

        this.contentUrl = contentUrl;
    }
}

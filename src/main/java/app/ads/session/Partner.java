package app.ads.session;

/**
 * Consists of name & version of ad provider.
 * Example:
 *     Partner("MyProviderName", "1.0.0") 
 */
public class Partner {
    public final String name;
    public final String version;

    /**
     * Stores both values as given; null is not rejected.
     */
    public Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

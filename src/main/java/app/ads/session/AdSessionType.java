/*
 * Ad session kinds whose toString gives a lowercase string, for example HTML gives html.
 */
package app.ads.session;

/**
 * Supported ad session types.
 */
public enum AdSessionType {
    HTML("html"),
    NATIVE("native");

    public final String value;

    AdSessionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

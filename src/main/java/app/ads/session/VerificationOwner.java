/*
 * Verification owner kinds; toString returns the lowercase value, so JAVASCRIPT prints as
 * javascript.
 */
package app.ads.session;

public enum VerificationOwner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String value;

    VerificationOwner(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

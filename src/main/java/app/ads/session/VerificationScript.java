/*
 * Mutable holder of a script's URL, vendor key and parameters.
 */
package app.ads.session;

import java.net.URL;

/**
 * Javascript verification resources
 */
public final class VerificationScript {

    public URL resourceUrl;

    public String vendorKey;

    public String parameters;
}

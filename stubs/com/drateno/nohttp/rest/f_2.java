// Stands in for the ad SDK's HTTP library's request (names kept as given).
package com.drateno.nohttp.rest;

import com.drateno.nohttp.n_2;

public class f_2<T> {
    public final String url;
    public final n_2 method;
    public String body;
    public String contentType;

    public f_2(String url, n_2 method) {
        this.url = url;
        this.method = method;
    }

    /** Sets the body and its content type. */
    public void c(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    /** The url. */
    public String z() {
        return url;
    }
}

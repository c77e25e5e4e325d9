// Stands in for the ad SDK's HTTP library's request.
package com.drateno.nohttp.rest;

import com.drateno.nohttp.RequestMethod;

public class Request<T> {
    public final String url;
    public final RequestMethod method;
    public String body;
    public String contentType;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Sets the body and its content type. */
    public void setDefineRequestBody(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    /** The url. */
    public String url() {
        return url;
    }
}

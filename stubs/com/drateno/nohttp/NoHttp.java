// Stands in for the ad SDK's HTTP library's request factory.
package com.drateno.nohttp;

import com.drateno.nohttp.rest.Request;

public class NoHttp {
    /** A request with a text response for the url and method. */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }
}

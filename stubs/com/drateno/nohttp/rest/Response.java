// Stands in for the ad SDK's HTTP library's response.
package com.drateno.nohttp.rest;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The response body. */
    public T get() {
        return body;
    }
}

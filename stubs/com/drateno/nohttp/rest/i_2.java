// Stands in for the ad SDK's HTTP library's response (names kept as given).
package com.drateno.nohttp.rest;

public class i_2<T> {
    private final T body;

    public i_2(T body) {
        this.body = body;
    }

    /** The response body. */
    public T a() {
        return body;
    }
}

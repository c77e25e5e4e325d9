// Stands in for the ad SDK's HTTP library's request factory (names kept as given).
package com.drateno.nohttp;

import com.drateno.nohttp.rest.f_2;

public class k_2 {
    /** A request with a text response for the url and method. */
    public static f_2<String> b(String url, n_2 method) {
        return new f_2<>(url, method);
    }
}

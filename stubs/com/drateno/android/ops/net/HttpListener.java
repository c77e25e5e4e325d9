// Stands in for the ad SDK's HTTP result listener.
package com.drateno.android.ops.net;

import com.drateno.nohttp.rest.Response;

public interface HttpListener<T> {
    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}

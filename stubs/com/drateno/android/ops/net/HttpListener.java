// Stands in for the ad SDK's HTTP result listener.
package com.drateno.android.ops.net;

import com.drateno.nohttp.rest.i_2;

public interface HttpListener<T> {
    void onSucceed(int what, i_2<T> response);

    void onFailed(int what, i_2<T> response);
}

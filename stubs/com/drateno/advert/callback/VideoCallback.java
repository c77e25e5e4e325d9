// Stands in for the ad SDK's video ad callback.
package com.drateno.advert.callback;

import com.drateno.advert.entity.AdErrorCode;

public interface VideoCallback {
    void onVideoShow();

    void onVideoShowFailed(AdErrorCode error);

    /** finished: the video was watched to the end. */
    void onVideoClosed(boolean finished);

    void onVideoClicked();
}

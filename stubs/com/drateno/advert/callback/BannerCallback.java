// Stands in for the ad SDK's banner ad callback.
package com.drateno.advert.callback;

import com.drateno.advert.entity.AdErrorCode;

public interface BannerCallback {
    void onBannerShow();

    void onBannerShowFailed(AdErrorCode error);

    void onBannerClosed();

    void onBannerClicked();
}

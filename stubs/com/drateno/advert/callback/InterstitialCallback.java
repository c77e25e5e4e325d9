// Stands in for the ad SDK's interstitial ad callback.
package com.drateno.advert.callback;

import com.drateno.advert.entity.AdErrorCode;

public interface InterstitialCallback {
    void onInterstitialClosed();

    void onInterstitialShowSucceeded();

    void onInterstitialShowFailed(AdErrorCode error);

    void onInterstitialClicked();
}

// Stands in for the ad SDK's entry class (the SDK is not rebuilt): each ad shows and closes at once.
package com.drateno.advert.open;

import android.app.Activity;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.VideoCallback;

public class Yodo1Advert {
    private static final Privacy privacy = new Privacy();
    private static BannerCallback banner;

    public static void showInterstitial(Activity activity, InterstitialCallback callback) {
        callback.onInterstitialShowSucceeded();
        callback.onInterstitialClosed();
    }

    /** The video is reported as watched to the end. */
    public static void showVideo(Activity activity, VideoCallback callback) {
        callback.onVideoShow();
        callback.onVideoClosed(true);
    }

    public static void showBanner(Activity activity, BannerCallback callback) {
        banner = callback;
        callback.onBannerShow();
    }

    /** Closes the banner shown last, if any. */
    public static void hideBanner(Activity activity) {
        if (banner != null) {
            banner.onBannerClosed();
            banner = null;
        }
    }

    public static Privacy getPrivacy() {
        return privacy;
    }

    /** The user's privacy choice; reporting data is allowed until set otherwise. */
    public static class Privacy {
        private boolean reportData = true;

        public boolean isReportData() {
            return reportData;
        }

        public void setReportData(boolean reportData) {
            this.reportData = reportData;
        }
    }
}

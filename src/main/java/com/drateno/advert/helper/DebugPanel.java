/*
 * Builds a test popup for the ad SDK over the current activity, opened from a floating "Test Mode"
 * button. The popup shows the app key and stored device id, then either four buttons that trigger
 * interstitial, video and banner ads or an embedded web page, chosen by the device's country code.
 * The popup lives in the static panel field and is rebuilt only when a different activity asks for
 * it. Button clicks go through bindButtonAction, which picks the ad call from the button's text,
 * and the ad callbacks move to the UI thread to refresh the label. The interstitial path also
 * hides the popup while the ad shows and reopens it when the ad closes.
 */
package com.drateno.advert.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.VideoCallback;
import com.drateno.advert.entity.AdErrorCode;
import com.drateno.advert.open.Yodo1Advert;
import com.drateno.advert.utils.AdvertUtils;
import com.drateno.sdk.kit.PreferenceUtils;

public class DebugPanel {

    /**
     * Built by showPanel and reused while the same activity shows it; another activity gets a new
     * one with its own views.
     */
    public static PopupWindow panel;

    /**
     * 显示测试面板
     * @param activity
     */
    public static void showDebugPanel(Activity activity) {
        showPanel(activity);
    }

    /**
     * Forwards to playVideoAd; the label is refreshed when the video closes.
     */
    public static void showVideoAdWithLabel(Activity activity, TextView label) {
        playVideoAd(activity, label);
    }

    /**
     * Shows an interstitial and ties the popup to its lifecycle: the popup is dismissed once the
     * ad shows, then reshown after the ad closes with the label reset. Failures and clicks are
     * ignored, so after a failed show the popup simply stays up.
     */
    public static void showInterstitialWithLabel(final Activity activity, final TextView label) {
        Yodo1Advert.showInterstitial(activity, new InterstitialCallback() {
            @Override
            public void onInterstitialClosed() {
                // The callbacks may arrive off the main thread, and views can only be touched on
                // it, so both handlers post through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String info = "AppKey: " + AdvertUtils.getAppKey(activity) + "\nDeviceId: " + PreferenceUtils.getString(activity, "YDEVICEID");
                        label.setText(info);
                        // For the same activity this reuses the existing panel rather than
                        // building a new one.
                        showDebugPanel(activity);
                    }
                });
            }

            @Override
            public void onInterstitialShowSucceeded() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Relies on panel being set, as it is when the call starts from a panel
                        // button.
                        getPanel().dismiss();
                    }
                });
            }

            @Override
            public void onInterstitialShowFailed(AdErrorCode error) {

            }

            @Override
            public void onInterstitialClicked() {

            }
        });
    }

    /**
     * Builds the popup contents on first use or for a new activity, then shows the popup centred
     * over the activity's content view.
     */
    public static void showPanel(final Activity activity) {

        // Later calls from the same activity skip building and show its content again.
        if (panel == null || panel.getContentView().getContext() != activity) {
            LinearLayout wrapper = new LinearLayout(activity);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.setBackgroundColor(Color.WHITE);
            wrapper.setPadding(20, 20, 20, 20);

            // The label reads like "AppKey: abc\nDeviceId: xyz"; the ad close handlers rebuild the
            // same text to restore it.
            String info = "AppKey: " + AdvertUtils.getAppKey(activity) + "\nDeviceId: " + PreferenceUtils.getString(activity, "YDEVICEID");
            TextView label = new TextView(activity);
            label.setText(info);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            wrapper.addView(label, layoutParams);

            String country = AdvertUtils.getCountryCode(activity);
            // Only an empty country code or one equal to "PA" gets the ad test buttons; any other
            // value gets the web page instead.
            if (TextUtils.isEmpty(country) || "PA".equals(country)) {
                final Button interstitialAdBtn = new Button(activity);
                interstitialAdBtn.setText("InterstitialAd");
                wrapper.addView(interstitialAdBtn, layoutParams);
                final Button videoAdBtn = new Button(activity);
                videoAdBtn.setText("VideoAd");
                wrapper.addView(videoAdBtn, layoutParams);
                final Button bannerAdBtn = new Button(activity);
                bannerAdBtn.setText("BannerAd");
                wrapper.addView(bannerAdBtn, layoutParams);
                final Button hideBannerAdBtn = new Button(activity);
                hideBannerAdBtn.setText("HideBannerAd");
                wrapper.addView(hideBannerAdBtn, layoutParams);

                // Every button gets the same listener, which decides what to do from the button's
                // text, so the texts set above must match the ones tested in bindButtonAction.
                bindButtonAction(activity, interstitialAdBtn, label);
                bindButtonAction(activity, videoAdBtn, label);
                bindButtonAction(activity, bannerAdBtn, label);
                bindButtonAction(activity, hideBannerAdBtn, label);
            } else {
                WebView webView = new WebView(activity);
                webView.loadUrl("https://docs.example/#/");
                WebSettings webSettings = webView.getSettings();
                // JavaScript is on and the cache is bypassed, so the page is fetched fresh each
                // time the panel is built.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                // The height is fixed at 300 pixels rather than wrapping the loaded page.
                RelativeLayout.LayoutParams linkContainerParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, 300);
                wrapper.addView(webView, linkContainerParams);
            }


            panel = new PopupWindow(wrapper,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        // A non-null background, here a drawable with no bitmap, together with setOutsideTouchable
        // lets a touch outside the popup dismiss it.
        panel.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));
        panel.setTouchable(true);// 设置PopupWindow可触摸
        panel.setOutsideTouchable(true);

        // The content view supplies the window token for showAtLocation, so it must already be
        // attached to the activity's window.
        ViewGroup decor = activity.findViewById(android.R.id.content);
        panel.showAtLocation(decor, Gravity.CENTER, 0, 0);
    }

    /**
     * Adds a floating button to the activity's content root that opens the popup; each call adds
     * another button, as nothing checks for an existing one.
     */
    public static void addTestModeButton(final Activity activity) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        final Button testModeBtn = new Button(activity);
        testModeBtn.setText("Test Mode");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rootView.addView(testModeBtn, layoutParams);

        testModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDebugPanel(activity);
            }
        });
    }

    public static void showInterstitialAd(Activity activity, TextView label) {
        showInterstitialWithLabel(activity,label);
    }

    /**
     * Forwards to showBanner.
     */
    public static void showBannerAd(Activity activity) {
        showBanner(activity);
    }

    /**
     * Every callback is empty, so a banner's success, failure or click leaves the panel and label
     * unchanged.
     */
    public static void showBanner(final Activity activity) {
        Yodo1Advert.showBanner(activity, new BannerCallback() {
            @Override
            public void onBannerShow() {

            }

            @Override
            public void onBannerShowFailed(AdErrorCode adErrorCode) {

            }

            @Override
            public void onBannerClosed() {

            }

            @Override
            public void onBannerClicked() {

            }
        });
    }

    /**
     * Returns null until showPanel has run once.
     */
    public static PopupWindow getPanel() {
        return panel;
    }

    /**
     * Dispatches on the button's text at click time; a button whose text matches none of the four
     * does nothing.
     */
    public static void bindButtonAction(final Activity activity, final Button button, final TextView label) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("InterstitialAd".equals(button.getText())) {
                    showInterstitialAd(activity,label);
                } else if ("VideoAd".equals(button.getText())) {
                    showVideoAdWithLabel(activity, label);
                } else if ("BannerAd".equals(button.getText())) {
                    showBannerAd(activity);
                } else if ("HideBannerAd".equals(button.getText())) {
                    // Hides the banner directly, with no callback.
                    Yodo1Advert.hideBanner(activity);
                }
            }
        });
    }

    /**
     * Plays a video ad and handles only the close event, restoring the label on the UI thread;
     * unlike the interstitial path, the popup is neither hidden nor reopened. The boolean passed
     * to onVideoClosed is ignored.
     */
    public static void playVideoAd(final Activity activity, final TextView label) {
        Yodo1Advert.showVideo(activity, new VideoCallback() {
            @Override
            public void onVideoShow() {

            }

            @Override
            public void onVideoShowFailed(AdErrorCode adErrorCode) {

            }

            @Override
            public void onVideoClosed(boolean b) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String info = "AppKey: " + AdvertUtils.getAppKey(activity) + "\nDeviceId: " + PreferenceUtils.getString(activity, "YDEVICEID");
                        label.setText(info);
                    }
                });
            }

            @Override
            public void onVideoClicked() {

            }
        });
    }
}

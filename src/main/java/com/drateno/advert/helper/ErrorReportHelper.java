/*
 * Collects ad request errors and uploads them as one signed JSON report. recordError turns each
 * new error into a JSON entry, appends it to the shared static array and writes the whole array to
 * preferences. reportErrors later reads that cached string on a background thread with its own
 * Looper, wraps it with app, SDK, device and network fields, and hands it to postReport. A
 * successful POST clears both the array and the stored string, while a failure leaves them for the
 * next attempt.
 */
package com.drateno.advert.helper;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.drateno.advert.entity.AdvertType;
import com.drateno.advert.open.Yodo1Advert;
import com.drateno.advert.utils.AdvertUtils;
import com.drateno.android.ops.net.HttpListener;
import com.drateno.android.ops.net.HttpManager;
import com.drateno.nohttp.NoHttp;
import com.drateno.nohttp.RequestMethod;
import com.drateno.nohttp.rest.Request;
import com.drateno.nohttp.rest.Response;
import com.drateno.onlineconfig.SdkInfo;
import com.drateno.sdk.kit.AppUtils;
import com.drateno.sdk.kit.DeviceUtils;
import com.drateno.sdk.kit.Logger;
import com.drateno.sdk.kit.NetworkUtils;
import com.drateno.sdk.kit.PreferenceUtils;
import com.drateno.sdk.kit.SignUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReportHelper {
    /**
     * Keys take the form advertCode + "&" + type name, for example "abc&Video", and once a key is
     * present later errors for that pair are dropped. No method here removes a key, and a
     * successful upload does not clear them, so each pair is recorded at most once per instance.
     */
    public List<String> reportedKeys;
    /**
     * Static and shared. Each save writes every error recorded since the last successful upload,
     * which empties it. Access is not synchronized.
     */
    public static JSONArray pendingErrors = new JSONArray();

    public ErrorReportHelper() {
        reportedKeys = new ArrayList<>();
    }

    /**
     * Returns the holder's single instance; the public constructor still allows separate
     * instances, which keep their own reportedKeys but share the static pendingErrors.
     */
    public static ErrorReportHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Records one error unless its code and type pair was already recorded. The entry gets a
     * target, a time, a step chosen by ad type and, for two error kinds, a type id, a description
     * and a suggested solver.
     */
    public void recordError(Context context, String advertCode, int adErrorKind, int adErrorCode, String adErrorMessage, AdvertType advertType) {
        Logger.log("[Yodo1ErrorUpdataHelper] AdvertCode:" + advertCode + ", advertType: " + advertType + ", adErrorCode: " + adErrorCode + ", adErrorMessage: " + adErrorMessage);
        String key = advertCode + "&" + advertType.name();
        if(reportedKeys.contains(key)){
            Logger.log("[Yodo1ErrorUpdataHelper] 当前上报信息中已经包含此异常信息，重复信息将不再保存");
            return;
        }
        reportedKeys.add(key);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("target", advertCode);
            jsonObject.put("time", System.currentTimeMillis());
            // Types other than the five listed leave step_id and step_des out.
            if (advertType == AdvertType.Interstitial) {
                jsonObject.put("step_id", "requestInterstitialAD");
                jsonObject.put("step_des", "请求插屏广告");
            } else if(advertType == AdvertType.Video){
                jsonObject.put("step_id", "requestVideoAD");
                jsonObject.put("step_des", "请求视频广告");
            } else if(advertType == AdvertType.Banner){
                jsonObject.put("step_id", "requestBannerAD");
                jsonObject.put("step_des", "展示Banner广告");
            }else if (advertType == AdvertType.Splash){
                jsonObject.put("step_id", "requestSplashAD");
                jsonObject.put("step_des", "展示开屏广告");
            }else if (advertType == AdvertType.Native){
                jsonObject.put("step_id", "requestNativeAD");
                jsonObject.put("step_des", "请求原生广告");
            }

            // For kind 6, code 0 with the message "timeout" gives type_id "1003" with that
            // message, and code 3 with an empty message gives type_id 3 with the generic failure
            // text. Anything else, including code 0 with an empty message, sends the code and
            // message as they are. Kind 5 gets fixed values, and any other kind gets no type
            // fields.
            if (adErrorKind == 6) {
                if (adErrorCode == 0 & !TextUtils.isEmpty(adErrorMessage)) {
                    jsonObject.put("type_id", "1003");
                    jsonObject.put("type_des", adErrorMessage);
                } else if (adErrorCode != 0 & TextUtils.isEmpty(adErrorMessage)) {
                    jsonObject.put("type_id", adErrorCode);
                    jsonObject.put("type_des", "广告请求失败");
                } else {
                    jsonObject.put("type_id", adErrorCode);
                    jsonObject.put("type_des", adErrorMessage);
                }
                jsonObject.put("advice_solver", "it");
            } else if (adErrorKind == 5) {
                jsonObject.put("type_id", "1000");
                jsonObject.put("type_des", "缺少参数");
                jsonObject.put("advice_solver", "ops");
            }

            pendingErrors.put(jsonObject);
            // The preference holds the array's text, which reportErrors later reads instead of the
            // in-memory array.
            PreferenceUtils.putString(context, "Yodo1ErrorUpdataMsg", pendingErrors.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in this order: a missing context or app key, then the privacy flag, then the
     * report switch. Any failing check returns with nothing sent, and the cache check and upload
     * happen on a new thread.
     */
    public void reportErrors(final Context context, final String appKey){
        if (context == null || TextUtils.isEmpty(appKey)) {
            return;
        }
        boolean privacyIsReportData = Yodo1Advert.getPrivacy().isReportData();
        if(!privacyIsReportData){
            Logger.log("[Yodo1ErrorUpdataHelper] Stop report ad errors, privacy isReportData: " + privacyIsReportData);
            return;
        }
        if(!AdvertUtils.isReportEnabled()){
            Logger.log("[Yodo1ErrorUpdataHelper] Stop report ad errors, the report switch is off");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Gives this thread a Looper, so Looper.myLooper() on the error path below returns
                // it and loop() can run.
                Looper.prepare();
                String cachedErrors = PreferenceUtils.getString(context, "Yodo1ErrorUpdataMsg");
                // An empty cache ends the thread before loop(), so nothing is posted; this is the
                // state right after a successful upload.
                if(TextUtils.isEmpty(cachedErrors)){
                    Logger.log("[Yodo1ErrorUpdataHelper] Stop report ad errors, no cached ad errors.");
                    return;
                }

                // Codes 1, 2 and 3 map to "wifi", "4g" and "2g"; any other value is sent as
                // "net_error".
                int netType = NetworkUtils.getNetworkType(context);
                String type = "net_error";
                if (netType == 1) {
                    type = "wifi";
                } else if (netType == 2) {
                    type = "4g";
                } else if (netType == 3) {
                    type = "2g";
                }

                String gaid = "";
                // A failure to read the advertising id leaves it as an empty string rather than
                // stopping the report.
                try {
                    gaid = DeviceUtils.getGaid(context);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                JSONObject report = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    // Parsing the cached string back into an array sends the errors as a JSON
                    // array rather than a quoted string; a malformed cache lands in the catch
                    // below.
                    JSONArray errors = new JSONArray(cachedErrors);
                    data.put("game_appkey", appKey);
                    data.put("game_version", AppUtils.getVersionName(context));
                    data.put("channel", SdkInfo.channel);
                    data.put("sdk_type", SdkInfo.sdkType);
                    data.put("sdk_version", SdkInfo.sdkVersion);
                    data.put("os", "android");
                    data.put("os_version", DeviceUtils.getOsVersion());
                    data.put("device_id", DeviceUtils.getDeviceId(context));
                    data.put("device_name", DeviceUtils.getDeviceName());
                    data.put("device_country_code", DeviceUtils.getCountryCode(context));
                    data.put("device_language_code", DeviceUtils.getLanguageCode(context));
                    data.put("android_gaid", gaid);
                    data.put("android_id", DeviceUtils.getAndroidId(context));
                    data.put("android_imei", DeviceUtils.getImei(context));
                    data.put("network", type);
                    data.put("error", errors);

                    // 获取授权校验信息
                    String prefix = "client_ad";
                    // The same time value goes into the signed string and into the timestamp
                    // field, so the two always agree.
                    long time = System.currentTimeMillis();
                    String extra = "SIGN_SALT_PLACEHOLDER";
                    String sign = SignUtils.sign(prefix + time + extra);
                    report.put("record", prefix);
                    report.put("sign", sign);
                    report.put("timestamp", time);
                    report.put("data", data);
                    postReport(context, report);
                } catch (JSONException e) {
                    Logger.log("[Yodo1ErrorUpdataHelper] Report ad errors exception...");
                    e.printStackTrace();
                    Looper.myLooper().quit();
                }
                // Processes messages for this thread until the report's callback quits the looper,
                // then the thread ends.
                Looper.loop();
            }
        }).start();
    }

    /**
     * Posts the report as a text/plain JSON body, and the request id 100 comes back as what in
     * both callbacks. Each callback quits the Looper of the thread running it, which ends the loop
     * started in reportErrors.
     */
    private void postReport(final Context context, JSONObject postData){
        if (context == null || postData == null || TextUtils.isEmpty(postData.toString())) {
            return;
        }
        String url = "https://reports.example/hades/feedback";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setDefineRequestBody(postData.toString(), "text/plain;charset=UTF-8");
        Logger.log("[Yodo1ErrorUpdataHelper] Request body: " + postData.toString());
        Logger.log("[Yodo1ErrorUpdataHelper] Sending POST request to " + request.url());
        HttpManager.getInstance().request(100, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // A null response is logged as the text "null".
                String resp = "null";
                if(response != null){
                    resp = response.get();
                }
                Logger.log("[Yodo1ErrorUpdataHelper] Connect onSucceed, what: " + what + ", the response: " + resp);
                // Only a success clears the stored cache and the static array; a failure keeps both
                // for a later call.
                pendingErrors = new JSONArray();
                PreferenceUtils.putString(context, "Yodo1ErrorUpdataMsg", "");
                Looper.myLooper().quit();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                String resp = "null";
                if(response != null){
                    resp = response.get();
                }
                Logger.log("[Yodo1ErrorUpdataHelper] Connect onFailed, what: " + what + ", the response: " + resp);
                Looper.myLooper().quit();
            }
        }, false);
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does once
     * and thread-safely, on first access.
     */
    public static class SingletonHolder {
        public static final ErrorReportHelper instance = new ErrorReportHelper();
        //静态工厂方法
        public static ErrorReportHelper getInstance() {
            return instance;
        }
    }
}

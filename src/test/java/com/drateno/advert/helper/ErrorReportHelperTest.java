package com.drateno.advert.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drateno.advert.entity.AdvertType;
import com.drateno.advert.open.Yodo1Advert;
import com.drateno.advert.utils.AdvertUtils;
import com.drateno.report.ReportServer;
import com.drateno.sdk.kit.DeviceUtils;
import com.drateno.sdk.kit.PreferenceUtils;
import com.drateno.sdk.kit.SignUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ErrorReportHelper helper;
    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        // pendingErrors is static, so a fresh array keeps errors recorded by earlier tests out of
        // this one.
        ErrorReportHelper.pendingErrors = new JSONArray();
        helper = new ErrorReportHelper();
        Yodo1Advert.getPrivacy().setReportData(true);
        AdvertUtils.setReportEnabled(true);
        server = new ReportServer();
        // HttpManager swaps the url's scheme, host and port for this value, so each report lands
        // on the local server instead of the real host.
        System.setProperty("report.server", server.url());
        // Every test starts with this one cached entry: target abc, 6, 42 and the Video type.
        helper.recordError(context, "abc", 6, 42, "", AdvertType.Video);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("report.server");
    }

    private String cache() {
        return PreferenceUtils.getString(context, "Yodo1ErrorUpdataMsg");
    }

    /**
     * Polls up to 100 times with 100 ms sleeps, about ten seconds, then asserts once more, so a
     * condition that never held fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void testRecordErrorKeepsOneEntryPerCodeAndType() throws Exception {
        // Same target, 6 and Video as the setUp entry, so it merges into that entry. The banner
        // error below becomes the second entry.
        helper.recordError(context, "abc", 6, 0, "timeout", AdvertType.Video);
        helper.recordError(context, "abc", 5, 0, "", AdvertType.Banner);
        JSONArray errors = new JSONArray(cache());
        assertEquals(2, errors.length());
        assertEquals("requestVideoAD", errors.getJSONObject(0).getString("step_id"));
        // The merged entry still holds the 42 from setUp; the later call's 0 did not replace it.
        assertEquals(42, errors.getJSONObject(0).getInt("type_id"));
        // The banner entry, recorded with 0, reads back 1000 as its type_id.
        assertEquals("1000", errors.getJSONObject(1).getString("type_id"));
    }

    @Test
    public void testReportPostsSignedReportAndClearsCache() throws Exception {
        helper.reportErrors(context, "key1");
        // The cache empties only after a successful send, so this waits for the whole upload.
        await(() -> cache().isEmpty());
        assertEquals(1, server.bodies.size());
        JSONObject report = new JSONObject(server.bodies.get(0));
        // The sign is the MD5 hex of client_ad, then the report's own timestamp, then a fixed salt
        // string, built the same way through SignUtils.
        assertEquals(SignUtils.sign("client_ad" + report.getLong("timestamp") + "SIGN_SALT_PLACEHOLDER"),
                report.getString("sign"));
        JSONObject data = report.getJSONObject("data");
        assertEquals("key1", data.getString("game_appkey"));
        assertEquals(DeviceUtils.getDeviceId(context), data.getString("device_id"));
        // US and en come from Robolectric's default locale.
        assertEquals("US", data.getString("device_country_code"));
        assertEquals("en", data.getString("device_language_code"));
        assertEquals("abc", data.getJSONArray("error").getJSONObject(0).getString("target"));

        // The first send cleared the cache, so the second report must carry only def.
        helper.recordError(context, "def", 5, 0, "", AdvertType.Banner);
        helper.reportErrors(context, "key1");
        await(() -> server.bodies.size() == 2);
        JSONArray errors = new JSONObject(server.bodies.get(1)).getJSONObject("data").getJSONArray("error");
        assertEquals(1, errors.length());
        assertEquals("def", errors.getJSONObject(0).getString("target"));
        // Waits until no thread is still running code of an ErrorReportHelper nested or anonymous
        // class, so the upload work has ended before tearDown stops the server.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(e -> e.getClassName().startsWith(ErrorReportHelper.class.getName() + "$"))));
    }

    @Test
    public void testFailedReportKeepsCache() throws Exception {
        server.status = 500;
        String cached = cache();
        helper.reportErrors(context, "key1");
        // The failure log is the only sign that the attempt finished; only then can the test check
        // that one body arrived and the cache was kept.
        await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Connect onFailed")));
        assertEquals(1, server.bodies.size());
        assertEquals(cached, cache());
    }

    @Test
    public void testNothingSentWithoutContextKeyPrivacyOrSwitch() throws Exception {
        // Each of the next four calls lacks one requirement in turn: a context, a non-empty key,
        // the privacy choice and the report switch.
        helper.reportErrors(null, "key1");
        helper.reportErrors(context, "");
        Yodo1Advert.getPrivacy().setReportData(false);
        helper.reportErrors(context, "key1");
        Yodo1Advert.getPrivacy().setReportData(true);
        AdvertUtils.setReportEnabled(false);
        helper.reportErrors(context, "key1");
        AdvertUtils.setReportEnabled(true);
        helper.reportErrors(context, "key2"); // sent; any earlier send would come first
        await(() -> cache().isEmpty());
        // One body, and a cache emptied only by the key2 send, show that none of the four blocked
        // calls posted anything.
        assertEquals(1, server.bodies.size());
        assertTrue(server.bodies.get(0).contains("\"game_appkey\":\"key2\""));
    }
}

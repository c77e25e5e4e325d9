// Stands in for the ad SDK's HttpManager: sends the request with HttpURLConnection on the calling
// thread. The system property report.server (like http://127.0.0.1:8080) replaces the url's
// scheme, host and port, so a report can be received on this machine.
package com.drateno.android.ops.net;

import com.drateno.nohttp.rest.Request;
import com.drateno.nohttp.rest.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpManager {
    private static final HttpManager instance = new HttpManager();

    public static HttpManager getInstance() {
        return instance;
    }

    /**
     * A 2xx status calls onSucceed, any other onFailed, both with the response body; an I/O error
     * calls onFailed with null. The last flag is not used here.
     */
    public void request(int what, Request<String> request, HttpListener<String> listener, boolean flag) {
        try {
            URL url = new URL(request.url());
            String server = System.getProperty("report.server");
            if (server != null) {
                url = new URL(server + url.getFile());
            }
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(request.method.name());
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", request.contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
                in.close();
            }
            Response<String> response = new Response<>(text.toString("UTF-8"));
            if (status / 100 == 2) {
                listener.onSucceed(what, response);
            } else {
                listener.onFailed(what, response);
            }
        } catch (IOException e) {
            listener.onFailed(what, null);
        }
    }
}

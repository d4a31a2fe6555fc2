/*
 * Sends each request on one shared background thread in submission order: it builds the URL,
 * connects with 10-second timeouts, reads the body and calls the request's onResponse or onError.
 * Those callbacks run on that worker thread, so a slow one delays every queued request.
 */
package com.tencent.ysdk.shell;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests over HTTP on its own thread, never the main one, and hands each request its
 * parsed answer or its error.
 */
public class HttpRequestDispatcher {
    private static final HttpRequestDispatcher instance = new HttpRequestDispatcher();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static HttpRequestDispatcher getInstance() {
        return instance;
    }

    public void dispatch(final BaseHttpRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                send(request);
            }
        });
    }

    private void send(BaseHttpRequest request) {
        String url = request.buildUrl();
        // Requests return an empty URL when they cannot build one; this reports -1 without
        // connecting.
        if (TextUtil.isEmpty(url)) {
            request.onError(-1, "empty url");
            return;
        }
        // Stays -1 when the connection fails before a status arrives.
        int code = -1;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            code = connection.getResponseCode();
            // From 400 up the body is on the error stream, which may be null and then reads as
            // empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : read(in);
            connection.disconnect();
        } catch (Exception e) {
            YSDKLog.error("YSDK_HTTP", "request fail " + e);
            request.onError(code, String.valueOf(e.getMessage()));
            return;
        }
        // Any status but 200, even another 2xx, goes to onError with the raw body as message.
        if (code != HttpURLConnection.HTTP_OK) {
            request.onError(code, body);
            return;
        }
        HttpResponse resp;
        try {
            // A body that is not a JSON object, an empty one included, ends in onError.
            resp = new HttpResponse(body);
        } catch (Exception e) {
            request.onError(code, "bad answer: " + body);
            return;
        }
        request.onResponse(code, resp);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

// Stand-in for the sign-in SDK's server: a small HTTP server on 127.0.0.1 that answers the paths
// the shell's requests use, from what each request sends. Guests it creates and the SMS codes a
// test registers are kept in memory.
package com.tencent.ysdk.server;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SignInServer {
    private final Map<String, JSONObject> guests = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private HttpServer server;
    private boolean realNameMissing;

    /** Starts on a free port of 127.0.0.1. */
    public SignInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: while set, WeChat scan logins answer flag 1200 (real name not registered). */
    public void setRealNameMissing(boolean realNameMissing) {
        this.realNameMissing = realNameMissing;
    }

    /** A test's own call: the SMS code that the server sent to phone, the only code it accepts for it. */
    public synchronized void registerSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        Log.i("YSDK_SERVER", path + " " + query);
        JSONObject answer;
        try {
            answer = answer(path, query);
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = (answer == null ? "not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> query) throws Exception {
        switch (path) {
            case "/auth/guest_login":
                return guestLogin(query);
            case "/hope/judgeTiming":
                return empty(query.get("openid")) || empty(query.get("token")) ? fail(2001, "invalid token")
                        : ok().put("factType", query.get("factType")).put("duration", query.get("duration"));
            case "/auth/wx_scan_code_login":
                return wxScanLogin(query);
            case "/auth/phone_oauth":
                return empty(query.get("token")) ? fail(2001, "invalid token") : ok().put("phone", query.get("data"));
            case "/auth/verify_sms_code":
                String phone = query.get("phone");
                String code = query.get("sms_code");
                return empty(phone) || code == null || !code.equals(smsCodes.get(phone)) ? fail(2002, "wrong sms code")
                        : ok().put("data", "verified:" + phone + ":" + sha1(phone + code));
            default:
                return null;
        }
    }

    private JSONObject guestLogin(Map<String, String> query) throws JSONException {
        String openId = query.get("open_id");
        if (empty(openId)) {
            openId = "G" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String regc = empty(query.get("regc")) ? query.get("channel") : query.get("regc");
            guests.put(openId, new JSONObject().put("open_id", openId).put("token", UUID.randomUUID().toString())
                    .put("pf", "guest-" + regc).put("pf_key", UUID.randomUUID().toString().replace("-", "")).put("regc", regc));
            return copy(guests.get(openId)).put("is_first", 1);
        }
        JSONObject guest = guests.get(openId);
        return guest == null ? fail(1002, "unknown guest") : copy(guest).put("is_first", 0);
    }

    private JSONObject wxScanLogin(Map<String, String> query) throws Exception {
        String appId = query.get("openappid");
        if (empty(appId)) {
            return fail(1001, "missing appid");
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject answer = realNameMissing ? fail(1200, "real name not registered") : ok();
        return answer.put("appid", appId).put("openappid", appId).put("scope", query.get("scope"))
                .put("noncestr", query.get("noncestr")).put("timestamp", timestamp)
                .put("signature", sha1(appId + query.get("noncestr") + timestamp));
    }

    private static JSONObject copy(JSONObject guest) throws JSONException {
        return ok().put("open_id", guest.get("open_id")).put("token", guest.get("token")).put("pf", guest.get("pf"))
                .put("pf_key", guest.get("pf_key")).put("regc", guest.get("regc"));
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("ret", 0).put("flag", 0).put("msg", "ok");
    }

    private static JSONObject fail(int flag, String msg) throws JSONException {
        return new JSONObject().put("ret", 1).put("flag", flag).put("msg", msg);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }
}

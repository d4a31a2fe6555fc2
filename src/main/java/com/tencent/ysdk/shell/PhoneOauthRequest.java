/*
 * Builds a phone-OAuth GET URL with the data and the common parameters carrying the token and an
 * empty open id, and wraps the dispatcher's answer or error in a PhoneOauthResult for the
 * callback.
 */
package com.tencent.ysdk.shell;

/**
 * Phone OAuth: the token and data go to the server, its answer back as a PhoneOauthResult.
 */
public class PhoneOauthRequest extends BaseHttpRequest {
    private final String token;
    private final String data;
    private final LoginCallback callback;

    public PhoneOauthRequest(String token, String data, LoginCallback callback) {
        super("/auth/phone_oauth");
        this.token = token;
        this.data = data;
        this.callback = callback;
    }

    @Override
    protected String buildUrl() {
        try {
            return getBaseUrl() + "?data=" + UrlUtil.encode(data) + buildCommonParams("", token);
        } catch (Exception e) {
            YSDKLog.error("YSDK_DOCTOR", "phone oauth url fail " + e.getMessage());
            return "";
        }
    }

    @Override
    protected void onResponse(int code, HttpResponse resp) {
        PhoneOauthResult result = new PhoneOauthResult();
        result.parse(code, resp);
        callback.onCallback(result);
    }

    @Override
    protected void onError(int code, String msg) {
        // Failures still reach the callback as a result object, with phone left empty.
        PhoneOauthResult result = new PhoneOauthResult();
        result.parseError(code, msg);
        callback.onCallback(result);
    }
}

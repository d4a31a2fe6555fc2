/*
 * Builds a guest-login GET URL with open id, registration channel, retry flag and the common
 * parameters, then turns the dispatcher's answer or error into a TokenCheckResult for the
 * callback. Both paths hand over a result object, so the callback gets one on failure too.
 */
package com.tencent.ysdk.shell;

/**
 * The guest token check. With no open id the server creates a guest; with one it checks that
 * guest. The flag carries a retry's error code.
 */
public class LoginRequest extends BaseHttpRequest {
    private final String openId;
    private final String regChannel;
    private final LoginCallback callback;
    /**
     * 0 unless setFlag is called before dispatch; it is read when buildUrl runs on the worker
     * thread.
     */
    private int flag;

    public LoginRequest(String openId, String regChannel, LoginCallback callback) {
        super("/auth/guest_login");
        this.openId = openId;
        this.regChannel = regChannel;
        this.callback = callback;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected String buildUrl() {
        try {
            return getBaseUrl() + "?open_id=" + UrlUtil.encode(openId) + "&regc=" + UrlUtil.encode(regChannel)
                    + "&flag=" + flag + buildCommonParams(openId, "");
        } catch (Exception e) {
            YSDKLog.error("YSDK_DOCTOR", "guest login url fail " + e.getMessage());
            return "";
        }
    }

    @Override
    protected void onResponse(int code, HttpResponse resp) {
        TokenCheckResult result = new TokenCheckResult();
        result.parse(code, resp);
        callback.onCallback(result);
    }

    @Override
    protected void onError(int code, String msg) {
        TokenCheckResult result = new TokenCheckResult();
        result.parseError(code, msg);
        callback.onCallback(result);
    }
}

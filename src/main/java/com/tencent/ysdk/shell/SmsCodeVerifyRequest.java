/*
 * Builds a request URL that carries the phone number and SMS code as query values. A server reply
 * or a transport error is then turned into an SmsCodeVerifyResponse and handed to the
 * LoginCallback given at construction. Both outcomes reach that one callback with the same result
 * type.
 */
package com.tencent.ysdk.shell;

/**
 * Sends a phone number and its SMS code to the server for checking.
 */
public class SmsCodeVerifyRequest extends BaseHttpRequest {
    private final String phone;
    private final String smsCode;
    private final LoginCallback callback;

    public SmsCodeVerifyRequest(String phone, String smsCode, LoginCallback callback) {
        super("/auth/verify_sms_code");
        this.phone = phone;
        this.smsCode = smsCode;
        this.callback = callback;
    }

    @Override
    protected String buildUrl() {
        try {
            // Both values go through UrlUtil.encode, so a null phone or code becomes an empty
            // value rather than the text null. The common parameters are appended after them.
            return getBaseUrl() + "?phone=" + UrlUtil.encode(phone) + "&sms_code=" + UrlUtil.encode(smsCode)
                    + buildCommonParams("", "");
        } catch (Exception e) {
            YSDKLog.error("YSDK_DOCTOR", "sms code url fail " + e.getMessage());
            // Any failure while building gives an empty URL instead of an exception.
            return "";
        }
    }

    @Override
    protected void onResponse(int code, HttpResponse resp) {
        SmsCodeVerifyResponse result = new SmsCodeVerifyResponse();
        result.parse(code, resp);
        callback.onCallback(result);
    }

    @Override
    protected void onError(int code, String msg) {
        SmsCodeVerifyResponse result = new SmsCodeVerifyResponse();
        result.parseError(code, msg);
        callback.onCallback(result);
    }
}

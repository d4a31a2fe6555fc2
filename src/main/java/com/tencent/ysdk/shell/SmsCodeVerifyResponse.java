package com.tencent.ysdk.shell;

/**
 * The server's answer to an SMS code check, with its verify data.
 */
public class SmsCodeVerifyResponse extends LoginResult {
    private String data = "";

    @Override
    public void parseResult(HttpResponse resp) {
        parseCommon(resp);
        data = resp.optString("data");
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SmsCodeVerifyResponse{ret=" + ret + ", flag=" + flag + ", msg='" + msg + "', data='" + data + "'}";
    }
}

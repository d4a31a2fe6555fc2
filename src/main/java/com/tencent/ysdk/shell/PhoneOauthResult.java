package com.tencent.ysdk.shell;

/**
 * The server's answer to a phone OAuth request, with the phone it names.
 */
public class PhoneOauthResult extends LoginResult {
    public String phone = "";

    @Override
    public void parseResult(HttpResponse resp) {
        parseCommon(resp);
        phone = resp.optString("phone");
    }
}

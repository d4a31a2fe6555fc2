/*
 * Parses a token-check reply. After the shared fields that parseCommon reads, it copies open_id,
 * token, pf, pf_key, regc and is_first into fields. Only openId and token have getters; the others
 * are package-visible.
 */
package com.tencent.ysdk.shell;

/**
 * The server's answer to a guest token check.
 */
public class TokenCheckResult extends LoginResult {
    private String openId = "";
    private String token = "";
    String pf = "";
    String pfKey = "";
    String regChannel = "";
    int userType;

    @Override
    public void parseResult(HttpResponse resp) {
        parseCommon(resp);
        openId = resp.optString("open_id");
        token = resp.optString("token");
        pf = resp.optString("pf");
        pfKey = resp.optString("pf_key");
        regChannel = resp.optString("regc");
        userType = resp.optInt("is_first");
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Holds six strings set only through its Builder; the getters are the only way out, and unset
 * fields read as null.
 */
package com.tencent.ysdk.shell;

/**
 * A passed phone check: the verify data, session, code, token, extra and type.
 */
public class PhoneVerifyResult {
    private String verifyData;
    private String sessionId;
    private String smsCode;
    private String extra;
    private String type;
    private String token;

    public String getVerifyData() { return verifyData; }
    public String getSessionId() { return sessionId; }
    public String getSmsCode() { return smsCode; }
    public String getExtra() { return extra; }
    public String getType() { return type; }
    public String getToken() { return token; }

    public static class Builder {
        /**
         * The builder fills one instance in place and build returns that same object, so setters
         * called after build change the result already handed out, and a second build returns the
         * same instance.
         */
        private final PhoneVerifyResult result = new PhoneVerifyResult();

        public Builder setVerifyData(String verifyData) { result.verifyData = verifyData; return this; }
        public Builder setSessionId(String sessionId) { result.sessionId = sessionId; return this; }
        public Builder setSmsCode(String smsCode) { result.smsCode = smsCode; return this; }
        public Builder setExtra(String extra) { result.extra = extra; return this; }
        public Builder setType(String type) { result.type = type; return this; }
        public Builder setToken(String token) { result.token = token; return this; }

        /**
         * No field is required; none is checked.
         */
        public PhoneVerifyResult build() {
            return result;
        }
    }
}

package com.tencent.ysdk.shell;

/**
 * The data a phone OAuth request sends.
 */
public class PhoneOauthParam {
    private final String data;

    public PhoneOauthParam(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

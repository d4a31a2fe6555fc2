/*
 * Declares a single entry point for checking an SMS code against a phone number and a token.
 */
package com.tencent.ysdk.shell;

public interface SmsCodeVerifyPresenter {
    void verifySmsCode(String phone, String smsCode, String token, String extra);
}

/*
 * Receives either a built verification result or a failure code, flag and message.
 */
package com.tencent.ysdk.shell;

public interface PhoneVerifyCallback {

    void onSuccess(PhoneVerifyResult phoneVerifyResult);

    void onFail(int code, int flag, String msg);
}

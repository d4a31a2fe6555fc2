/*
 * Receives a phone OAuth outcome: the full result, or ret, flag and message.
 */
package com.tencent.ysdk.shell;

public interface PhoneOauthView {
    void onOauthSuccess(PhoneOauthResult result);

    void onOauthFail(int ret, int flag, String msg);
}

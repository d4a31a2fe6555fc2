// Stand-in for the channel SDK: the game's listener for the SDK's answers.
package com.torlavio.sdk.platform;

import com.torlavio.sdk.verify.UToken;

public interface MARInitListener {
    void onInitResult(int code, String msg);
    void onLoginResult(int code, UToken token);
    void onLogout();
    void onSwitchAccount(UToken token);
    void onPayResult(int code, String msg);
    void onRedeemResult(String msg);
    void onResult(int requestCode, String msg);
}

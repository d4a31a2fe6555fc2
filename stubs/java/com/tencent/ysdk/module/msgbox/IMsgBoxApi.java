// Stand-in for the sign-in SDK's public types: the message-box API.
package com.tencent.ysdk.module.msgbox;

public interface IMsgBoxApi {
    String getMsgBoxVersion();
    void showMsgBoxObj(MsgItem msg);
    void showMsgBoxObj(String msgExt);
}

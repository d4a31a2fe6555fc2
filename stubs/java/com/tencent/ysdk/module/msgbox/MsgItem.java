// Stand-in for the sign-in SDK's public types: one message-box message.
package com.tencent.ysdk.module.msgbox;

public class MsgItem {
    public String title = "";
    public String content = "";
}

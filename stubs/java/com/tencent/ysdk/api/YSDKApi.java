// Stand-in for the sign-in SDK's public types: the SDK's entry; the register channel is the channel the user first signed in under, none here.
package com.tencent.ysdk.api;

public class YSDKApi {
    public static String getRegisterChannelId() {
        return "00000000";
    }
}

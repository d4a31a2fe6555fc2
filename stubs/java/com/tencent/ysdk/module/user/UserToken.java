// Stand-in for the sign-in SDK's public types: one token of a signed-in user.
package com.tencent.ysdk.module.user;

public class UserToken {
    public int type;
    public String value = "";
}

// Stand-in for the sign-in SDK's public types: an answer about a user's relations.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
    public int info_type;
    public int platform;
    public int ret;
    public int flag;
}

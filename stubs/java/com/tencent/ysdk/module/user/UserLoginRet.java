// Stand-in for the sign-in SDK's public types: a login result; the copy constructor copies another result's fields.
package com.tencent.ysdk.module.user;

import java.util.Vector;

public class UserLoginRet {
    public int ret;
    public int flag;
    public int errorCode;
    public String msg = "";
    public int platform;
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";
    public Vector<UserToken> token = new Vector<>();

    public UserLoginRet() {
    }

    public UserLoginRet(UserLoginRet other) {
        if (other != null) {
            ret = other.ret;
            flag = other.flag;
            errorCode = other.errorCode;
            msg = other.msg;
            platform = other.platform;
            open_id = other.open_id;
            pf = other.pf;
            pf_key = other.pf_key;
            token = new Vector<>(other.token);
        }
    }
}

package com.tencent.ysdk.shell;

import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * A guest's login result, and the guest user record that GuestUserDao stores.
 */
public class GuestLoginRet extends UserLoginRet {
    public String accessToken = "";
    public long create_timestamp;
    private String regChannel = "";
    private int userType;
    private int loginType;

    public String getRegChannel() {
        return regChannel;
    }

    public void setRegChannel(String regChannel) {
        this.regChannel = regChannel;
    }

    /** 1 for a guest the server has just created, else 0. */
    public int getUserType() {
        return userType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /** Takes the server's answer to a token check. */
    public void fillFrom(TokenCheckResult result) {
        ret = result.ret;
        flag = result.flag;
        msg = result.msg;
        open_id = result.getOpenId();
        accessToken = result.getToken();
        pf = result.pf;
        pf_key = result.pfKey;
        regChannel = result.regChannel;
        userType = result.userType;
        // The stored record keeps its creation time, so saving it again does not stamp a new one.
        GuestLoginRet stored = GuestUserDao.queryLatestUser();
        if (stored.open_id.equals(open_id)) {
            create_timestamp = stored.create_timestamp;
        }
    }
}

package com.tencent.ysdk.shell;

/**
 * The common part of every server answer: ret (0 is success), flag and msg. A failed request gives
 * ret 1 with its status as flag.
 */
public class LoginResult {
    public int ret = 1;
    public int flag = -1;
    public String msg = "";

    public void parse(int code, HttpResponse resp) {
        parseResult(resp);
    }

    public void parseError(int code, String msg) {
        this.ret = 1;
        this.flag = code;
        this.msg = msg;
    }

    protected void parseCommon(HttpResponse resp) {
        ret = resp.optInt("ret", 1);
        flag = resp.optInt("flag", -1);
        msg = resp.optString("msg");
    }

    public void parseResult(HttpResponse resp) {
        parseCommon(resp);
    }
}

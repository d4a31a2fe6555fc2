// Stand-in for the sign-in SDK's public types: an anti-addiction answer.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int flag;
    public String msg = "";
}

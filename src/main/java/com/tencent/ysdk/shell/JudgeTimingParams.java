/*
 * Plain mutable holder for a judge-timing request's fields; strings default to empty, numbers to
 * 0.
 */
package com.tencent.ysdk.shell;

/**
 * What a judge-timing request sends.
 */
public class JudgeTimingParams {
    public String context = "";
    public int factType;
    public int duration;
    public int visitorSwitch;
    public String openId = "";
    public String token = "";
}

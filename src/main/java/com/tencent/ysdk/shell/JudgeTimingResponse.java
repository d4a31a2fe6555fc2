package com.tencent.ysdk.shell;

/**
 * The server's answer to a judge-timing request.
 */
public class JudgeTimingResponse extends LoginResult {
}

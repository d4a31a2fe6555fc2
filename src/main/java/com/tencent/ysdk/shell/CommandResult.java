package com.tencent.ysdk.shell;

/**
 * The outcome of a command: 0 for success, with a message.
 */
public class CommandResult {
    public final int code;
    public final String msg;

    public CommandResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

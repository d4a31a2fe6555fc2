package com.tencent.ysdk.shell;

/**
 * A command sent to the shell, built from its payload.
 */
public abstract class BaseCommand implements Command {
    protected final String payload;

    public BaseCommand(String payload) {
        this.payload = payload;
    }
}

package com.tencent.ysdk.shell;

/**
 * A command sent to the shell, built from its payload.
 */
public abstract class BaseCommand implements Command {
    public BaseCommand(String payload) {
    }
}

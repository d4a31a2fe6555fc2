package com.tencent.ysdk.shell;

/**
 * The outcome of a command, handed to a ProgressListener when the command completes.
 */
public class CommandResult {
}

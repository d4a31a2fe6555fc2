/*
 * Single-method contract for an action run through execute.
 */
package com.tencent.ysdk.shell;

public interface Command {

    void execute();
}

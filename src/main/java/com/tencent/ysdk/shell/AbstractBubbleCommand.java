/*
 * Runs a command's work through a template: execute asks checkCondition first, calls run only when
 * the check returns false, and logs any exception thrown by either step instead of passing it on.
 */
package com.tencent.ysdk.shell;

import com.tencent.ysdk.module.icon.IBubbleCommand;

abstract class AbstractBubbleCommand implements IBubbleCommand {

    @Override
    public void execute()
    {
        try
        {
            if (!checkCondition())
            {
                run();
            }
        }
        catch (Exception e)
        {
            YSDKLog.exception("AbstractBubbleCommand", e);
        }

    }

    protected abstract void run();

    /**
     * @return true cancel this run otherwise false not cancel it.
     */
    protected abstract boolean checkCondition();
}

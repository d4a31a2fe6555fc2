package com.tencent.ysdk.shell;

/**
 * Base of the sign-in modules.
 */
public abstract class BaseUserModule {
    public void init() {
        YSDKLog.debug("YSDK_USER", getClass().getSimpleName() + " init");
    }
}

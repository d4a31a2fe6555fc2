package com.tencent.ysdk.shell;

/**
 * A part of the SDK that ModuleManager finds by name.
 */
public abstract class BaseModule {
}

/*
 * Holds one process-wide on/off flag that starts true until setEnabled changes it. The field is
 * volatile, so a write on one thread is seen by reads on any other.
 */
package com.tencent.ysdk.shell;

/**
 * Whether the SDK's own flows are on.
 */
public class SdkStateManager {
    private static final SdkStateManager instance = new SdkStateManager();
    private volatile boolean enabled = true;

    public static SdkStateManager getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

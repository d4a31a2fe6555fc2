// Stand-in for the ad SDK: the SDK's run-time switches; test mode is off unless set.
package com.anythink.core.common.runtime;

public class SdkRuntime {
    private static final SdkRuntime instance = new SdkRuntime();
    private boolean testMode;

    public static SdkRuntime getInstance() {
        return instance;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}

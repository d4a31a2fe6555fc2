package com.tencent.ysdk.shell;

import com.tencent.ysdk.shell.framework.AppContext;

/**
 * The payment platform's id for this app: its platform and channel.
 */
public class MidasPlatform {
    public static String getPlatformId() {
        return "android_" + AppContext.getInstance().getChannelId();
    }
}

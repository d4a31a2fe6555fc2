/*
 * Decodes the params once when constructed; execute passes that decoded login info to the
 * YSDKManager singleton and logs any failure instead of throwing it.
 */
package com.tencent.ysdk.shell;

public class FreeLoginCommand extends BaseCommand {
    private String loginInfo;

    public FreeLoginCommand(String params) {
        super(params);
        YSDKLog.debug("YSDK.FreeLoginCommand", "new FreeLoginCommand");
        loginInfo = StringUtil.decode(params);
    }

    @Override
    public void execute() {
        try {
            YSDKLog.debug("YSDK.FreeLoginCommand", "execute");
            YSDKManager.getInstance().setLoginInfo(loginInfo);
            YSDKLog.debug("YSDK.FreeLoginCommand", "execute finish");
        } catch (Throwable e) {
            YSDKLog.error("YSDK.FreeLoginCommand", "freeLogin fail " + e.getMessage());
        }
    }
}

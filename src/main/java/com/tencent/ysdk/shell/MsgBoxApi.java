/*
 * Exposes the message box module through a lazily created singleton with double-checked locking.
 * Each show or hide call looks up the module registered as "msgBox" in ModuleManager, caching it
 * once found. While the module is missing or of another type, the call does nothing.
 * getMsgBoxVersion returns a fixed string.
 */
package com.tencent.ysdk.shell;

import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.module.msgbox.IMsgBoxApi;
import com.tencent.ysdk.module.msgbox.MsgItem;

@YSDKSupportVersion("1.3.3")
public class MsgBoxApi implements IMsgBoxApi {

    private static volatile MsgBoxApi instance = null;
    /**
     * Stays null until the first successful lookup; a failed lookup is retried on the next call.
     */
    private MsgBoxModule msgBox = null;

    private MsgBoxApi()
    {

    }

    public static MsgBoxApi getInstance()
    {
        if (instance == null)
        {
            synchronized (MsgBoxApi.class)
            {
                if (instance == null)
                {
                    instance = new MsgBoxApi();
                }
            }
        }
        return instance;
    }

    /**
     * Only an instance of MsgBoxModule is cached; any other module under that name is treated as
     * absent.
     */
    private MsgBoxModule getMsgBox()
    {
        if (msgBox != null)
        {
            return msgBox;
        }
        ModuleManager moduleManager = ModuleManager.getInstance();
        if (moduleManager != null)
        {
            BaseModule box = moduleManager.getModule("msgBox");
            if (box instanceof MsgBoxModule)
            {
                msgBox = (MsgBoxModule) box;
            }
        }
        return msgBox;
    }

    public void hideMsgBox()
    {
        MsgBoxModule msgBox = getMsgBox();
        if (msgBox != null)
        {
            msgBox.hide();
        }

    }

    @Override
    public String getMsgBoxVersion()
    {
        return "YSDK_MSGBOX_1";
    }

    /**
     * The two overloads differ only in passing a MsgItem or a raw extension string to the module.
     */
    @Override
    public void showMsgBoxObj(final MsgItem msg)
    {
        MsgBoxModule msgBox = getMsgBox();
        if (msgBox != null)
        {
            msgBox.showMsgItem(msg);
        }
    }

    @Override
    public void showMsgBoxObj(final String msgExt)
    {
        MsgBoxModule msgBox = getMsgBox();
        if (msgBox != null)
        {
            msgBox.showMsgExt(msgExt);
        }
    }

}

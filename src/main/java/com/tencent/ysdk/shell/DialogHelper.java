package com.tencent.ysdk.shell;

import android.app.Dialog;

public class DialogHelper {
    /** Shows the dialog; a failure is logged, not thrown. */
    public static void show(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            YSDKLog.exception("YSDK.DialogHelper", e);
        }
    }
}

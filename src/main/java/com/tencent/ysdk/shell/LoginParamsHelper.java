/*
 * Applies login state from a parameter map. When packageName is non-empty, it resets the login
 * store, records the package and the isLogin flag, and disables the SDK state manager; otherwise
 * nothing changes.
 */
package com.tencent.ysdk.shell;

import android.text.TextUtils;

import java.util.Map;

public class LoginParamsHelper {

    public static void applyLoginParams(Map<String, Object> params)
    {
        String packageName = (String) params.get("packageName");
        if (!TextUtils.isEmpty(packageName))
        {
            LoginInfoStore.reset();
            LoginInfoStore.setPackageName(packageName);
            LoginInfoStore.setLogin((boolean) params.get("isLogin"));
            SdkStateManager.getInstance().setEnabled(false);
        }
    }
}

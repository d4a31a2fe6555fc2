package com.tencent.ysdk.shell;

import android.content.Context;

import com.tencent.ysdk.shell.framework.AppContext;

/**
 * Resource ids by name, in the app's package; 0 when there is none.
 */
public class ResourceUtil {
    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    private static int getIdentifier(String name, String type) {
        Context context = AppContext.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

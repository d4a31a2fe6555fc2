// Stand-in for the channel SDK's resource lookup: "R.type.name" to the id in the app's package.
package com.torlavio.sdk.utils;

import android.content.Context;

public class ResourceHelper {
    public static int getIdentifier(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}

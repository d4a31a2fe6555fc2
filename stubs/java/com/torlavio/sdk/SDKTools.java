// Stand-in for the channel SDK's helpers.
package com.torlavio.sdk;

public class SDKTools {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}

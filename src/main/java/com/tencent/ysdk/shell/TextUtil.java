/*
 * Treats null and a zero-length string as empty, and counts whitespace as content.
 */
package com.tencent.ysdk.shell;

public class TextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

package com.tencent.ysdk.shell;

import java.net.URLDecoder;

public class StringUtil {
    /**
     * Decodes a URL-encoded UTF-8 payload. "none", empty and null pass through; undecodable text
     * is returned as it is.
     */
    public static String decode(String text) {
        if (TextUtil.isEmpty(text) || "none".equals(text)) {
            return text;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            YSDKLog.error("YSDK", "decode fail " + e.getMessage());
            return text;
        }
    }
}

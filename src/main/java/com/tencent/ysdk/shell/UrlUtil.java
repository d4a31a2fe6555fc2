/*
 * Percent-encodes one query value as UTF-8, mapping null to an empty string.
 */
package com.tencent.ysdk.shell;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes query values as UTF-8; null becomes "".
 */
public class UrlUtil {
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is rethrown unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
    }
}

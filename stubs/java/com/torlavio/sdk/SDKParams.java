// Stand-in for the channel SDK: key and value pairs sent with an analytics event.
package com.torlavio.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class SDKParams {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

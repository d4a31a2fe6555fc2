/*
 * Wraps the yyb_identity_info object of a JSON payload. fromJson returns the shared EMPTY instance
 * when that key is missing or is not an object, and toString gives back the wrapped JSON text.
 */
package com.tencent.ysdk.shell;

import org.json.JSONObject;

/**
 * The "yyb_identity_info" object of cloud-game data; EMPTY when the data has none.
 */
public class YybIdentityInfo {
    public static final YybIdentityInfo EMPTY = new YybIdentityInfo(new JSONObject());
    private final JSONObject json;

    private YybIdentityInfo(JSONObject json) {
        this.json = json;
    }

    public static YybIdentityInfo fromJson(JSONObject data) {
        JSONObject json = data.optJSONObject("yyb_identity_info");
        return json == null ? EMPTY : new YybIdentityInfo(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

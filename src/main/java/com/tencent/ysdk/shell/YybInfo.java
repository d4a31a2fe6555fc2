package com.tencent.ysdk.shell;

import org.json.JSONObject;

/**
 * The "yyb_info" object of cloud-game data; EMPTY when the data has none.
 */
public class YybInfo {
    public static final YybInfo EMPTY = new YybInfo(new JSONObject());
    private final JSONObject json;

    private YybInfo(JSONObject json) {
        this.json = json;
    }

    public static YybInfo fromJson(JSONObject data) {
        JSONObject json = data.optJSONObject("yyb_info");
        return json == null ? EMPTY : new YybInfo(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

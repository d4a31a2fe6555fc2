/*
 * Turns a JSON array of config objects into YSDKConfig entries stored in YSDKConfigManager, one
 * per element, in order. An element that is not an object makes getJSONObject throw, which ends
 * the loop: earlier entries stay stored, later ones are skipped, and resolve logs the error.
 */
package com.tencent.ysdk.shell;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YSDKConfigResolver implements ConfigResolver {

    private void parseConfig(JSONObject configJson)
    {
        // A null array element never reaches here, since getJSONObject throws on it first; this
        // check only covers a direct null argument.
        if (configJson == null)
        {
            return;
        }
        YSDKConfig config = YSDKConfig.fromJson(configJson);
        YSDKConfigManager.getInstance().putConfig(config);

    }

    private void parseConfigArray(JSONArray configs) throws JSONException
    {
        if (configs == null)
        {
            return;
        }
        for (int i = 0; i < configs.length(); i++)
        {
            parseConfig(configs.getJSONObject(i));
        }
    }

    @Override
    public void resolve(@NonNull JSONArray configs)
    {
        try
        {
            parseConfigArray(configs);
        }
        catch (Exception e)
        {
            YSDKLog.error("YSDK.YSDKConfigResolver", "resolve fail " + e.getMessage());
        }
    }
}

/*
 * Parses a scan-login response. After the common fields, the six signing fields appid, openappid,
 * scope, noncestr, timestamp and signature are read when ret is 0, and also when flag is 1200,
 * which is additionally logged as a warning. Any other outcome only logs the response.
 */
package com.tencent.ysdk.shell;

import org.json.JSONException;
import org.json.JSONObject;

public class WXScanLoginResponse extends LoginResult {

    public String appId;
    public String openAppId;
    public String scope;
    public String nonceStr;
    public String timestamp;
    public String signature;

    /**
     * getString throws on a missing key, so fields read before the first missing key keep their
     * values and the rest stay null; the whole JSON is then logged.
     */
    private void parseScanLogin(JSONObject json)
    {
        YSDKLog.debug("YSDK_USER_WX", "parseWXScanLoginResponse");
        try
        {
            appId = json.getString("appid");
            openAppId = json.getString("openappid");
            scope = json.getString("scope");
            nonceStr = json.getString("noncestr");
            timestamp = json.getString("timestamp");
            signature = json.getString("signature");
        } catch (JSONException e)
        {
            YSDKLog.error("YSDK_USER_WX", "JSONException : " + json.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void parseResult(HttpResponse resp)
    {
        super.parseCommon(resp);
        if (ret == 0)
        {
            // The cast requires the response object to be a JSONObject.
            parseScanLogin((JSONObject) resp);
        } else if (1200 == flag)
        {
            parseScanLogin((JSONObject) resp);
            YSDKLog.warn("YSDK_USER_WX", "User_NotRegisterRealName");
        } else
        {
            YSDKLog.warn("YSDK_USER_WX", resp.toString());
        }
    }

    @Override
    public String toString()
    {
        return "WXUserScanForloginResponse{" +
                "appid='" + appId + '\'' +
                ", openappid='" + openAppId + '\'' +
                ", scope='" + scope + '\'' +
                ", noncestr='" + nonceStr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}

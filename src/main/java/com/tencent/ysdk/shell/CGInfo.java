/*
 * Carries cloud-game login state: host ids and token, cloud user credentials, payment fields, a
 * decoded extension payload and the platform derived from the login channel. Instances are filled
 * through Builder, which writes into one CGInfo and marks it valid in build. The EMPTY instance
 * returned by getInstance never goes through build, so it reports invalid, and isValidInfo rejects
 * it as well as null. setData decodes the payload once and derives cgExtra, yybInfo and
 * yybIdentityInfo from the same JSON.
 */
package com.tencent.ysdk.shell;

import android.text.TextUtils;

import com.tencent.ysdk.framework.common.ePlatform;

import org.json.JSONObject;

public class CGInfo {

    /**
     * Default of 6 applies when the builder never calls setLoginMode.
     */
    private int loginMode = 6;

    /**
     * Decoded payload from setData, or empty when the payload was empty or "none".
     */
    private String data = "";

    /**
     * others_extra from the payload, replaced by "none" when that key is missing or empty; it
     * stays empty if setData got no payload.
     */
    private String cgExtra = "";

    /**
     * hostUserType defaults to 0. The three host strings below default to null, unlike most other
     * string fields, which start empty.
     */
    private int hostUserType;

    private String hostUserId;

    private String hostAppId;

    private String hostUserToken;

    private String offerId = "";

    private String payToken = "";

    private String cloudUserId = "";

    private String cloudUserToken = "";

    /**
     * Start as the EMPTY placeholders, so they are set even when setData is never called.
     */
    private YybInfo yybInfo = YybInfo.EMPTY;

    private YybIdentityInfo yybIdentityInfo = YybIdentityInfo.EMPTY;

    /**
     * Only build sets this to true.
     */
    private boolean valid;

    private String source;

    private int loginChannel;

    /**
     * Set together with loginChannel by setLoginChannel; stays None until then.
     */
    private ePlatform platform = ePlatform.None;

    private String proxyCode = "";

    private String refreshToken = "";

    /**
     * Returned by getInstance; built with defaults and never passed through build, so isValid is
     * false for it.
     */
    private static final CGInfo EMPTY = new CGInfo();

    public static boolean isValidInfo(CGInfo info)
    {
        return info != null && info.isValid();
    }

    /**
     * Returns the same unbuilt placeholder on every call.
     */
    public static CGInfo getInstance()
    {
        return EMPTY;
    }

    public String getCloudUserId()
    {
        return cloudUserId;
    }

    public String getCloudUserToken()
    {
        return cloudUserToken;
    }

    public String getHostAppId()
    {
        return hostAppId;
    }

    public String getHostUserId()
    {
        return hostUserId;
    }

    public int getLoginMode()
    {
        return loginMode;
    }

    public String getOfferId()
    {
        return offerId;
    }

    public String getPayToken()
    {
        return payToken;
    }

    public ePlatform getPlatform()
    {
        return platform;
    }

    public String getProxyCode()
    {
        return proxyCode;
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public String getSource()
    {
        return source;
    }

    public YybIdentityInfo getYybIdentityInfo()
    {
        return yybIdentityInfo;
    }

    /**
     * Falls back to YybInfo.EMPTY if the field is null.
     */
    public YybInfo getYybInfo()
    {
        if (yybInfo != null)
        {
            return yybInfo;
        }
        return YybInfo.EMPTY;
    }

    public boolean isValid()
    {
        return valid;
    }

    @Override
    public String toString()
    {
        return "CGInfo{" +
                "source='" + source + '\'' +
                ", hostAppid='" + hostAppId + '\'' +
                ", hostUserId='" + hostUserId + '\'' +
                ", hostUserToken='" + hostUserToken + '\'' +
                ", loginMode=" + loginMode +
                ", offerId='" + offerId + '\'' +
                ", payToken='" + payToken + '\'' +
                ", hostUserType=" + hostUserType +
                ", cloudUserId='" + cloudUserId + '\'' +
                ", cloudUserToken='" + cloudUserToken + '\'' +
                ", data='" + data + '\'' +
                ", cgExtra='" + cgExtra + '\'' +
                ", yybInfo=" + yybInfo +
                ", yybIdentityInfo=" + yybIdentityInfo +
                ", loginChannel=" + loginChannel +
                ", isValid=" + valid +
                ", platform=" + platform +
                ", proxyCode='" + proxyCode + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }

    /**
     * Every setter mutates the single CGInfo created in the constructor and returns this. build
     * hands out that same object, so setters called after build change an info that was already
     * returned.
     */
    public static class Builder {

        private CGInfo info;

        public Builder()
        {
            info = new CGInfo();
        }

        public Builder setSource(String source)
        {
            info.source = source;
            return this;
        }

        public Builder setHostAppId(String hostAppId)
        {
            info.hostAppId = hostAppId;
            return this;
        }

        public Builder setHostUserId(String hostUserId)
        {
            info.hostUserId = hostUserId;
            return this;
        }

        public Builder setHostUserToken(String hostUserToken)
        {
            info.hostUserToken = hostUserToken;
            return this;
        }

        public Builder setLoginMode(int loginMode)
        {
            info.loginMode = loginMode;
            return this;
        }

        public Builder setOfferId(String offerId)
        {
            info.offerId = offerId;
            return this;
        }

        public Builder setPayToken(String payToken)
        {
            info.payToken = payToken;
            return this;
        }

        public Builder setHostUserType(int hostUserType)
        {
            info.hostUserType = hostUserType;
            return this;
        }

        public Builder setCloudUserId(String cloudUserId)
        {
            info.cloudUserId = cloudUserId;
            return this;
        }

        public Builder setCloudUserToken(String cloudUserToken)
        {
            info.cloudUserToken = cloudUserToken;
            return this;
        }

        /**
         * An empty or "none" value clears data but leaves cgExtra, yybInfo and yybIdentityInfo as
         * they were. Otherwise the decoded text is parsed; if it is not JSON, parseJson gives an
         * empty object, cgExtra becomes "none" and both yyb objects are built from that empty
         * JSON.
         */
        public Builder setData(String data)
        {
            if (!TextUtils.isEmpty(data) && !"none".equals(data))
            {
                String decoded = StringUtil.decode(data);
                info.data = decoded;
                JSONObject extendJson = parseJson(decoded);
                info.cgExtra = extractOthersExtra(extendJson);
                info.yybInfo = YybInfo.fromJson(extendJson);
                info.yybIdentityInfo = YybIdentityInfo.fromJson(extendJson);
                return this;
            }
            info.data = "";
            return this;
        }

        public Builder setProxyCode(String proxyCode)
        {
            info.proxyCode = proxyCode;
            return this;
        }

        public Builder setRefreshToken(String refreshToken)
        {
            info.refreshToken = refreshToken;
            return this;
        }

        /**
         * Example: 0 maps to QQ, 1 to WX, and any other value such as 2 or -1 to None. The raw
         * number is kept in loginChannel.
         */
        public Builder setLoginChannel(int loginChannel)
        {
            info.loginChannel = loginChannel;
            switch (loginChannel)
            {
                case 0:
                    info.platform = ePlatform.QQ;
                    break;
                case 1:
                    info.platform = ePlatform.WX;
                    break;
                default:
                    info.platform = ePlatform.None;
                    break;
            }
            return this;
        }

        /**
         * Never returns null: empty text gives an empty object, and a parse failure is logged and
         * also gives an empty object.
         */
        private JSONObject parseJson(String str)
        {

            if (TextUtils.isEmpty(str))
            {
                return new JSONObject();
            }
            JSONObject json;
            try
            {
                json = new JSONObject(str);
            }
            catch (Exception e)
            {
                YSDKLog.error("YSDK", e.getMessage());
                json = new JSONObject();
            }

            return json;
        }

        /**
         * optString yields an empty string for a missing key, which is then replaced by the
         * literal "none".
         */
        private String extractOthersExtra(JSONObject extendJson)
        {
            String othersExtra = extendJson.optString("others_extra");

            if (TextUtils.isEmpty(othersExtra))
            {
                othersExtra = "none";
            }

            return othersExtra;
        }

        /**
         * Marks the info valid without checking any field, so a builder with no setters still
         * yields a valid info.
         */
        public CGInfo build()
        {
            info.valid = true;
            return info;
        }

    }

}

package com.tencent.ysdk.shell;

import androidx.annotation.NonNull;

/**
 * GET request to /hope/judgeTiming. Both success and error hand the callback a
 * JudgeTimingResponse.
 */
public class JudgeTimingRequest extends BaseHttpRequest {

    private JudgeTimingParams params;

    public JudgeTimingRequest(@NonNull JudgeTimingParams params,
                       LoginCallback callback
    )
    {
        super("/hope/judgeTiming");
        this.params = params;
        this.callback = callback;
    }

    private LoginCallback callback;

    @Override
    protected void onResponse(int code, HttpResponse resp)
    {

        // Success and error both build a LoginResult, so the callback sees a single result type. A
        // null callback is allowed.
        LoginResult loginResult = new JudgeTimingResponse();
        loginResult.parse(code, resp);
        if (callback != null)
        {
            callback.onCallback(loginResult);
        }
    }

    @Override
    protected void onError(int code, String msg)
    {

        LoginResult loginResult = new JudgeTimingResponse();
        loginResult.parseError(code, msg);

        if (callback != null)
        {
            callback.onCallback(loginResult);
        }
    }

    /**
     * Builds the query "?context=..&factType=..&duration=..&visitor_switch=..". For example,
     * factType 2 and duration 30 give "factType=2&duration=30".
     */
    @Override
    protected String buildUrl()
    {

        String url;
        StringBuilder CGILogin = new StringBuilder();
        CGILogin.append("?");

        CGILogin.append("context");
        CGILogin.append("=");
        CGILogin.append(UrlUtil.encode(params.context));
        CGILogin.append("&");

        CGILogin.append("factType");
        CGILogin.append("=");
        CGILogin.append(UrlUtil.encode(String.valueOf(params.factType)));
        CGILogin.append("&");

        CGILogin.append("duration");
        CGILogin.append("=");
        CGILogin.append(UrlUtil.encode(String.valueOf(params.duration)));
        CGILogin.append("&");

        CGILogin.append("visitor_switch");
        CGILogin.append("=");
        // visitor_switch is the last field, so no '&' follows it. The common params are appended
        // straight after its value.
        CGILogin.append(UrlUtil.encode(String.valueOf(params.visitorSwitch)));

        String param;
        try
        {
            param = buildCommonParams(params.openId, params.token);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            YSDKLog.error("YSDK_DOCTOR", "获取URL通用参数异常");
            // If the common params cannot be built, the URL is "".
            return "";
        }

        // Only the request-specific part is logged, before the common params are appended.
        YSDKLog.log(CGILogin.toString());
        url = getBaseUrl() + CGILogin.append(param).toString();

        return url;
    }
}

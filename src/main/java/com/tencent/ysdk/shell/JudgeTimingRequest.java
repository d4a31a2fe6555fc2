/*
 * Builds a GET-style URL for the /hope/judgeTiming path. context, factType, duration and
 * visitor_switch are URL-encoded as query parameters, followed by the common parameters built from
 * openId and token. A normal response and an error are both turned into a JudgeTimingResponse and
 * passed to the callback if one was given.
 */
package com.tencent.ysdk.shell;

import androidx.annotation.NonNull;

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

    /**
     * Declared after the constructor but assigned in it; when null, results are dropped.
     */
    private LoginCallback callback;

    @Override
    protected void onResponse(int code, HttpResponse resp)
    {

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

    @Override
    protected String buildUrl()
    {

        StringBuilder query = new StringBuilder();
        query.append("?");

        query.append("context");
        query.append("=");
        query.append(UrlUtil.encode(params.context));
        query.append("&");

        query.append("factType");
        query.append("=");
        query.append(UrlUtil.encode(String.valueOf(params.factType)));
        query.append("&");

        query.append("duration");
        query.append("=");
        query.append(UrlUtil.encode(String.valueOf(params.duration)));
        query.append("&");

        query.append("visitor_switch");
        query.append("=");
        query.append(UrlUtil.encode(String.valueOf(params.visitorSwitch)));

        // If the common parameters cannot be built, the error is logged and an empty URL is
        // returned instead of a partial one.
        String param;
        try
        {
            param = buildCommonParams(params.openId, params.token);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            YSDKLog.error("YSDK_DOCTOR", "获取URL通用参数异常");
            return "";
        }

        // Only the request-specific part is logged, before the common parameters are added.
        YSDKLog.log(query.toString());
        // No & is inserted before param; it is joined straight onto the visitor_switch value.
        return getBaseUrl() + query.append(param).toString();
    }
}

/*
 * Builds a request to the scan-code login path. Both successful and failed responses are parsed
 * into a WXScanLoginResponse that is passed to the callback. The URL carries the app id, the
 * URL-encoded scope and the nonce, followed by the common parameters.
 */
package com.tencent.ysdk.shell;


import java.net.URLEncoder;

/**
 * 微信扫码登录
 */
public class WxScanCodeLoginRequest extends BaseHttpRequest {
    String appId;
    String scope;
    String nonceStr;

    /**
     * 回调
     */
    private LoginCallback callback;


    public WxScanCodeLoginRequest(String host, String appId, String sceneInfo,
            String nonceStr, String timeStamp, LoginCallback callback) {
        super("/auth/wx_scan_code_login");

        this.appId = appId;
        // The scene info is sent as the scope parameter.
        this.scope = sceneInfo;
        this.nonceStr = nonceStr;
        this.callback = callback;

        this.specialRequest = true;
    }

    /**
     * 成功回调
     *
     * @param status HTTP状态
     * @param result 返回的结果
     */
    @Override
    protected void onResponse(int status, HttpResponse result) {
        // Success and error both build the same response type, so the callback handles both
        // through one result object. With a null callback the result is dropped.
        LoginResult loginResult = new WXScanLoginResponse();
        loginResult.parse(status, result);

        if (this.callback != null) {
            this.callback.onCallback(loginResult);
        }
    }

    /**
     * 失败回调
     *
     * @param status HTTP状态
     * @param description 错误描述
     */
    @Override
    protected void onError(int status, String description) {
        LoginResult loginResult = new WXScanLoginResponse();
        loginResult.parseError(status, description);

        if (this.callback != null) {
            this.callback.onCallback(loginResult);
        }
    }

    @Override
    protected String buildUrl() {
        StringBuilder sb = new StringBuilder();
        try {
            // For example, appId a, scope "x y" and nonce n give
            // ?openappid=a&scope=x+y&noncestr=n, and then the common parameters are appended.
            sb.append("?");
            sb.append("openappid").append("=").append(appId).append("&");
            sb.append("scope").append("=").append(URLEncoder.encode(scope, "UTF-8")).append("&");
            sb.append("noncestr").append("=").append(nonceStr);
            YSDKLog.debug(sb.toString());
            String commonUrlParams = buildCommonParams("", "");
            return getBaseUrl() + sb.append(commonUrlParams).toString();
        } catch (Exception e) {
            e.printStackTrace();
            YSDKLog.error("YSDK_DOCTOR", "获取URL通用参数异常");
            return "";
        }
    }
}

package com.tencent.ysdk.shell;

import com.tencent.ysdk.shell.framework.AppContext;

/**
 * A GET request to a path under the base address. HttpRequestDispatcher sends it and hands back
 * the parsed answer (onResponse) or the failure (onError).
 */
public abstract class BaseHttpRequest {
    private final String path;
    /** Set by requests made before a user is logged in. */
    protected boolean specialRequest;

    protected BaseHttpRequest(String path) {
        this.path = path;
    }

    /** The base address and this request's path. */
    protected String getBaseUrl() {
        return AppContext.getInstance().getBaseUrl() + path;
    }

    /** The parameters every request carries, each starting with "&". */
    protected String buildCommonParams(String openId, String token) throws Exception {
        AppContext context = AppContext.getInstance();
        return "&openid=" + UrlUtil.encode(openId)
                + "&token=" + UrlUtil.encode(token)
                + "&channel=" + UrlUtil.encode(context.getChannelId())
                + "&offerid=" + UrlUtil.encode(context.getOfferId())
                + "&version=" + UrlUtil.encode(context.getVersion())
                + "&timestamp=" + System.currentTimeMillis() / 1000;
    }

    protected abstract String buildUrl();

    protected abstract void onResponse(int code, HttpResponse resp);

    protected abstract void onError(int code, String msg);
}

/*
 * One method per outcome: an anti-addiction result, a retry with error code, visitor login, or
 * registration state.
 */
package com.tencent.ysdk.shell;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

/**
 * How a visitor's real-name check ends.
 */
public interface RealNameCallback {
    void onAntiAddictResult(AntiAddictRet antiAddictRet);
    void onRetry(int errorCode);
    void onVisitorLogin();
    void onNotRegisterRealName();
    void onNeedRegisterRealName();
}

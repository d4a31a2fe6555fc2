package com.tencent.ysdk.shell;

/**
 * Whether the current user is a visitor, who logs in without a real-name check.
 */
public class VisitorManager {
    private static final VisitorManager instance = new VisitorManager();
    private boolean visitor;

    public static VisitorManager getInstance() {
        return instance;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void clearVisitor() {
        visitor = false;
    }

    /**
     * True when the login is handled here through the callback: a visitor logs in as a visitor.
     * False leaves the login to the caller.
     */
    public boolean checkVisitorLogin(String openId, String token, RealNameCallback callback, boolean clearVisitorOnFail) {
        if (!visitor) {
            return false;
        }
        callback.onVisitorLogin();
        return true;
    }
}

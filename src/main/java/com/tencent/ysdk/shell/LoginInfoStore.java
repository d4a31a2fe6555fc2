/*
 * Holds a package name and login flag in static fields behind one class lock, so readers see the
 * latest writes; reset returns both to empty and false.
 */
package com.tencent.ysdk.shell;

/**
 * The login state handed over with the login parameters.
 */
public class LoginInfoStore {
    private static String packageName = "";
    private static boolean login;

    public static synchronized void reset() {
        packageName = "";
        login = false;
    }

    public static synchronized void setPackageName(String name) {
        packageName = name;
    }

    public static synchronized void setLogin(boolean isLogin) {
        login = isLogin;
    }

    public static synchronized String getPackageName() {
        return packageName;
    }

    public static synchronized boolean isLogin() {
        return login;
    }
}

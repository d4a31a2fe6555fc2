package com.tencent.ysdk.shell;

/**
 * Finds the OkHttp and Okio libraries on the class path and their versions ("none" when absent).
 */
public class OkHttpLoader {
    public static String okHttpVersion = "none";
    public static String okioVersion = "none";

    public static void loadVersions() {
        okHttpVersion = versionOf("okhttp3.OkHttpClient");
        okioVersion = versionOf("okio.Okio");
    }

    /** Loads OkHttp's client class, then reads the versions again. */
    public static void dynamicLoad() {
        try {
            Class.forName("okhttp3.OkHttpClient");
            YSDKLog.debug("YSDK.OkHttpLoader", "okhttp loaded");
        } catch (Throwable e) {
            YSDKLog.error("YSDK.OkHttpLoader", "okhttp not found");
        }
        loadVersions();
    }

    private static String versionOf(String className) {
        try {
            Package pkg = Class.forName(className).getPackage();
            String version = pkg == null ? null : pkg.getImplementationVersion();
            return version == null ? "unknown" : version;
        } catch (Throwable e) {
            return "none";
        }
    }
}

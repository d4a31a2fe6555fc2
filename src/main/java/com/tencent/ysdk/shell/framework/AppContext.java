package com.tencent.ysdk.shell.framework;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.ysdk.shell.ModuleManager;
import com.tencent.ysdk.shell.MsgBoxModule;
import com.tencent.ysdk.shell.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The shell's environment: the app context, the current activity, worker loopers, the channel and
 * offer ids, the version and the server's base address.
 */
public class AppContext {
    private static final String VERSION = "1.0.0";
    private static final String NO_CHANNEL = "00000000";
    private static final AppContext instance = new AppContext();
    private final Map<Integer, HandlerThread> workers = new HashMap<>();
    private Context context;
    private Activity activity;
    private String channelId = NO_CHANNEL;
    private String offerId = "";
    private String baseUrl = "";

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Called by whoever starts the shell, with the game activity and the ids the channel gives. It
     * registers the shell's message box module.
     */
    public void init(Activity activity, String channelId, String offerId) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.channelId = channelId;
        this.offerId = offerId;
        ModuleManager.getInstance().registerModule("msgBox", new MsgBoxModule());
    }

    /** The setting for the server's base address. */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The looper of worker thread number index, started on first use. */
    public synchronized Looper getLooper(int index) {
        HandlerThread worker = workers.get(index);
        if (worker == null) {
            worker = new HandlerThread("YSDK-worker-" + index);
            worker.start();
            workers.put(index, worker);
        }
        return worker.getLooper();
    }

    public String getChannelId() {
        return channelId;
    }

    /** The channel of the APK that was installed. */
    public String getSourceChannelId() {
        return channelId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getVersion() {
        return VERSION;
    }

    /** Empty or the no-channel placeholder. */
    public boolean isInvalidChannel(String channel) {
        return TextUtil.isEmpty(channel) || NO_CHANNEL.equals(channel);
    }
}

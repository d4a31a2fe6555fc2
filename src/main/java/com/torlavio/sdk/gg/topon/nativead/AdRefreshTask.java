package com.torlavio.sdk.gg.topon.nativead;

import android.os.Handler;
import android.os.Looper;

import com.torlavio.sdk.MARSDK;

/**
 * Refreshes the native banner every 30 seconds while it is shown. Its PauseResumeCallback, registered
 * with MARSDK, pauses the timer with the activity and resumes it with the time that remains.
 */
class AdRefreshTask {
    static final long REFRESH_INTERVAL = 30000L;

    final NativeBannerAd owner;
    boolean running;
    Handler handler;
    long pausedAt;
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            owner.refresh();
        }
    };

    AdRefreshTask(NativeBannerAd owner) {
        this.owner = owner;
        MARSDK.getInstance().setActivityCallback(new PauseResumeCallback(this));
    }

    void start() {
        stop();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        running = true;
        pausedAt = 0L;
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
    }

    void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }
}

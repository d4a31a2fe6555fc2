/*
 * Pauses and resumes an AdRefreshTask's pending refresh with the activity lifecycle. onPause
 * records the time and cancels the runnable; onResume reposts it with the rest of the interval, or
 * at once if the pause was longer.
 */
package com.torlavio.sdk.gg.topon.nativead;

import com.torlavio.sdk.ActivityCallbackAdapter;

import java.util.Calendar;

class PauseResumeCallback extends ActivityCallbackAdapter {

    final AdRefreshTask owner;

    PauseResumeCallback(AdRefreshTask adRefreshTask) {
        super();
        owner = adRefreshTask;
    }

    @Override
    public void onPause() {
        if (owner.running) {
            if (owner.handler != null) {
                owner.pausedAt = Calendar.getInstance().getTime().getTime();
                owner.handler.removeCallbacks(owner.refreshRunnable);
            }
        }
    }

    @Override
    public void onResume() {
        // A pausedAt of 0 means no pause was recorded, so nothing is posted.
        if (owner.running && owner.handler != null && owner.pausedAt != 0L) {
            long timespanSincePaused = Calendar.getInstance().getTime().getTime() - owner.pausedAt;
            // If the interval were 30000 ms and the pause lasted 10000 ms, the refresh would be
            // posted 20000 ms later.
            if (timespanSincePaused <= AdRefreshTask.REFRESH_INTERVAL) {
                owner.handler.postDelayed(owner.refreshRunnable, AdRefreshTask.REFRESH_INTERVAL - timespanSincePaused);
            } else {
                owner.handler.postDelayed(owner.refreshRunnable, 0L);
            }
        }
    }

}

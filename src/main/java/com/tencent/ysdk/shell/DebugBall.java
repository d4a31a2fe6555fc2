/*
 * Keeps one process-wide instance that adds a red labelled text view at the right edge, vertically
 * centred, of the current activity's content.
 */
package com.tencent.ysdk.shell;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.ysdk.shell.framework.AppContext;

/**
 * A small "DEBUG" ball over the current activity, shown once.
 */
public class DebugBall {
    private static final DebugBall instance = new DebugBall();
    private TextView ball;

    public static DebugBall getInstance() {
        return instance;
    }

    public void show() {
        Activity activity = AppContext.getInstance().getActivity();
        // Skips when no activity is available or the ball is still attached to a parent, so
        // repeated calls do not stack balls; once its parent drops it, the next call builds a new
        // one.
        if (activity == null || (ball != null && ball.getParent() != null)) {
            return;
        }
        ball = new TextView(activity);
        ball.setText("DEBUG");
        ball.setTextColor(Color.WHITE);
        ball.setBackgroundColor(Color.parseColor("#FFD32F2F"));
        ball.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        activity.addContentView(ball, params);
    }
}

package com.torlavio.sdk.gg.topon;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the current display.
 */
public class DisplayHelper {
    private static final DisplayHelper instance = new DisplayHelper();

    public static DisplayHelper getInstance() {
        return instance;
    }

    public int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for the channel SDK's ad control: it drives the project's reward video slot.
package com.torlavio.sdk.gg;

import android.util.Log;

public class MARGgPlatform {
    private static MARGgPlatform instance;

    public static MARGgPlatform getInstance() {
        if (instance == null) {
            instance = new MARGgPlatform();
        }
        return instance;
    }

    public boolean getVideoFlag() {
        return false;
    }

    public void showVideo() {
        Log.d("MARSDK-AD", "showVideo");
    }
}

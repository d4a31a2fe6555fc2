// Stand-in for the channel SDK's ad control switch: the free flag is off; a request for ad control
// makes MARGgPlatform init and load its reward video slot.
package com.torlavio.sdk.gg.control;

import android.util.Log;

import com.torlavio.sdk.gg.MARGgPlatform;

public class MggControl {
    private static MggControl instance;

    public static MggControl getInstance() {
        if (instance == null) {
            instance = new MggControl();
        }
        return instance;
    }

    public boolean getFreeFlag() {
        return false;
    }

    public void reqAdControlInfo() {
        Log.d("MARSDK-AD", "reqAdControlInfo");
        MARGgPlatform.getInstance().init();
    }
}

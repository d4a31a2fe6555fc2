// Stand-in for the channel SDK's ad platform: it drives the project's reward video slot (init,
// load, show) the way the channel's host does.
package com.torlavio.sdk.gg;

import android.util.Log;

import com.torlavio.sdk.gg.topon.nativead.RewardVideoAd;

public class MARGgPlatform {
    private static final String REWARD_VIDEO_PLACEMENT = "reward_video";
    private static MARGgPlatform instance;
    private RewardVideoAd rewardVideoAd;

    public static MARGgPlatform getInstance() {
        if (instance == null) {
            instance = new MARGgPlatform();
        }
        return instance;
    }

    public void init() {
        Log.d("MARSDK-AD", "init reward video slot");
        rewardVideoAd = new RewardVideoAd();
        rewardVideoAd.init();
        rewardVideoAd.load(REWARD_VIDEO_PLACEMENT);
    }

    public boolean getVideoFlag() {
        return rewardVideoAd != null && rewardVideoAd.isLoaded();
    }

    public void showVideo() {
        Log.d("MARSDK-AD", "showVideo");
        rewardVideoAd.show();
    }
}

/*
 * Loads and shows a rewarded video through ATRewardVideoAd, and RewardVideoListener reports its
 * events. The rewarded flag is set when the library grants the reward. finishResult reads the flag
 * when the video closes or cannot be shown, turns it into a result and resets it.
 */
package com.torlavio.sdk.gg.topon.nativead;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKTools;
import com.torlavio.sdk.gg.topon.BaseAd2;

public class RewardVideoAd extends BaseAd2 {
    ATRewardVideoAd rewardVideoAd;
    private String placementId;
    boolean rewarded = false;

    /**
     * Reports code 100 with "1" or "0" to MARSDK and the boolean to onResult, then clears the flag
     * so the next show starts unrewarded.
     */
    final void finishResult()
    {
        MARSDK.getInstance().onResult(100,rewarded ? "1" : "0");
        onResult(rewarded);
        rewarded = false;
    }

    @Override
    protected void doInit() {
        super.doInit();
    }

    @Override
    protected void doHide() {
        onHide();
    }

    @Override
    protected void doLoad(String placementId) {
        this.placementId = placementId;
        // Reset on each load so a reward from an earlier show cannot carry into this one.
        rewarded = false;
        rewardVideoAd = new ATRewardVideoAd(MARSDK.getInstance().getContext(), placementId);
        rewardVideoAd.setAdListener(new RewardVideoListener(this));
        rewardVideoAd.load();
    }

    /* 展示广告 */
    @Override
    protected void doShow() {
        /** 设置scenario */
        if (!SDKTools.isNullOrEmpty(getScenario())) {
            ATRewardVideoAd.entryAdScenario(placementId,getScenario());
        }

        if (rewardVideoAd.isAdReady()) {
            if (!SDKTools.isNullOrEmpty(getScenario())) {
                rewardVideoAd.show(MARSDK.getInstance().getContext(), getScenario());
            } else {
                rewardVideoAd.show(MARSDK.getInstance().getContext());
            }
        } else {
            // An ad that is not ready still produces a result: a failed show, then "0" through
            // finishResult unless the flag is already set.
            onShow(false,"isReady is false");
            finishResult();
        }
    }

}

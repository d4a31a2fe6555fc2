/*
 * Forwards rewarded video callbacks to RewardVideoAd. onReward only sets the flag. The result is
 * sent on close through finishResult, or directly as a failure when playback fails.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.torlavio.sdk.MARSDK;

class RewardVideoListener implements ATRewardVideoListener {
    final RewardVideoAd rewardAd;
    RewardVideoListener(RewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        // checkAdStatus is null-checked here, so a load with no status still reports success, just
        // without ad info.
        if (rewardAd.rewardVideoAd.checkAdStatus() != null) {
            rewardAd.setAdInfo(rewardAd.rewardVideoAd.checkAdStatus().getATTopAdInfo());
        }
        rewardAd.onLoad(true,null);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.e("MARSDK-AD", "onRewardedVideoAdFailed:");
        rewardAd.onLoad(false,adError.toString());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        rewardAd.setAdInfo(atAdInfo);
        rewardAd.onShow(true,null);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.d("MARSDK-AD", "onRewardedVideoAdPlayEnd");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.e("MARSDK-AD", "onRewardedVideoAdPlayFailed:");
        rewardAd.onShow(false,adError.toString());
        // A playback failure reports a failed result to the owner and code 100 with "0" to MARSDK
        // directly, without going through finishResult.
        rewardAd.onResult(false);

        MARSDK.getInstance().onResult(100,"0");
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.d("MARSDK-AD", "onRewardedVideoAdClosed:");
        rewardAd.hide();

        // hide runs before the result, so the owner's hide is reported before the reward outcome.
        rewardAd.finishResult();
        rewardAd.rewarded = false;
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        rewardAd.onClick();
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "Reward onUserEarnedReward " + atAdInfo.getAdNetworkType());
        // Only marks the reward; nothing is reported until the close callback calls finishResult.
        rewardAd.rewarded = true;
    }
}

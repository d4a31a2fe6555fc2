// Stand-in for the ad SDK: the app's own renderer of a native ad.
package com.anythink.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo);
}

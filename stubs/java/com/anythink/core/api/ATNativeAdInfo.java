// Stand-in for the ad SDK: a native ad as the app sees it.
package com.anythink.core.api;

public interface ATNativeAdInfo {
    IATThirdPartyMaterial getAdMaterial();

    void prepare(AdPrepareInfo adPrepareInfo);

    /** The views of a self-rendered ad. */
    class AdPrepareInfo {
    }

    /** Controls a shown ad. */
    interface AdController {
    }
}

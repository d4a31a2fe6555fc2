// Stand-in for the ad SDK: makes the app-facing info of an ad, naming the placement that a mix ad
// was requested for.
package com.anythink.core.common.base;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.mix.ad.MixNativeAd;

public class AdInfoFactory {
    public static ATAdInfo create(BaseAd baseAd, ATBaseAdAdapter adapter) {
        if (baseAd instanceof MixNativeAd && ((MixNativeAd) baseAd).getAdRequest() != null) {
            return new ATAdInfo(((MixNativeAd) baseAd).getAdRequest().placementId);
        }
        return new ATAdInfo(null);
    }
}

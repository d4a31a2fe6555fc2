// Stand-in for the ad SDK: makes the app-facing info of an ad.
package com.anythink.core.common.base;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;

public class AdInfoFactory {
    public static ATAdInfo create(BaseAd baseAd, ATBaseAdAdapter adapter) {
        return new ATAdInfo(String.valueOf(baseAd));
    }
}

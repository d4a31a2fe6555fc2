// Stand-in for the ad SDK: show callbacks and params kept per placement id.
package com.anythink.basead.mixad;

import com.anythink.basead.mixad.view.params.MixAdParams;
import com.anythink.core.common.mix.view.api.MixAdViewProvider;

import java.util.HashMap;
import java.util.Map;

public class MixAdManager {
    private static final MixAdManager instance = new MixAdManager();
    private final Map<String, MixAdViewProvider.AdShowCallback> showCallbacks = new HashMap<>();
    private final Map<String, MixAdParams> params = new HashMap<>();

    public static MixAdManager getInstance() {
        return instance;
    }

    public void putShowCallback(String placementId, MixAdViewProvider.AdShowCallback callback) {
        showCallbacks.put(placementId, callback);
    }

    public MixAdViewProvider.AdShowCallback getShowCallback(String placementId) {
        return showCallbacks.get(placementId);
    }

    public void putParams(String placementId, MixAdParams mixAdParams) {
        params.put(placementId, mixAdParams);
    }

    public MixAdParams getParams(String placementId) {
        return params.get(placementId);
    }
}

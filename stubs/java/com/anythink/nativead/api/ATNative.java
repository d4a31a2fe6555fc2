// Stand-in for the ad SDK's native loader: a request loads a stand-in ad at once; getNativeAd
// hands the loaded ad out once.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenario) {
        Log.d("ATSDK", "native " + placementId + " scenario " + scenario);
    }

    public void setLocalExtra(Map<String, Object> extra) {
        Log.d("ATSDK", "native " + placementId + " extra " + extra);
    }

    public void makeAdRequest() {
        loaded = new NativeAd(placementId);
        listener.onNativeAdLoaded();
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}

// Stand-in for the ad SDK: makes and shows mix ad views.
package com.anythink.core.common.mix.view.api;

import android.app.Activity;

import com.anythink.core.basead.params.AdShowParams;

public interface MixAdViewProvider {
    MixAdView createView();

    void show(Activity activity, AdShowParams showParams, AdShowCallback callback);

    /** Told how a full-screen show went. */
    interface AdShowCallback {
    }
}

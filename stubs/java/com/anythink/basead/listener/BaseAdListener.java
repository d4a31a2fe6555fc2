// Stand-in for the ad SDK: a banner or splash ad's close and show failure; each does nothing unless overridden.
package com.anythink.basead.listener;

import com.anythink.basead.entity.AdError;

public class BaseAdListener {
    public void onAdClosed() {}
    public void onShowFailed(AdError error) {}
}

// Stand-in for the ad SDK: a full-screen or banner ad's events; each does nothing unless overridden.
package com.anythink.basead.listener;

import com.anythink.basead.entity.AdError;

public class BaseAdListener {
    public void onAdShow(AdEvent adEvent) {}
    public void onAdClick(AdEvent adEvent) {}
    public void onAdClosed() {}
    public void onShowFailed(AdError error) {}
}

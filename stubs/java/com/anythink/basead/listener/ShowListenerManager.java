// Stand-in for the ad SDK: show listeners kept per placement id, for the ad activity to report to.
package com.anythink.basead.listener;

import com.anythink.basead.entity.AdError;

import java.util.HashMap;
import java.util.Map;

public class ShowListenerManager {
    private static final ShowListenerManager instance = new ShowListenerManager();
    private final Map<String, ShowListener> listeners = new HashMap<>();

    public static ShowListenerManager getInstance() {
        return instance;
    }

    public void addListener(String placementId, ShowListener listener) {
        listeners.put(placementId, listener);
    }

    public ShowListener getListener(String placementId) {
        return listeners.get(placementId);
    }

    public void removeListener(String placementId) {
        listeners.remove(placementId);
    }

    /** What happens to a full-screen show. */
    public interface ShowListener {
        void onAdShow(AdEvent adEvent);
        void onShowFailed(AdError adError);
        void onRewarded();
        void onVideoStart();
        void onVideoEnd();
        void onAdClosed();
        void onAdClick(AdEvent adEvent);
        void onDeeplinkCallback(boolean deeplinkSuccess);
    }
}

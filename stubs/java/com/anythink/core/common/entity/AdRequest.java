// Stand-in for the ad SDK: one ad request, for a placement.
package com.anythink.core.common.entity;

public class AdRequest<T> {
    public final String placementId;

    public AdRequest(String placementId) {
        this.placementId = placementId;
    }
}

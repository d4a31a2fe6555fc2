// Stand-in for the ad SDK: one bidding request of a placement.
package com.anythink.core.common.model;

import java.util.Map;

public class BiddingRequestInfo {
    public String placementId;
    public int bidFloorMode;
    public Map<String, Double> dynamicBidFloors;
    public double curMaxCachePrice;
}

/*
 * Fills a bidding request JSON with the ad format, source and network ids, bid floor, optional
 * test flag and placement floor. The floor comes from resolveBidFloor, which may also write the
 * chosen value back into the ad source.
 */
package com.anythink.core.bidding.floor;

import com.anythink.core.common.model.AdSourceSetting;
import com.anythink.core.common.model.BiddingRequestInfo;
import com.anythink.core.common.runtime.SdkRuntime;

import org.json.JSONObject;

public final class BiddingParamsUtil {
    public static void putBiddingParams(JSONObject params, String adFormat, AdSourceSetting adSource, BiddingRequestInfo requestInfo) {
        if (params != null) {
            try {
                // A format id of -1 sends the caller's adFormat string; any other id is sent as
                // its decimal string.
                if (adSource.getAdFormatId() == -1) {
                    params.put("ad_format", adFormat);
                } else {
                    params.put("ad_format", String.valueOf(adSource.getAdFormatId()));
                }
                params.put("ad_source_id", adSource.getAdSourceId());
                params.put("nw_firm_id", adSource.getNetworkFirmId());
                params.put("bidfloor", resolveBidFloor(requestInfo, adSource));
                if (SdkRuntime.getInstance().isTestMode()) {
                    params.put("test", 1);
                }
                params.put("p_bidfloor", adSource.getPlacementBidFloor());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static double resolveBidFloor(BiddingRequestInfo requestInfo, AdSourceSetting adSource) {
        // Mode 8 takes the bid floor from the per-source dynamic floor map
        if (requestInfo.bidFloorMode == 8) {
            Double dynamicFloor = requestInfo.dynamicBidFloors != null ? requestInfo.dynamicBidFloors.get(adSource.getAdSourceId()) : null;
            // A missing map or entry yields 0.0 and leaves the source's stored floor unchanged.
            double bidFloor = dynamicFloor != null ? dynamicFloor.doubleValue() : 0.0d;
            if (dynamicFloor != null) {
                adSource.setBidFloor(bidFloor);
            }
            return bidFloor;
        }
        double originBidFloor = adSource.getOriginBidFloor();
        // Example: origin 0.5, cache price 0.8 and switch 1 store and return 0.8; a cache price of
        // 0 or any other switch value returns 0.5 without storing.
        if (requestInfo.curMaxCachePrice <= 0.0d || adSource.getCacheFloorSwitch() != 1) {
            return originBidFloor;
        }
        // Raise the bid floor to the highest cached price
        double max = Math.max(originBidFloor, requestInfo.curMaxCachePrice);
        adSource.setBidFloor(max);
        return max;
    }
}

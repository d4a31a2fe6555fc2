/*
 * Tests how BiddingParamsUtil fills a bidding request JSON and picks the bid floor from an
 * AdSourceSetting and a BiddingRequestInfo. They cover the raise from the cached price, its on/off
 * switch, the per-source dynamic mode and the test-mode flag. resolveBidFloor also writes its
 * result back into the source, and several asserts check that.
 */
package com.anythink.core.bidding.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.anythink.core.common.model.AdSourceSetting;
import com.anythink.core.common.model.BiddingRequestInfo;
import com.anythink.core.common.runtime.SdkRuntime;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BiddingParamsUtilTest {

    /**
     * Builds a request for placement p1 whose only varied input is the highest cached price.
     */
    static BiddingRequestInfo request(double curMaxCachePrice) {
        BiddingRequestInfo request = new BiddingRequestInfo();
        request.placementId = "p1";
        request.curMaxCachePrice = curMaxCachePrice;
        return request;
    }

    @Test
    public void paramsCarryFormatSourceAndRaisedFloor() throws Exception {
        // As the asserts below read them, the arguments are id src1, firm 8, format override -1,
        // origin floor 1.5, p floor 2.0 and switch 1.
        AdSourceSetting source = new AdSourceSetting("src1", 8, -1, 1.5, 2.0, 1);
        JSONObject params = new JSONObject();
        BiddingParamsUtil.putBiddingParams(params, "banner", source, request(3.0));
        assertEquals("banner", params.getString("ad_format"));
        assertEquals("src1", params.getString("ad_source_id"));
        assertEquals(8, params.getInt("nw_firm_id"));
        // The cached 3.0 beats the 1.5 origin floor, so bidfloor becomes 3.0 and is stored on the
        // source, while p_bidfloor keeps 2.0.
        assertEquals(3.0, params.getDouble("bidfloor"), 0);
        assertEquals(2.0, params.getDouble("p_bidfloor"), 0);
        assertFalse(params.has("test"));
        assertEquals(3.0, source.getBidFloor(), 0);

        // Test mode is a global runtime flag, so it is reset in finally to keep other tests
        // unaffected.
        SdkRuntime.getInstance().setTestMode(true);
        try {
            AdSourceSetting withFormat = new AdSourceSetting("src2", 8, 2, 1.5, 2.0, 1);
            BiddingParamsUtil.putBiddingParams(params, "banner", withFormat, request(0));
            // A format override other than -1 replaces the format string and is written as text.
            assertEquals("2", params.getString("ad_format"));
            assertEquals(1, params.getInt("test"));
        } finally {
            SdkRuntime.getInstance().setTestMode(false);
        }
    }

    @Test
    public void cachedPriceRaisesFromTheOriginFloorOnlyWithTheSwitchOn() {
        AdSourceSetting source = new AdSourceSetting("src1", 8, -1, 1.5, 0, 1);
        // With the switch on, the floor is the larger of the cached price and the origin: 2.0
        // against 1.5 gives 2.0, and 1.0 against 1.5 gives 1.5.
        assertEquals(2.0, BiddingParamsUtil.resolveBidFloor(request(2.0), source), 0);
        assertEquals(1.5, BiddingParamsUtil.resolveBidFloor(request(1.0), source), 0);

        AdSourceSetting off = new AdSourceSetting("src2", 8, -1, 1.5, 0, 0);
        // With the switch off, the cached 3.0 is ignored and the source floor stays 1.5.
        assertEquals(1.5, BiddingParamsUtil.resolveBidFloor(request(3.0), off), 0);
        assertEquals(1.5, off.getBidFloor(), 0);
    }

    @Test
    public void dynamicModeTakesThePerSourceFloor() {
        AdSourceSetting source = new AdSourceSetting("src1", 8, -1, 1.5, 0, 1);
        BiddingRequestInfo request = request(9.0);
        // Mode 8 reads the floor from dynamicBidFloors by source id. It ignores the cached 9.0 and
        // the origin, and stores the result on the source.
        request.bidFloorMode = 8;
        request.dynamicBidFloors = Map.of("src1", 4.5);
        assertEquals(4.5, BiddingParamsUtil.resolveBidFloor(request, source), 0);
        assertEquals(4.5, source.getBidFloor(), 0);

        AdSourceSetting missing = new AdSourceSetting("src9", 8, -1, 1.5, 0, 1);
        // A source missing from the map gets 0.0 back, but its stored floor is left at 1.5.
        assertEquals(0.0, BiddingParamsUtil.resolveBidFloor(request, missing), 0);
        assertEquals(1.5, missing.getBidFloor(), 0);
    }
}

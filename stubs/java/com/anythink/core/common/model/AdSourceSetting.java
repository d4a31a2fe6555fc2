// Stand-in for the ad SDK: one ad source of a placement, with its bid floor as first given and as set since.
package com.anythink.core.common.model;

public class AdSourceSetting {
    private final String adSourceId;
    private final int networkFirmId;
    private final int adFormatId;
    private final double originBidFloor;
    private final double placementBidFloor;
    private final int cacheFloorSwitch;
    private double bidFloor;

    public AdSourceSetting(String adSourceId, int networkFirmId, int adFormatId, double bidFloor, double placementBidFloor, int cacheFloorSwitch) {
        this.adSourceId = adSourceId;
        this.networkFirmId = networkFirmId;
        this.adFormatId = adFormatId;
        this.originBidFloor = bidFloor;
        this.bidFloor = bidFloor;
        this.placementBidFloor = placementBidFloor;
        this.cacheFloorSwitch = cacheFloorSwitch;
    }

    public String getAdSourceId() { return adSourceId; }
    public int getNetworkFirmId() { return networkFirmId; }
    public int getAdFormatId() { return adFormatId; }
    public double getOriginBidFloor() { return originBidFloor; }
    public double getPlacementBidFloor() { return placementBidFloor; }
    public int getCacheFloorSwitch() { return cacheFloorSwitch; }
    public double getBidFloor() { return bidFloor; }
    public void setBidFloor(double bidFloor) { this.bidFloor = bidFloor; }

    @Override
    public String toString() {
        return "AdSourceSetting{adSourceId=" + adSourceId + ", bidFloor=" + bidFloor + "}";
    }
}

/*
 * Gson serializes this holder field by field into the BANNER_GROUP_VIEW event, so the field names
 * are the JSON keys.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A banner group seen on a page, with its banners.
 */
public class BannerGroupViewModel {
    private String group;
    /**
     * Each element becomes a nested JSON object in the event.
     */
    private java.util.List<InternalBannerModel> banners;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public java.util.List<InternalBannerModel> getBanners() {
        return banners;
    }

    public void setBanners(java.util.List<InternalBannerModel> banners) {
        this.banners = banners;
    }
}

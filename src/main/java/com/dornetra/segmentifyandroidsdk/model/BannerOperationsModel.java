/*
 * Gson turns this holder into the BANNER_OPERATIONS event body. Each field name becomes a JSON
 * key, and fields left null are dropped from the body.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A banner event: impression or click of the banner at an order in a group.
 */
public class BannerOperationsModel {
    private String bannerType;
    /**
     * It is boxed, so an unset order stays null and is left out rather than sent as 0.
     */
    private Integer order;
    private String title;
    private String group;
    private String lang;

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}

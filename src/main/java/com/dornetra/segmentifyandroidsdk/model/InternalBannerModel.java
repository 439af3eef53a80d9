/*
 * Gson writes this holder as a nested object in a banner group's list, one key per field.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * One banner of a group: its title, order, image and links.
 */
public class InternalBannerModel {
    private String title;
    private Integer order;
    private String image;
    /**
     * It is written as a JSON array of strings, and a null list is left out.
     */
    private java.util.ArrayList<String> urls;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public java.util.ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(java.util.ArrayList<String> urls) {
        this.urls = urls;
    }
}

/*
 * Gson builds one of these for each element of the answer's recommendations array, matching JSON
 * members to field names.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A recommendation widget: its instance and action ids, its title and products.
 */
public class RecommendationModel {
    private String instanceId;
    private String actionId;
    private String notificationTitle;
    /**
     * It is null, not empty, when the answer has no products member. DornetraManager gives the
     * top-level list an empty fallback, but not each widget's products.
     */
    private java.util.ArrayList<ProductRecommendationModel> products;

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public java.util.ArrayList<ProductRecommendationModel> getProducts() {
        return products;
    }

    public void setProducts(java.util.ArrayList<ProductRecommendationModel> products) {
        this.products = products;
    }
}

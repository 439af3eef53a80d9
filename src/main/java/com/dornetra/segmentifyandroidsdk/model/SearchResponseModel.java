package com.dornetra.segmentifyandroidsdk.model;

/**
 * The answer to a search page view: the products found.
 */
public class SearchResponseModel {
    private java.util.ArrayList<ProductRecommendationModel> products;

    public java.util.ArrayList<ProductRecommendationModel> getProducts() {
        return products;
    }

    public void setProducts(java.util.ArrayList<ProductRecommendationModel> products) {
        this.products = products;
    }
}

/*
 * Gson serializes this holder into CHECKOUT events. productList becomes a JSON array of product
 * objects, and totalPrice a number.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A checkout step: the products of the basket and its total.
 */
public class CheckoutModel {
    private java.util.ArrayList<ProductModel> productList;
    /**
     * It is null when unset, and then left out of the body.
     */
    private Double totalPrice;

    public java.util.ArrayList<ProductModel> getProductList() {
        return productList;
    }

    public void setProductList(java.util.ArrayList<ProductModel> productList) {
        this.productList = productList;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}

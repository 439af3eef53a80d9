/*
 * Gson writes this holder as one element of a checkout's productList array, with productId, price
 * and quantity as keys.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A product of a checkout: id, unit price and quantity.
 */
public class ProductModel {
    private String productId;
    /**
     * It is boxed, so unset values are left out instead of sent as zeros.
     */
    private Double price;
    private Integer quantity;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}

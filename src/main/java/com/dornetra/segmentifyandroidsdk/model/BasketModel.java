/*
 * Gson turns this holder into the BASKET_OPERATIONS event, with one JSON key per field name.
 * Fields left null are dropped from the body.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A basket event: the step (add, remove, update), the product, its quantity and unit price.
 */
public class BasketModel {
    /**
     * It is sent as the event's step member. sendAddOrRemoveBasket passes no extras, so nothing
     * overrides it.
     */
    private String step;
    private String productId;
    private Integer quantity;
    /**
     * Like quantity, it is boxed, so an unset price is left out instead of sent as 0.0.
     */
    private Double price;
    private String currency;
    private String lang;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}

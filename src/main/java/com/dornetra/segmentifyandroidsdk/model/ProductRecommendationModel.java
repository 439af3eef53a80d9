/*
 * Gson fills this holder by reflection from the JSON answer, matching members to field names. A
 * member the answer lacks leaves its field null, so any getter can return null. It arrives inside
 * RecommendationModel's or SearchResponseModel's products list.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A recommended product: id, name, brand, image, link, prices (with their display texts) and the extra parameters the panel sends.
 */
public class ProductRecommendationModel {
    private String productId;
    private String name;
    private String brand;
    private String image;
    private String url;
    /**
     * The numeric price sits beside priceText, which is for display. Both are read as given, and
     * neither is derived from the other here.
     */
    private Double price;
    private Double oldPrice;
    private String priceText;
    private String oldPriceText;
    /**
     * Untyped values follow Gson's defaults. A JSON number arrives as a Double, so 3 reads back as
     * 3.0. Nested objects become maps and arrays become lists.
     */
    private java.util.Map<String, Object> params;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getOldPriceText() {
        return oldPriceText;
    }

    public void setOldPriceText(String oldPriceText) {
        this.oldPriceText = oldPriceText;
    }

    public java.util.Map<String, Object> getParams() {
        return params;
    }

    public void setParams(java.util.Map<String, Object> params) {
        this.params = params;
    }
}

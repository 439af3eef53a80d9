package com.dornetra.segmentifyandroidsdk.model;

/**
 * A page view: the page's category, its currency and language, and whether it is sent in test mode.
 */
public class PageModel {
    private String category;
    private Boolean testMode;
    private String currency;
    private String lang;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getTestMode() {
        return testMode;
    }

    public void setTestMode(Boolean testMode) {
        this.testMode = testMode;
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

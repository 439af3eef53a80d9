package com.dornetra.segmentifyandroidsdk.model;

/**
 * A search page view: the query typed.
 */
public class SearchPageModel {
    private String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}

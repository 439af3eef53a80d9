// Stand-in for Huawei HMS Maps (not served by any registry here): only the members the app calls.
package com.huawei.hms.maps.model;

/** A map marker's texts. */
public class Marker {
    private final String title;
    private final String snippet;

    public Marker(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}

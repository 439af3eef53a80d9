/*
 * A type string with a map of parameters. Under Gson the map serializes as a nested JSON object,
 * one member per entry.
 */
package com.dornetra.segmentifyandroidsdk.model;

/**
 * A custom event: its type and parameters.
 */
public class CustomEventModel {
    private String type;
    private java.util.Map<String, Object> params;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public java.util.Map<String, Object> getParams() {
        return params;
    }

    public void setParams(java.util.Map<String, Object> params) {
        this.params = params;
    }
}

/*
 * Request data carrying a token, an API key and an integer request type, filled by the constructor
 * and changeable afterwards through setters.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

public class ApiKeyValidateRequest {

    private String token;
    private String apiKey;
    /**
     * requestType is a bare int with no range check, so any value, including 0 or a negative
     * number, is kept as passed.
     */
    private int requestType;

    public ApiKeyValidateRequest(String token, String apiKey, int requestType) {
        this.token = token;
        this.apiKey = apiKey;
        this.requestType = requestType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}

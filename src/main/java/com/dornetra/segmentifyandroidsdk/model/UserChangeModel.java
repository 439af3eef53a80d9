package com.dornetra.segmentifyandroidsdk.model;

/**
 * A change of the user that the events are sent under.
 */
public class UserChangeModel {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

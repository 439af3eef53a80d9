package com.dornetra.segmentifyandroidsdk.model;

/**
 * The user's data sent on an update: user name and e-mail.
 */
public class UserModel {
    private String username;
    private String email;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

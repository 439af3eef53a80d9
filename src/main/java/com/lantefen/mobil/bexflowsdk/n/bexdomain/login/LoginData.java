/*
 * Holds an id, a path, a token and a LoginReply. It has the same shape as CardAddData but uses the
 * login reply type.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.login;

import java.io.Serializable;

public class LoginData implements Serializable {
    private String id;
    private String path;
    /**
     * Java serialization of this object also serializes the reply and everything the reply holds.
     */
    private LoginReply reply;
    private String token;


    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public LoginReply getReply() {
        return reply;
    }

    public String getToken() {
        return token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReply(LoginReply reply) {
        this.reply = reply;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Serializable holder of an id, a path, a token and a RegisterReply; RegisterData keeps two of
 * these.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

public class BaseData implements Serializable {

    private String id;
    /**
     * The reply is null until set, and so is its data, so a call chain such as
     * getReply().getData() needs a null check at each step.
     */
    private RegisterReply reply;
    private String path;
    private String token;

    public String getId() {
        return id;
    }

    public RegisterReply getReply() {
        return reply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReply(RegisterReply reply) {
        this.reply = reply;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Groups an id, a path, a token and an OTP reply for adding a card. It has the same shape as
 * LoginData but a different reply type.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.card;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.OTP;

import java.io.Serializable;

public class CardAddData implements Serializable {
    private String id;
    private String path;
    /**
     * Java serialization of this object also writes the OTP reply, so that type must be
     * serializable as well.
     */
    private OTP reply;
    private String token;


    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public OTP getReply() {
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

    public void setReply(OTP reply) {
        this.reply = reply;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Serializable wrapper whose only content is a RegisterReplyData, null until setData is called.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

public class RegisterReply implements Serializable {

    private RegisterReplyData data;

    public RegisterReplyData getData() {
        return data;
    }

    public void setData(RegisterReplyData data) {
        this.data = data;
    }
}

package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

/**
 * Wrapper whose data field holds the reply payload; null when the reply carried none.
 */
public class RegisterReply {

    private RegisterReplyData data;

    public RegisterReplyData getData() {
        return data;
    }

    public void setData(RegisterReplyData data) {
        this.data = data;
    }
}

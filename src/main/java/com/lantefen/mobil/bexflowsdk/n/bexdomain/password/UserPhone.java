/*
 * Serializable pair of strings for one phone entry, phone and a companion value named encrypt,
 * both stored unchanged and null until set.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.password;

import java.io.Serializable;

public class UserPhone implements Serializable {

    private String encrypt;
    private String phone;

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Serializable holder of a MerchantProfile reference and an amount kept as a String, so the amount
 * text is stored exactly as given, with no parsing or rounding.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import java.io.Serializable;

public class RegisterReplyData implements Serializable {

    private String amount;
    private MerchantProfile merchantProfile;

    public String getAmount() {
        return amount;
    }

    public MerchantProfile getMerchantProfile() {
        return merchantProfile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMerchantProfile(MerchantProfile merchantProfile) {
        this.merchantProfile = merchantProfile;
    }
}

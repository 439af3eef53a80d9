/*
 * Bundles the user's cards, a merchant profile, a user profile and a timeout value returned with a
 * login.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.login;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.UserProfile;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardInfo;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.register.MerchantProfile;

import java.io.Serializable;

public class LoginReply implements Serializable {

    /**
     * Same CardInfo type as in CardAddVerifyData; the array reference is stored and returned as
     * given.
     */
    private CardInfo[] cards;
    /**
     * Because this class is Serializable, the merchant and user profile types must also be
     * serializable for Java serialization to succeed.
     */
    private MerchantProfile merchantProfile;
    /**
     * A plain int that is 0 when unset; this class does not fix its unit.
     */
    private int timeout;
    private UserProfile userProfile;

    public CardInfo[] getCards() {
        return cards;
    }

    public MerchantProfile getMerchantProfile() {
        return merchantProfile;
    }

    public int getTimeout() {
        return timeout;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setCards(CardInfo[] cards) {
        this.cards = cards;
    }

    public void setMerchantProfile(MerchantProfile merchantProfile) {
        this.merchantProfile = merchantProfile;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}

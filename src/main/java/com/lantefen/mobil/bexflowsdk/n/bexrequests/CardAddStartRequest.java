/*
 * Serializable request data for adding a card: first six and last four, a cvv, a citizenId, a
 * tcCitizen flag and a retry flag, all taken by one constructor in that order.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

public class CardAddStartRequest implements Serializable {

    /**
     * These are kept as strings, so leading zeros survive; for example, a first six of 045678
     * stays six characters. Nothing here checks length or content.
     */
    private String cardFirst6;
    private String cardLast4;
    private String cvv;
    private String citizenId;
    private boolean tcCitizen;
    private boolean retry;

    /**
     * Arguments are positional and cardFirst6 and cardLast4 are both String, so swapping them at a
     * call site still compiles; keep the declared order.
     */
    public CardAddStartRequest(String cardFirst6, String cardLast4, String cvv, String citizenId, boolean tcCitizen, boolean retry) {
        this.cardFirst6 = cardFirst6;
        this.cardLast4 = cardLast4;
        this.cvv = cvv;
        this.citizenId = citizenId;
        this.tcCitizen = tcCitizen;
        this.retry = retry;
    }

    public String getCardFirst6() {
        return cardFirst6;
    }

    public void setCardFirst6(String cardFirst6) {
        this.cardFirst6 = cardFirst6;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public boolean isTcCitizen() {
        return tcCitizen;
    }

    public void setTcCitizen(boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}

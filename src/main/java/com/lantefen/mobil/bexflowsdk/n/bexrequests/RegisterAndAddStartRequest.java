/*
 * Serializable request data holding first six and last four as strings, a cvv, an extra string, an
 * isCampaign flag and a retry flag, all set by one constructor in that order.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

public class RegisterAndAddStartRequest implements Serializable {

    private String cardFirst6;
    private String cardLast4;
    private String cvv;
    private String extra;
    /**
     * The field is named isCampaign while its accessors are isCampaign and setCampaign, so
     * field-based serializers see isCampaign but bean-style tools see a property named campaign.
     */
    private boolean isCampaign;
    private boolean retry;

    public RegisterAndAddStartRequest(String cardFirst6, String cardLast4, String cvv, String extra, boolean isCampaign, boolean retry) {
        this.cardFirst6 = cardFirst6;
        this.cardLast4 = cardLast4;
        this.cvv = cvv;
        this.extra = extra;
        this.isCampaign = isCampaign;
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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isCampaign() {
        return isCampaign;
    }

    /**
     * The parameter is named campaign, so the bare assignment reaches the field without needing
     * this.
     */
    public void setCampaign(boolean campaign) {
        isCampaign = campaign;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}

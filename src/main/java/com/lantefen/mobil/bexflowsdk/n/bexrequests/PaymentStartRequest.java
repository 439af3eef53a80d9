/*
 * Serializable request data naming a card by cardId, with an extra string and a retry flag, all
 * set by the constructor and changeable through setters.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

public class PaymentStartRequest implements Serializable {

    private String cardId;
    private String extra;
    /**
     * retry is passed in explicitly on every construction; this class keeps no count of attempts.
     */
    private boolean retry;

    public PaymentStartRequest(String cardId, String extra, boolean retry) {
        this.cardId = cardId;
        this.extra = extra;
        this.retry = retry;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}

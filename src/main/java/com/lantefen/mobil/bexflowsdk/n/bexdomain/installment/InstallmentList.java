/*
 * Groups the installment options for one card, identified by a bin string and a card id, as an
 * array of Installment entries.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.installment;

public class InstallmentList {

    private String bin;
    private String cardId;
    /**
     * Stored and returned as the same array reference, and null until set.
     */
    private Installment[] installments;

    public String getBin() {
        return bin;
    }

    public String getCardId() {
        return cardId;
    }

    public Installment[] getInstallments() {
        return installments;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setInstallments(Installment[] installments) {
        this.installments = installments;
    }
}

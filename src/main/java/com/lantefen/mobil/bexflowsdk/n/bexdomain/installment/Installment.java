/*
 * Holds one installment option: an extra value, the amount per installment, the number of
 * installments and the total amount.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.installment;

public class Installment {

    private String extra;
    /**
     * Amounts and the count are strings, so nothing here checks that the per-installment amount,
     * the count and the total agree. Any parsing is left to callers.
     */
    private String installmentAmount;
    private String numberOfInstallment;
    private String totalAmount;

    public String getExtra() {
        return extra;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getNumberOfInstallment() {
        return numberOfInstallment;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setNumberOfInstallment(String numberOfInstallment) {
        this.numberOfInstallment = numberOfInstallment;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}

/*
 * Holds an availability flag and a rounding amount kept as a string, with plain getters and
 * setters and Java serialization support.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain;

import java.io.Serializable;

public class Charity implements Serializable {

    /**
     * Defaults to false until setAvailable is called.
     */
    private boolean available;
    private String roundingAmount;


    public String getRoundingAmount() {
        return roundingAmount;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setRoundingAmount(String roundingAmount) {
        this.roundingAmount = roundingAmount;
    }
}

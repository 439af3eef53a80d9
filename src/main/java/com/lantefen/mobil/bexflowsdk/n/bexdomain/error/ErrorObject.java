/*
 * Pairs an error status string with an array of detail messages, both given at construction and
 * replaceable through setters.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.error;

public class ErrorObject {
    private String status;
    /**
     * Held by reference: the constructor, setter and getter all pass the same array, so a caller's
     * later changes to it show through here.
     */
    private String[] details;

    public ErrorObject(String status, String[] details) {
        this.status = status;
        this.details = details;
    }


    public String[] getDetails() {
        return details;
    }

    public String getStatus() {
        return status;
    }

    public void setDetails(String[] details) {
        this.details = details;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

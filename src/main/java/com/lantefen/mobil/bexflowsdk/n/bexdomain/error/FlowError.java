/*
 * Describes a failed flow step with a status, an error message and three flags. Of the flags, only
 * vposFailed can be read back, through its getter.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.error;

public class FlowError {
    private String status;
    private String error;
    private boolean ticketStatusException;
    private boolean businessException;
    private boolean vposFailed;

    /**
     * Leaves status and error null and all three flags false.
     */
    public FlowError(){

    }

    public FlowError(String status, String error, boolean ticketStatusException, boolean businessException, boolean vposFailed) {
        this.status = status;
        this.error = error;
        this.ticketStatusException = ticketStatusException;
        this.businessException = businessException;
        this.vposFailed = vposFailed;
    }

    /**
     * Shorthand for failures that are neither ticket-status nor business exceptions; both of those
     * flags are set to false.
     */
    public FlowError(String status, String error, boolean vposFailed) {
        this.status = status;
        this.error = error;
        this.ticketStatusException = false;
        this.businessException = false;
        this.vposFailed = vposFailed;
    }

    /**
     * Sets status to the fixed string "fail". vposFailed is not assigned, so it keeps its default
     * of false.
     */
    public FlowError(String error){
        this.status = "fail";
        this.error = error;
        this.ticketStatusException = false;
        this.businessException = false;
    }
    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public boolean isVposFailed() {
        return vposFailed;
    }
}

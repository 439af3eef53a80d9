/*
 * Serializable pair of a ticketId and a page, set together by the constructor.
 * CancelBeforeLoginRequest has the same shape but holds a ticketShortId instead.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

public class CancelAfterLoginRequest implements Serializable {

    private String ticketId;
    private String page;

    public CancelAfterLoginRequest(String ticketId, String page) {
        this.ticketId = ticketId;
        this.page = page;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

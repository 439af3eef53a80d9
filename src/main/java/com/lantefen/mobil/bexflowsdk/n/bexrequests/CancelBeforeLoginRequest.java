/*
 * Serializable pair of a ticketShortId and a page, set together by the constructor and changeable
 * through setters. Neither field is checked, so a null passes straight through.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

import java.io.Serializable;

public class CancelBeforeLoginRequest implements Serializable {

    private String ticketShortId;
    private String page;

    public CancelBeforeLoginRequest(String ticketShortId, String page) {
        this.ticketShortId = ticketShortId;
        this.page = page;
    }

    public String getTicketShortId() {
        return ticketShortId;
    }

    public void setTicketShortId(String ticketShortId) {
        this.ticketShortId = ticketShortId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

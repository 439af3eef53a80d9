// Stand-in for Microsoft Clarity's models (not served by any registry here): only the members that the
// Clarity sources in src/main/java call.
package com.microsoft.clarity.models;

/** Where a payload sits: its page number (may be unknown) and its sequence within the page. */
public class PayloadMetadata {
    private final Integer pageNum;
    private final int sequence;

    public PayloadMetadata(Integer pageNum, int sequence) {
        this.pageNum = pageNum;
        this.sequence = sequence;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public int getSequence() {
        return sequence;
    }
}

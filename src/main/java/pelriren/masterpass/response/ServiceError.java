/*
 * Holds the fields of a fault the service returned. Only the response code and description have
 * getters; the reference, the internal code and message and the card id can be set but not read
 * back here.
 */
package pelriren.masterpass.response;

/**
 * A fault that the MasterPass service answered with (its ServiceFaultDetail).
 */
public class ServiceError {
    private String refNo;
    private String responseCode;
    private String responseDesc;
    /**
     * The internal code and message are stored next to the public response code and description,
     * not in place of them.
     */
    private String internalResponseCode;
    private String internalResponseMessage;
    private String cardUniqueId;

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setInternalResponseCode(String internalResponseCode) {
        this.internalResponseCode = internalResponseCode;
    }

    public void setInternalResponseMessage(String internalResponseMessage) {
        this.internalResponseMessage = internalResponseMessage;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}

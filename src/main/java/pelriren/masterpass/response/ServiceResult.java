package pelriren.masterpass.response;

/**
 * A service answer that asks for a further step (an OTP, a 3D validation, ...): its reference, code and text.
 */
public class ServiceResult {
    private String refNo;
    private String responseCode;
    private String responseDesc;
    private String additionalInfo;

    public String getRefNo() {
        return refNo;
    }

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

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}

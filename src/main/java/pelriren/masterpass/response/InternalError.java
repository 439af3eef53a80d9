package pelriren.masterpass.response;

/**
 * An error raised inside the SDK before or instead of a service call: one of the
 * {@link pelriren.masterpass.util.InternalErrorCodes}, its name as the code and its text as the description.
 */
public class InternalError {
    private String errorCode;
    private String errorDesc;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}

package pelriren.masterpass.results;

/**
 * Result of a purchase with a saved card: the reference and the token of the transaction.
 */
public class PurchaseResult {
    private String refNo;
    private String token;

    public String getRefNo() {
        return refNo;
    }

    public String getToken() {
        return token;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

package pelriren.masterpass.results;

/**
 * Result of a successful OTP validation: the reference, the token of the transaction and the card's unique id.
 */
public class ValidateTransactionResult {
    private String refNo;
    private String token;
    private String cardUniqueId;

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}

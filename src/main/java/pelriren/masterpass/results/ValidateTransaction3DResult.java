package pelriren.masterpass.results;

/**
 * Result of a successful 3D validation: the token that completes the payment.
 */
public class ValidateTransaction3DResult {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

package pelriren.masterpass.results;

import pelriren.masterpass.data.Card;

/**
 * Result of a purchase together with a card registration: success, the reference and the token, or the card
 * as entered when it was not registered.
 */
public class RegisterAndPurchaseResult {
    private boolean success;
    private String refNo;
    private String token;
    private Card card;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }
}

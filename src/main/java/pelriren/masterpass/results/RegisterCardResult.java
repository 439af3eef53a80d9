package pelriren.masterpass.results;

import pelriren.masterpass.data.Card;

/**
 * Result of a card registration: whether the card was registered at MasterPass, the reference and the token,
 * or the card as entered when it was not registered.
 */
public class RegisterCardResult {
    private boolean registered;
    private String refNo;
    private String token;
    private Card card;

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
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

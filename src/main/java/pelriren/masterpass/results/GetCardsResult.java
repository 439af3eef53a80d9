package pelriren.masterpass.results;

import java.util.List;

import pelriren.masterpass.data.MasterPassCard;

/**
 * Result of the card list call: the cards saved in the user's MasterPass account.
 */
public class GetCardsResult {
    private List<MasterPassCard> cards;

    public List<MasterPassCard> getCards() {
        return cards;
    }

    public void setCards(List<MasterPassCard> cards) {
        this.cards = cards;
    }
}

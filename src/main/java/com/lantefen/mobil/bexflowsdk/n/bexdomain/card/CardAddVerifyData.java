/*
 * Wraps an array of CardInfo objects; the getter returns the stored array itself, not a copy.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.card;

public class CardAddVerifyData {
    private CardInfo[] cards;

    public CardInfo[] getCards() {
        return cards;
    }

    public void setCards(CardInfo[] cards) {
        this.cards = cards;
    }
}

/*
 * Callbacks that receive a card number's formatted form and its changed value.
 */
package pelriren.masterpass.attributes;

public interface CardNumberTextListener {
    void onCardNumberFormatted(String formattedCardNumber);

    void onCardNumberChanged(String value);
}

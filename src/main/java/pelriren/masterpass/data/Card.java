package pelriren.masterpass.data;

/**
 * Represents a Card object in MasterPass service.
 */
public class Card {
    // Masked card number
    public String maskedNumber;
    // Name the user gave the card
    public String name;
    // Card holder's name and surname
    public String holderName;
}

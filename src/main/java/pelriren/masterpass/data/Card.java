package pelriren.masterpass.data;

/**
 * Represents a Card object in MasterPass service.
 */
public class Card {
    // Masked card number
    public String maskedNumber;
}

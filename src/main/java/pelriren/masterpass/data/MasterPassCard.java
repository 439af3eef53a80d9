package pelriren.masterpass.data;

/**
 * A card saved in the user's MasterPass account, as the card list gives it; serializable, as the checkout hands the chosen
 * one back to the payment screen through its saved state.
 */
public class MasterPassCard implements java.io.Serializable {
    // Issuer's bank ICA code
    private String bankIca;
    // Masked card number, its first six digits in clear
    private String maskedCardNumber;
    // The name the user gave the card
    private String name;
    // Unique id of the card
    private String uniqueId;

    public MasterPassCard(String bankIca, String maskedCardNumber, String name, String uniqueId) {
        this.bankIca = bankIca;
        this.maskedCardNumber = maskedCardNumber;
        this.name = name;
        this.uniqueId = uniqueId;
    }

    public String getBankIca() {
        return bankIca;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}

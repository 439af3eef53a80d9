package pelriren.masterpass.util;

/**
 * The SDK's own error codes: the name is the code, the value its text.
 */
public enum InternalErrorCodes {
    E000("An unexpected error occurred"),
    E001("The connection to the service failed"),
    E002("Card number is empty"),
    E003("Card number is not valid"),
    E005("CVV is not valid"),
    E006("A required parameter is empty"),
    E007("Validation code is empty"),
    E008("Validation code is not valid"),
    E011("Checksum information is missing");

    private final String value;

    InternalErrorCodes(String value) {
        this.value = value;
    }

    public String getName() {
        return name();
    }

    public String getValue() {
        return value;
    }
}

package pelriren.masterpass.util;

/**
 * The user value that a user update changes.
 */
public enum ValueType {
    MSISDN
}

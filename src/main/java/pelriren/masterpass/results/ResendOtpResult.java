package pelriren.masterpass.results;

/**
 * Result of a resent OTP.
 */
public class ResendOtpResult {
}

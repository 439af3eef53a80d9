package pelriren.masterpass.util;

/**
 * The settings the app gives the SDK before any call: the service address, the client and merchant ids,
 * the SMS language, the 3D return URL and the checksum pair that the local (unregistered) card path checks.
 */
public class MasterPassInfo {
    public static String baseUrl;
    public static String clientId;
    public static String macroMerchantId;
    public static String sendSmsLanguage;
    public static String returnUrl;
    public static String checksumData;
    public static String checksumKey;
}

/*
 * Sends every request to the service. postRequest serializes an object to JSON with gson, adds
 * fixed client headers, a local timestamp and a hashed device fingerprint, sends it through the
 * transport and returns the reply body. context, transport and gson must be set before postRequest
 * is called. Static helpers format expiry dates, convert between hex and bytes, and check a stored
 * checksum.
 */
package pelriren.masterpass.management;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import pelriren.masterpass.util.MasterPassInfo;

import com.google.gson.Gson;

import tls.ClientTransaction;
import tls.PinningConfig;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.zip.Adler32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class RequestHelper {

    public Context context;
    public PinningConfig transport;
    public Gson gson;

    public final String postRequest(Object o, String endpoint) throws Exception {


        String url = MasterPassInfo.baseUrl;
        // Dropping one trailing slash lets an endpoint that starts with / join cleanly: a base
        // ending in api/ plus /remotePurchaseOther gives api/remotePurchaseOther.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        //Create Client Transaction
        ClientTransaction clientTransaction = transport.createTransaction(url + endpoint);

        //Body
        String json = gson.toJson(o);
        clientTransaction.setBody(json);

        //Headers
        //ClientId, SendSms, SendSmsLanguage, DateTime, FP, Version, ClientType

        //ClientId
        clientTransaction.put("clientId", MasterPassInfo.clientId);

        //SendSms
        clientTransaction.put("sendSms", "N");

        //SendSmsLanguage
        clientTransaction.put("sendSmsLanguage", MasterPassInfo.sendSmsLanguage);

        //Date Time
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // The timestamp uses the device's default time zone and has no offset or milliseconds.
        String strDate = dateFormat.format(calendar.getTime());
        clientTransaction.put("dateTime", strDate);

        //Fingerprint
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String product = Build.PRODUCT;

        // Sized from the byte counts that getBytes gives in the default charset, so multibyte
        // characters fit.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[manufacturer.getBytes().length + model.getBytes().length + product.getBytes().length + androidId.getBytes().length]);
        buffer.put(manufacturer.getBytes());
        buffer.put(model.getBytes());
        buffer.put(product.getBytes());
        buffer.put(androidId.getBytes());
        // SHA-256 runs over the manufacturer, model, product and Android ID bytes joined in that
        // order and gives 64 uppercase hex characters; changing the order changes the header.
        String encoded = toHexString(MessageDigest.getInstance("SHA-256").digest(buffer.array()));
        clientTransaction.put("fP", encoded);

        //Version
        clientTransaction.put("version", "2.2.35");

        //ClientType
        clientTransaction.put("clientType", "2");

        // Called after the body and every header are set and before execute sends the transaction.
        clientTransaction.build();

        //Submit request
        return transport.execute(clientTransaction).body;
    }

    /**
     * Returns YYMM: the last two digits of a four-digit year, then the month zero-padded. Month 3
     * with a year ending in 27 gives "2703". Any other year length is used whole, so year 5 with
     * month 3 gives "503".
     */
    public static String buildExpiryDate(int month, int year) {
        String stringY4 = String.valueOf(year);
        String stringY2;
        if (stringY4.length() == 4) {
            stringY2 = stringY4.substring(2, 4);
        } else {
            stringY2 = stringY4;
        }
        String stringMM = String.format("%02d", month);
        return stringY2 + stringMM;
    }


    /**
     * Decrypts the stored checksum data with the stored AES key and splits the plaintext on dots.
     * It returns true only when all three parts match, ignoring case: the client id, the first 14
     * hex characters of the SHA-256 of data, and the hex Adler-32 of the key text.
     */
    public static boolean verifyChecksum(String data) throws Exception {
        String value1 = MasterPassInfo.checksumData;
        String value2 = MasterPassInfo.checksumKey;
        byte[] decryptionKey = hexToBytes(value2);
        SecretKeySpec spec = new SecretKeySpec(decryptionKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, spec);
        byte[] decryptedBytes = cipher.doFinal(hexToBytes(value1));
        String decryptedValue = new String(decryptedBytes);
        String[] decryptedValues = decryptedValue.split("\\.");
        ByteBuffer buffer = ByteBuffer.wrap(new byte[data.length()]);
        buffer.put(data.getBytes());
        String encoded = toHexString(MessageDigest.getInstance("SHA-256").digest(buffer.array()));
        Adler32 adler32 = new Adler32();
        adler32.update(MasterPassInfo.checksumKey.getBytes());
        return decryptedValues[0].equalsIgnoreCase(MasterPassInfo.clientId) && decryptedValues[1].equalsIgnoreCase(encoded.substring(0, 14)) && decryptedValues[2].equalsIgnoreCase(Long.toHexString(adler32.getValue()));
    }

    /**
     * Each pair of hex digits becomes one byte, e.g. "7f" gives 127. An odd-length string makes
     * charAt throw on the last pair.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns null for null input; otherwise each byte becomes two uppercase hex characters, e.g.
     * byte -1 gives "FF".
     */
    public static String toHexString(byte[] array) {
        if (array == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(2 * array.length);
        for (int i = 0; i < array.length; ++i) {
            sb.append("0123456789ABCDEF".charAt((array[i] & 240) >> 4));
            sb.append("0123456789ABCDEF".charAt(array[i] & 15));
        }
        return sb.toString();
    }

    public RequestHelper() {
    }
}

/*
 * Encrypts the raw text of a card entry field with RSA, under a public key built from an embedded
 * modulus and exponent, and returns the ciphertext as hex text. The hex digits come from the
 * character table in hexEncoder, so that field must be set before encryptAndEncode is called.
 */
package pelriren.masterpass.management;

import android.util.Base64;

import pelriren.masterpass.attributes.MasterPassEditText;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * Provides card info encryption using an embedded RSA public key.
 */
class EncryptionHelper {

    /**
     * Its chars array is indexed by nibble values 0 to 15, so it must hold at least 16 entries.
     */
    public SecretBuffer hexEncoder;

    public final String encryptAndEncode(MasterPassEditText pmanCardText) throws Exception {
        String pManCardNumber = pmanCardText.getRawText();
        SecretBuffer sb = hexEncoder;
        // US-ASCII gives one byte per character; with PKCS#1 v1.5 padding the plaintext must stay
        // under the key length minus 11 bytes or doFinal throws.
        byte[] plainBytes = pManCardNumber.getBytes(Charset.forName("US-ASCII"));

        BigInteger bigIntModulus;
        // The signum of 1 keeps the modulus positive even when its top byte has the high bit set.
        bigIntModulus = new BigInteger(1, Base64.decode("9hnFOje6sFnFg9qaxOKSD/ydV+AIhegveghj3qxDzgY3TkWhQX2skHxsrArx3fHXFSGS/teh2SVcl7wn5CDgdCuV7TxTximV9Cy27tt7H73T5PSkqpNWUNqB52PKcHRpADL2pq9ygCzFA5TCr6XJRQqZDm+WmjhXHIvJ44ESXSvuw0ivkZ1zdP8Q3D4LQ2dWbOkprW6jI6R1pnfrQcILQtROguilPdUjNNknOU/K3wk=", Base64.DEFAULT));
        BigInteger bigIntExponent;
        bigIntExponent = new BigInteger(Base64.decode("Aw==", Base64.DEFAULT));

        KeyFactory fact = KeyFactory.getInstance("RSA");
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bigIntModulus, bigIntExponent);
        PublicKey key = fact.generatePublic(keySpec);

        Cipher cp = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cp.init(Cipher.ENCRYPT_MODE, key);
        byte[] enc = cp.doFinal(plainBytes);

        // hex-encode the encrypted bytes
        int v;
        int l = enc.length; // input encrypted bytes
        // Each ciphertext byte becomes two characters, high nibble first: byte 0xA7 gives v = 167,
        // so table indexes 10 and then 7.
        char[] encryptedTextArray = new char[l * 2]; // output hex-encoded chars
        for (int j = 0; j < l; j++) {
            // Masking turns the signed byte into 0..255 so the unsigned shift brings in no sign
            // bits; -89 becomes 167.
            v = enc[j] & 0xFF;
            encryptedTextArray[j * 2] = sb.chars[v >>> 4];
            encryptedTextArray[j * 2 + 1] = sb.chars[v & 0x0F];
        }

        return new String(encryptedTextArray);
    }

    public EncryptionHelper() {
    }
}

package com.telnedex.beymen.utils

import android.util.Base64
import com.telnedex.beymen.BeymenApplication
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts values stored encrypted with an IV beside them (UserModel's CellPhone and CellPhoneIv),
 * AES/GCM with a key generated once on the device and kept in the app's preferences.
 */
object CryptoManager {
    private const val KEY_PREFERENCE = "CryptoManagerKey"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"

    private val key: SecretKey
        get() {
            val preferences = BeymenApplication.getClientPreferences()
            val stored = preferences.getString(KEY_PREFERENCE)
            if (stored != null) {
                return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
            }
            val generated = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            preferences.putString(KEY_PREFERENCE, Base64.encodeToString(generated.encoded, Base64.NO_WRAP))
            return generated
        }

    /**
     * A value the server sends encrypted without a separate IV field (UserInfoModel's Password): Base64 of
     * the 12-byte IV followed by the cipher text, as plain text; a value in no such form (or that doesn't
     * decrypt) is returned as sent.
     */
    fun convert(value: String): String {
        val bytes = try {
            Base64.decode(value, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            return value
        }
        if (bytes.size <= 12 + 16) return value
        val iv = Base64.encodeToString(bytes.copyOfRange(0, 12), Base64.NO_WRAP)
        val cipherText = Base64.encodeToString(bytes.copyOfRange(12, bytes.size), Base64.NO_WRAP)
        return decrypt(cipherText, iv) ?: value
    }

    /** Base64 cipher text and IV in, plain text out; null when the text can't be decrypted. */
    fun decrypt(cipherText: String?, iv: String): String? {
        if (cipherText == null) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)))
            String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}

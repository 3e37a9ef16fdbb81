/*
 * Encrypts and decrypts strings with AES in CBC mode using one key and IV built into the object,
 * returning and accepting Base64 text. decrypt reverses encrypt only for text produced with these
 * same constants.
 */
package com.alteren.rotouch.utils

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {
    private const val ALGORITHM = "AES"
    /**
     * The key's UTF-8 byte length must be 16, 24 or 32 and the IV's must be 16, or cipher.init
     * throws.
     */
    private const val FIXED_KEY = "PLACEHOLDER_KEY!" // 16-character key
    private const val IV = "PLACEHOLDER_IV!!" // 16-character IV
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    // Fixed secret key
    private fun getFixedSecretKey(): SecretKey {
        return SecretKeySpec(FIXED_KEY.toByteArray(), ALGORITHM)
    }

    // IV als IvParameterSpec
    private fun getIvSpec(): IvParameterSpec {
        return IvParameterSpec(IV.toByteArray())
    }

    // Verschlüsseln
    fun encrypt(dataToEncrypt: String): String {
        val secretKey = getFixedSecretKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, getIvSpec())
        val encryptedData = cipher.doFinal(dataToEncrypt.toByteArray())
        return Base64.encodeToString(encryptedData, Base64.DEFAULT)
    }

    // Entschlüsseln
    fun decrypt(encryptedData: String): String {
        val secretKey = getFixedSecretKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, getIvSpec())
        // Malformed Base64, a wrong length or bad padding make decode or doFinal throw instead of
        // returning text.
        val decryptedData = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT))
        return String(decryptedData)
    }
}

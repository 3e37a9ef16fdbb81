package com.alteren.rotouch.utils

import android.util.Base64

import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionUtil {
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val KEY_SIZE = 256
    private const val IV_SIZE = 16 // AES block size

    /**
     * Generates a random AES key.
     */
    fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(ALGORITHM)
        keyGenerator.init(KEY_SIZE)
        return keyGenerator.generateKey()
    }

    /**
     * Encrypts the given string using the provided secret key.
     */
    fun encrypt(input: String, key: SecretKey): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)

        // Generate a random IV
        val iv = ByteArray(IV_SIZE)
        SecureRandom().nextBytes(iv)
        val ivSpec = IvParameterSpec(iv)

        // Initialize cipher in encrypt mode
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

        // Encrypt the input string
        val encryptedBytes = cipher.doFinal(input.toByteArray())

        // Prepend the IV to the encrypted bytes and encode as Base64
        val encryptedWithIv = iv + encryptedBytes
        return Base64.encodeToString(encryptedWithIv, Base64.DEFAULT)
    }

    /**
     * Decrypts the given Base64-encoded string using the provided secret key.
     */
    fun decrypt(input: String, key: SecretKey): String {
        // Decode the Base64-encoded input
        val encryptedWithIv = Base64.decode(input, Base64.DEFAULT)

        // Extract the IV from the first bytes of the encrypted data
        val iv = encryptedWithIv.sliceArray(0 until IV_SIZE)
        val encryptedBytes = encryptedWithIv.sliceArray(IV_SIZE until encryptedWithIv.size)

        // Initialize cipher in decrypt mode
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

        // Decrypt the data
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        return String(decryptedBytes)
    }

    /**
     * Converts a SecretKey to a Base64-encoded string.
     */
    fun keyToString(key: SecretKey): String {
        return Base64.encodeToString(key.encoded, Base64.DEFAULT)
    }

    /**
     * Converts a Base64-encoded string back to a SecretKey.
     */
    fun stringToKey(keyString: String): SecretKey {
        val decodedKey = Base64.decode(keyString, Base64.DEFAULT)
        return SecretKeySpec(decodedKey, 0, decodedKey.size, ALGORITHM)
    }
}

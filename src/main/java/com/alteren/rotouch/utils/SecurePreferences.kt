package com.alteren.rotouch.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.crypto.SecretKey

/**
 * The key and the encrypted password share one private preferences file.
 */
object SecurePreferences {
    private const val SHARED_PREFS_FILE = "secure_prefs"
    private const val KEY_ENCRYPTION = "encryption_key"

    // Initialize and store a secure encryption key if not present
    fun initialize(context: Context) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
        // The key is generated only once; later calls keep it so saved passwords still decrypt.
        if (!sharedPreferences.contains(KEY_ENCRYPTION)) {
            val key = EncryptionUtil.generateKey() // Generate a key
            val keyString = EncryptionUtil.keyToString(key) // Convert the key to string
            sharedPreferences.edit {
                putString(KEY_ENCRYPTION, keyString) // Save the key securely
            }
        }
    }

    // Retrieve the encryption key
    private fun getKey(context: Context): SecretKey {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
        // Depends on initialize having stored a key first.
        val keyString = sharedPreferences.getString(KEY_ENCRYPTION, "")
        return EncryptionUtil.stringToKey(keyString.toString()) // Retrieve and convert back to SecretKey
    }

    // Save the encrypted password
    fun savePassword(context: Context, password: String) {
        // Any failure in key retrieval or encryption is logged, and no password is saved; the
        // caller is not told.
        try {
            val key = getKey(context) // Retrieve the encryption key
            val encryptedPassword = EncryptionUtil.encrypt(password, key) // Encrypt the password

            val sharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
            sharedPreferences.edit {
                // Holds only the most recent password; each save overwrites it.
                putString("LastPassword", encryptedPassword) // Save the encrypted password
            }
        } catch (e: Exception) {
            e.printStackTrace() // Log error
        }
    }

    // Retrieve and decrypt the password
    fun getPassword(context: Context): String? {
        // Null when no password is stored or when decryption throws.
        return try {
            val key = getKey(context) // Retrieve the encryption key
            val sharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
            val encryptedPassword = sharedPreferences.getString("LastPassword", null)

            encryptedPassword?.let {
                EncryptionUtil.decrypt(it, key) // Decrypt the password
            }
        } catch (e: Exception) {
            e.printStackTrace() // Log error
            null
        }
    }
}

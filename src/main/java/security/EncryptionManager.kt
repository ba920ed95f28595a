package security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Encrypts notes with an AES key kept in the Android key store under [alias]. What [encrypt] writes
 * is what RecordRepositoryImpl.decryptRecord reads: Base64 of the 12-byte IV, then the ciphertext
 * with its 128-bit GCM tag.
 */
class EncryptionManager {
    val keyStoreType = "AndroidKeyStore"
    val alias = "lorsatra_note_key"
    val transformation = "AES/GCM/NoPadding"

    fun encrypt(plaintext: String): String {
        val cipher = Cipher.getInstance(transformation)
        // The cipher picks a fresh random 12-byte IV for every note.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val encrypted = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        // Example: 12 IV bytes, a 5-byte note and the 16-byte tag give 33 bytes before Base64.
        // DEFAULT wraps lines, so the reader must accept newlines.
        return Base64.encodeToString(cipher.iv + encrypted, Base64.DEFAULT)
    }

    // The key is made inside the key store on first use and never leaves it by name.
    private fun getOrCreateKey(): SecretKey {
        // The key store must be loaded before use; it takes no stream, hence null.
        val keyStore = KeyStore.getInstance(keyStoreType).apply { load(null) }
        (keyStore.getKey(alias, null) as SecretKey?)?.let { return it }
        // Reached only when the alias has no key; the existing key is reused, so notes written
        // earlier still decrypt.
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreType)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }
}

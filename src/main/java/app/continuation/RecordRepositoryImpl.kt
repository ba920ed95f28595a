/*
 * Maps between domain records and stored entities, encrypting each note on save through
 * EncryptionManager and decrypting it on every read. All three queries fetch rows from the DAO and
 * pass each one through decryptRecord. decryptRecord rebuilds the cipher from the key store type,
 * alias and transformation that EncryptionManager exposes. Records without a note stay null in
 * both directions.
 */
package app.continuation

import android.annotation.SuppressLint
import android.util.Base64

import com.lorsatra.domain.model.Record

import repository.RecordRepository

import security.EncryptionManager

import app.storage.RecordDao

import model.Record as RecordEntity

import java.security.KeyStore
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class RecordRepositoryImpl @SuppressLint("NewApi") constructor(
    internal val dao: RecordDao,
    private val encryptionManager: EncryptionManager
) : RecordRepository {

    @SuppressLint("NewApi")
    override suspend fun getAllRecords(): List<Record> {
        return dao.getAllRecords().map { decryptRecord(it) }
    }

    @SuppressLint("NewApi")
    override suspend fun getRecordsBetween(start: String, end: String): List<Record> {
        return dao.getRecordsBetween(start, end).map { decryptRecord(it) }
    }

    @SuppressLint("NewApi")
    override suspend fun getTodayRecords(): List<Record> {
        // ISO_DATE on a LocalDate yields a year-month-day string with no time part; passing it as
        // both bounds asks the DAO for the range from today to today.
        val today = LocalDate.now().format(DateTimeFormatter.ISO_DATE)
        return dao.getRecordsBetween(today, today).map { decryptRecord(it) }
    }

    @SuppressLint("NewApi")
    override suspend fun saveRecords(records: List<Record>) {
        val entities = records.map {
            // A null note is stored as null rather than encrypted; no id is passed, so the
            // entity's declared default for id applies.
            val encrypted = it.note?.let { n -> encryptionManager.encrypt(n) }
            RecordEntity(
                timestamp = it.timestamp,
                date = it.date,
                note = encrypted
            )
        }
        // Every entity is built before the single insert call, so an exception from encrypt stops
        // the batch before anything reaches the DAO.
        dao.insertRecords(entities)
    }
    @SuppressLint("NewApi")
    fun decryptRecord(entity: RecordEntity): Record {
        var note: String? = null
        val encrypted = entity.note
        if (encrypted != null) {
            try {
                // 前12字节为IV，其余为密文
                val decoded = Base64.decode(encrypted, Base64.DEFAULT)
                // copyOfRange throws when the decoded bytes are shorter than 12, and the catch
                // below handles it.
                val iv = decoded.copyOfRange(0, 12)
                val encryptedData = decoded.copyOfRange(12, decoded.size)

                val keyStore = KeyStore.getInstance(encryptionManager.keyStoreType).apply {
                    // load(null) initializes the store without an input stream, which
                    // provider-backed stores such as the Android key store need before getKey.
                    load(null)
                }
                // If the alias holds no key, getKey returns null and this cast throws, which also
                // ends in the catch.
                val secretKey = keyStore.getKey(encryptionManager.alias, null) as SecretKey

                val cipher = Cipher.getInstance(encryptionManager.transformation)
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    secretKey,
                    GCMParameterSpec(128, iv)
                )
                val plaintext = cipher.doFinal(encryptedData)
                note = String(plaintext, Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                note = ""
            }
        }
        return Record(entity.id, entity.timestamp, entity.date, note)
    }
}

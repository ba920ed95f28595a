package model

/** A row of the `records` table (created_at is the column of createdAt); note holds the encrypted note. */
data class Record(
    @JvmField val id: Long = 0,
    @JvmField val timestamp: Long,
    @JvmField val date: String,
    @JvmField val note: String?,
    @JvmField val createdAt: Long = System.currentTimeMillis()
)

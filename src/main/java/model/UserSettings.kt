package model

/** The one row (id 1) of the `user_settings` table: age, lock_enabled, pin_hash. */
data class UserSettings(
    @JvmField val id: Int = 1,
    @JvmField val age: Int,
    @JvmField val lockEnabled: Boolean,
    @JvmField val pinHash: String?
)

package com.lorsatra.data.local.database

import androidx.room.RoomDatabase

import app.storage.RecordDao
import app.storage.UserSettingsDao

/** The app's Room database: the records and user_settings tables. */
abstract class AppDatabase : RoomDatabase() {
    /**
     * AppDatabase_Impl returns the same instance on every call.
     */
    abstract fun recordDao(): RecordDao

    abstract fun userSettingsDao(): UserSettingsDao
}

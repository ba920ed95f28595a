/*
 * Creates the two tables and hands out the DAOs; each DAO is built on first request and then
 * reused.
 */
package com.lorsatra.data.local.database

import android.database.sqlite.SQLiteDatabase

import app.storage.RecordDao
import app.storage.UserSettingsDao

/** What Room generates for AppDatabase: the tables' schema and one DAO of each kind. */
class AppDatabase_Impl : AppDatabase() {
    private val recordDao by lazy { RecordDao(this) }
    private val userSettingsDao by lazy { UserSettingsDao(this) }

    override fun createAllTables(db: SQLiteDatabase) {
        // id autoincrements; note is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `date` TEXT NOT NULL, `note` TEXT, `created_at` INTEGER NOT NULL)")
        // id has no autoincrement, so a settings row is stored under whatever id it is given;
        // pin_hash may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_settings` (`id` INTEGER NOT NULL, `age` INTEGER NOT NULL, `lock_enabled` INTEGER NOT NULL, `pin_hash` TEXT, PRIMARY KEY(`id`))")
    }

    override fun recordDao(): RecordDao = recordDao

    override fun userSettingsDao(): UserSettingsDao = userSettingsDao
}

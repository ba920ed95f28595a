/*
 * Builds the Room database "lorsatra_db" and returns its two DAOs, which both need that database
 * passed in.
 */
package com.lorsatra.di

import android.content.Context

import androidx.room.Room

import com.lorsatra.data.local.database.AppDatabase

import app.storage.RecordDao
import app.storage.UserSettingsDao

object DatabaseModule {
    fun provideAppDatabase(context: Context): AppDatabase {
        // Each call builds a new instance; nothing here caches it.
        return Room.databaseBuilder(context, AppDatabase::class.java, "lorsatra_db").build()
    }

    fun provideRecordDao(database: AppDatabase): RecordDao {
        return database.recordDao()
    }

    fun provideUserSettingsDao(database: AppDatabase): UserSettingsDao {
        return database.userSettingsDao()
    }
}

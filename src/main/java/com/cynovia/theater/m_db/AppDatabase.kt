package com.cynovia.theater.m_db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynovia.theater.m_db.entity.AddressInfo

@Database(entities = [AddressInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase()

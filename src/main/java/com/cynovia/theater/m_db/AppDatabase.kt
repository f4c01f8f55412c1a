package com.cynovia.theater.m_db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynovia.theater.m_db.entity.AddressInfo
import com.cynovia.theater.m_db.m_dao.AddressDao

@Database(entities = [AddressInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun addressDao(): AddressDao
}

/*
 * Declares the Room database over four tables: addresses, cached books, cached chapters and
 * per-series auto-buy settings. It hands out one DAO for each table, and Room generates the
 * implementation.
 */
package com.cynovia.theater.m_db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynovia.theater.m_db.entity.AddressInfo
import com.cynovia.theater.m_db.entity.Book
import com.cynovia.theater.m_db.entity.BookChapter
import com.cynovia.theater.m_entity.AutoPayVideoChapter
import com.cynovia.theater.m_db.m_dao.AddressDao
import com.cynovia.theater.m_db.m_dao.AutoPayVideoChapterDao
import com.cynovia.theater.m_db.m_dao.BookChapterDao
import com.cynovia.theater.m_db.m_dao.BookDao

/**
 * Room checks the stored schema against these entities when it opens the database, so changing an
 * entity's columns calls for raising this version.
 */
@Database(entities = [AddressInfo::class, Book::class, BookChapter::class, AutoPayVideoChapter::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun addressDao(): AddressDao

    abstract fun bookDao(): BookDao

    abstract fun bookChapterDao(): BookChapterDao

    abstract fun autoPayVideoChapterDao(): AutoPayVideoChapterDao
}

/*
 * Builds one chapter-cache repository per component over the database's book and chapter DAOs and
 * hands out that same instance.
 */
package com.cynovia.theater

import com.cynovia.theater.m_db.AppDatabase
import com.cynovia.theater.m_db.UserChapterCacheRepository

/** The app's shared parts, reached through MyApplication.appComponent(). */
class AppComponent(database: AppDatabase) {
    private val chapterCache = UserChapterCacheRepository(database.bookDao(), database.bookChapterDao())

    fun getUserChapterCacheRepository() = chapterCache
}

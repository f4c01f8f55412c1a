/*
 * Wraps the book and chapter DAOs for each user's offline cache. Every read and delete here is
 * limited to one userId.
 */
package com.cynovia.theater.m_db

import com.cynovia.theater.m_db.m_dao.BookChapterDao
import com.cynovia.theater.m_db.m_dao.BookDao

/** The books and chapters that each user keeps offline. */
class UserChapterCacheRepository(private val bookDao: BookDao, private val chapterDao: BookChapterDao) {
    fun getBookCache(userId: String) = bookDao.getUserBooks(userId)

    fun getChapterList(userId: String, bookId: Int) = chapterDao.getUserChapters(userId, bookId)

    fun delCacheForBookId(userId: String, bookId: Int) {
        // Removes this user's chapters of the book first, then the book row itself. Rows of other
        // users with the same bookId stay.
        chapterDao.deleteUserChapters(userId, bookId)
        bookDao.deleteUserBook(userId, bookId)
    }
}

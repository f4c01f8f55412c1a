/*
 * Delegates chapter queries and writes to BookChapterDao. Only insert is a suspend function, so
 * callers must invoke it from a coroutine.
 */
package com.cynovia.theater.m_db

import com.cynovia.theater.m_db.entity.BookChapter
import com.cynovia.theater.m_db.m_dao.BookChapterDao

class BookChapterRepository(val dao:BookChapterDao) {
    fun allChapter(bookId: Int)=dao.getBookChapters(bookId)

    suspend fun insert(data: BookChapter){
        dao.insert(data)
    }
    /**
     * Uses the DAO's replace call rather than an update call.
     */
    fun updateChapter(data: BookChapter){
        dao.replace(data)
    }

    fun getChapter(chapterId:Int)=dao.getChapter(chapterId)

    /**
     * This overload also forwards the updated value to the DAO's two-argument query.
     */
    fun getChapter(chapterId: Int,updated:Long)=dao.getChapter(chapterId,updated)
}

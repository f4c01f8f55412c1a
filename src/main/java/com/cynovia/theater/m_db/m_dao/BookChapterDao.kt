/*
 * Room access to cached chapters, keyed by user and chapter id. insert and replace do the same
 * overwrite, one as a suspend call and one blocking. getBookChapters and both getChapter reads
 * ignore userId, while getUserChapters and deleteUserChapters are limited to one user.
 */
package com.cynovia.theater.m_db.m_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynovia.theater.m_db.entity.BookChapter

@Dao
interface BookChapterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chapter: BookChapter)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(chapter: BookChapter)

    @Query("SELECT * FROM book_chapter WHERE bookId = :bookId ORDER BY id")
    fun getBookChapters(bookId: Int): List<BookChapter>

    /**
     * Because the same chapterId can be stored once per user, LIMIT 1 returns one matching row,
     * with no order set.
     */
    @Query("SELECT * FROM book_chapter WHERE id = :chapterId LIMIT 1")
    fun getChapter(chapterId: Int): BookChapter?

    @Query("SELECT * FROM book_chapter WHERE id = :chapterId AND updated = :updated LIMIT 1")
    fun getChapter(chapterId: Int, updated: Long): BookChapter?

    @Query("SELECT * FROM book_chapter WHERE userId = :userId AND bookId = :bookId ORDER BY id")
    fun getUserChapters(userId: String, bookId: Int): List<BookChapter>

    @Query("DELETE FROM book_chapter WHERE userId = :userId AND bookId = :bookId")
    fun deleteUserChapters(userId: String, bookId: Int)
}

/*
 * Room access to cached books, keyed by the pair of userId and book id. insert overwrites a row
 * with the same pair.
 */
package com.cynovia.theater.m_db.m_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynovia.theater.m_db.entity.Book

@Dao
interface BookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(book: Book)

    /**
     * Matches on id alone, so if several users cache the same book it returns one of their rows,
     * or null when there is none.
     */
    @Query("SELECT * FROM book WHERE id = :bookId LIMIT 1")
    fun getBook(bookId: Int): Book?

    @Query("SELECT * FROM book WHERE userId = :userId ORDER BY id")
    fun getUserBooks(userId: String): List<Book>

    @Query("DELETE FROM book WHERE userId = :userId AND id = :bookId")
    fun deleteUserBook(userId: String, bookId: Int)
}

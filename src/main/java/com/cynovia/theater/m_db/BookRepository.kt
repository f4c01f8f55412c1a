/*
 * Delegates book insert and lookup by id to BookDao; getBook passes through a null from the DAO
 * when no book is found.
 */
package com.cynovia.theater.m_db

import com.cynovia.theater.m_db.entity.Book
import com.cynovia.theater.m_db.m_dao.BookDao

class BookRepository(val dao: BookDao) {
    fun insert(book: Book){
        dao.insert(book)
    }

    fun getBook(bookId:Int):Book?{
        return dao.getBook(bookId)
    }
}

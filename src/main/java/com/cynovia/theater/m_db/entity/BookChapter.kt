package com.cynovia.theater.m_db.entity

import androidx.room.Entity

/** A chapter of a book, as the server sends it and as a user's offline cache keeps it. */
@Entity(tableName = "book_chapter", primaryKeys = ["userId", "id"])
class BookChapter {
    var userId: String = ""
    var id: Int = 0
    var bookId: Int = 0
    var title: String = ""
    var updated: Long = 0
}

package com.cynovia.theater.m_db.entity

import androidx.room.Entity
import androidx.room.Ignore

/** A book in a user's offline cache; select marks it in the edit mode of the list. */
@Entity(tableName = "book", primaryKeys = ["userId", "id"])
class Book {
    var userId: String = ""
    var id: Int = 0
    var name: String = ""

    @Ignore
    var select: Boolean = false
}

/*
 * Wraps AutoPayChapterDao for lookup, insert and delete of AutoPayChapter records; allDatas is
 * read once when the repository is built.
 */
package com.cynovia.theater.m_db

import com.cynovia.theater.m_db.m_dao.AutoPayChapterDao
import com.cynovia.theater.m_entity.AutoPayChapter

class AutoPayChapterRepository(val dao: AutoPayChapterDao ) {
    val allDatas=dao.getAll()

    /**
     * With no stored record, findId(5) returns a new AutoPayChapter(5), which is not inserted
     * here.
     */
    fun findId(id:Int): AutoPayChapter {
        return dao.findId(id) ?: AutoPayChapter(id)
    }

    fun insert(data:AutoPayChapter){
        dao.insert(data)
    }

    fun delete(data: AutoPayChapter){
        dao.delete(data)
    }

}

/*
 * Follows the same pattern for AutoPayVideoChapter, and also exposes the DAO itself through getDao
 * for direct queries.
 */
package com.cynovia.theater.m_db

import com.cynovia.theater.m_db.m_dao.AutoPayVideoChapterDao
import com.cynovia.theater.m_entity.AutoPayVideoChapter

class AutoPayVideoChapterRepository(private val dao: AutoPayVideoChapterDao) {
    /**
     * Returns the dao.getAll() result taken once at construction, not a new query.
     */
    fun getAllDatas()=allDatas

    private val allDatas=dao.getAll()

    fun getDao()=dao

    /**
     * A missing id yields a new AutoPayVideoChapter(id) rather than null; it is not inserted here.
     */
    fun findId(id:Int): AutoPayVideoChapter {
        return dao.findId(id) ?: AutoPayVideoChapter(id)
    }

    fun insert(data:AutoPayVideoChapter){
        dao.insert(data)
    }

    fun delete(data: AutoPayVideoChapter){
        dao.delete(data)
    }

}

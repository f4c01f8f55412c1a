/*
 * Room access to the per-series auto-buy settings, keyed by video_id. insert overwrites an
 * existing row for the same series, and findId returns null when none is stored.
 */
package com.cynovia.theater.m_db.m_dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynovia.theater.m_entity.AutoPayVideoChapter

@Dao
interface AutoPayVideoChapterDao {
    @Query("SELECT * FROM auto_pay_video_chapter")
    fun getAll(): LiveData<List<AutoPayVideoChapter>>

    @Query("SELECT * FROM auto_pay_video_chapter WHERE video_id = :id")
    fun findId(id: Int): AutoPayVideoChapter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AutoPayVideoChapter)

    /**
     * Deletes by primary key, so only the video_id of the given object matters.
     */
    @Delete
    fun delete(data: AutoPayVideoChapter)
}

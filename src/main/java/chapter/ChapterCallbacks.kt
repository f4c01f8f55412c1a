package chapter

import com.cynovia.theater.m_db.entity.VideoChapter

object ChapterCallbacks {
    /** Told to play the episode at [index] of the series (with the episode where known). */
    interface ChapterSelectListener {
        fun onChapterSelected(index: Int, chapter: VideoChapter?)
    }

    /** Told that an episode was paid for, with the number of episodes. */
    interface PayListener {
        fun onPaid(chapterCount: Int, skipAutoPay: Boolean)
    }
}

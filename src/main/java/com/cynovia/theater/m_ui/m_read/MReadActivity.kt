/*
 * Opens the reader by packing the book id, chapter id and book name into intent extras under the
 * AppConstants keys.
 */
package com.cynovia.theater.m_ui.m_read

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.storage.AppConstants

/** The reader, opened at a chapter of a book. */
class MReadActivity : AppCompatActivity() {
    companion object {
        /**
         * The context here is non-null, unlike the nullable one in the other start helpers, so the
         * caller must supply one.
         */
        fun openBook(context: Context, bookId: Int, chapterId: Int, bookName: String) {
            context.startActivity(Intent(context, MReadActivity::class.java).putExtra(AppConstants.NOVEL_ID_KEY, bookId)
                .putExtra(AppConstants.CHAPTER_ID_KEY, chapterId).putExtra(AppConstants.BOOK_NAME_KEY, bookName))
        }
    }
}

/*
 * Robolectric tests of the downloaded-books screens, working on the local database rather than the
 * server. Each test starts with cached books and chapters. The tests check that the book list
 * shows only the signed-in user's books and that select all with a confirmed delete removes only
 * their cache. They also check that a book opens its chapters and a chapter opens the reader.
 */
package com.cynovia.theater

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.cynovia.theater.m_db.entity.Book
import com.cynovia.theater.m_db.entity.BookChapter
import com.cynovia.theater.m_ui.DownloadBookActivity
import com.cynovia.theater.m_ui.DownloadChapterActivity
import com.cynovia.theater.m_ui.m_read.MReadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val server = contentServer()
    /**
     * A getter, so each use reads the application's database as it stands.
     */
    private val database get() = MyApplication.instance().database

    @After
    fun stop() = server.close()

    /** Caches two books of three chapters each for the signed-in user, and one book for another user. */
    @Before
    fun cacheBooks() {
        // signIn returns the user whose id keys the cached rows.
        val userId = signIn("ann").id
        // Book 13 belongs to user 9, so deleting the signed-in user's cache must leave it.
        for ((user, id, name) in listOf(Triple(userId, 11, "Night Garden"), Triple(userId, 12, "Salt Road"), Triple("9", 13, "Other"))) {
            database.bookDao().insert(Book().apply { this.userId = user; this.id = id; this.name = name })
            for (number in 1..3) {
                // Chapter ids are the book id times 100 plus the number, so book 11's third
                // chapter is 1103.
                database.bookChapterDao().replace(BookChapter().apply { this.userId = user; this.id = id * 100 + number; bookId = id; title = "Chapter $number" })
            }
        }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun books_areListed_andSelectAllWithConfirmDeletesTheirCache() {
        val screen = Robolectric.buildActivity(DownloadBookActivity::class.java).setup().get()
        // Only the two books of the signed-in user are listed, in the expected order.
        assertEquals(listOf("Night Garden", "Salt Road"), rows(screen.binding.recyclerView, 2).map { text(it, R.id.bookName) })
        val edit = screen.findViewById<TextView>(R.id.itemTopRight)
        assertEquals("Edit", edit.text)

        edit.performClick()
        assertEquals(View.VISIBLE, screen.binding.editBar.visibility)
        screen.binding.selectAllText.performClick()
        // Delete opens a confirm dialog, whose positive button is clicked next.
        screen.binding.deleteText.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // With no books left the list hides, the empty view shows and the edit bar closes.
        idleUntil { screen.binding.recyclerView.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.binding.emptyView.visibility)
        assertEquals(View.GONE, screen.binding.editBar.visibility)
        assertTrue(database.bookDao().getUserBooks("1001").isEmpty())
        assertTrue(database.bookChapterDao().getUserChapters("1001", 11).isEmpty())
        // User 9's three chapters survive the delete.
        assertEquals(3, database.bookChapterDao().getUserChapters("9", 13).size)
    }

    @Test
    fun aBook_opensItsChapters_sortReverses_andAChapterOpensTheReader() {
        val books = Robolectric.buildActivity(DownloadBookActivity::class.java).setup().get()
        // Tapping the first row, Night Garden, starts the chapter screen for book 11.
        tap(rows(books.binding.recyclerView, 2)[0])
        val opened = shadowOf(books).nextStartedActivity
        assertEquals(DownloadChapterActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(DownloadChapterActivity::class.java, opened).setup().get()
        val list = screen.binding.recyclerView
        assertEquals("Night Garden", screen.findViewById<TextView>(R.id.itemTopTitle).text)
        assertEquals("3 chapters", screen.binding.chapterCountText.text)
        assertEquals("Chapter 1", text(rows(list, 3)[0], R.id.chapterTitle))

        // Sort flips to descending, but the list redraws later, so wait until Chapter 3 is on top.
        screen.binding.sortText.performClick()
        assertEquals("Descending", screen.binding.sortText.text)
        idleUntil { text(list.getChildAt(0), R.id.chapterTitle) == "Chapter 3" }
        tap(list.getChildAt(0))
        val reader = shadowOf(screen).nextStartedActivity
        assertEquals(MReadActivity::class.java.name, reader.component!!.className)
        assertEquals(11, reader.getIntExtra("novel_id", 0))
        // The top row is now Chapter 3, id 1103, and the reader gets the book id, that chapter and
        // the book name.
        assertEquals(1103, reader.getIntExtra("chapter_id", 0))
        assertEquals("Night Garden", reader.getStringExtra("BOOK_NAME"))
    }
}

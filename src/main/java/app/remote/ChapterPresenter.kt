/*
 * Builds and sends the chapter and bookmark requests for one book. Every method follows the same
 * path. ApiClient.factory.newRequest names a server action, add attaches each parameter as a
 * string, and build produces the arguments for a matching ApiService method. queueCall from
 * BaseApiPresenter then receives that call together with the caller's notify callback, typed to
 * the expected result. No state is kept between calls, so they can be made in any order.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_db.entity.BookChapter
import com.cynovia.theater.m_entity.BookIsFreeInfo
import com.cynovia.theater.m_entity.BookmarkInfo
import com.cynovia.theater.m_entity.SimpleReturn

/**
 * 章节/书签相关请求管理
 */
class ChapterPresenter<T> : BaseApiPresenter<T>() {


    /**
     * 检查书籍是否可访问
     */

    fun checkAccessible(
        bookId: Int,
        notify: ResponseCallback<T, BookIsFreeInfo>
    ) {
        // The Int id is sent as its decimal text, so bookId 42 becomes "42".
        val args =
            ApiClient.factory.newRequest("App.Work.IsAccessible").add("book_id", "$bookId")
        queueCall(service(ApiService::class.java).checkWorkIsAccessible(args.build()), notify)
    }

    /**
     * 获取书籍的章节目录列表
     */

    fun loadChapters(
        bookId: Int, page: Int, sortType: Int, limit: Int = 20,
        notify: ResponseCallback<T, BaseListInfo<BookChapter>>
    ) {
        // limit defaults to 20, and sortType is passed through unchecked.
        val args = ApiClient.factory.newRequest("App.Work.Chapters")
            .add("book_id", "$bookId")
            .add("page", "$page").add("sort_type", "$sortType").add("limit", "$limit")
        queueCall(service(ApiService::class.java).getWorkChapters(args.build()), notify)
    }

    /**
     * 获取章节书签列表
     */

    fun loadBookmarks(
        bookId: Int, page: Int, limit: Int = 20,
        notify: ResponseCallback<T, BaseListInfo<BookmarkInfo>>
    ) {
        val args = ApiClient.factory.newRequest("App.WorkChapter.BookmarkList")
            .add("book_id", "$bookId").add("page", "$page").add("limit", "$limit")
        queueCall(service(ApiService::class.java).getChapterBookmarkList(args.build()), notify)
    }

    /**
     * 移除章节书签
     */

    fun removeBookmark(
        bookmarkId: Int,
        notify: ResponseCallback<T, SimpleReturn>
    ) {
        // Only the bookmark id is sent; no book id goes with it.
        val args = ApiClient.factory.newRequest("App.WorkChapter.RemoveBookmark")
            .add("bookmark_id", "$bookmarkId")
        queueCall(service(ApiService::class.java).getChapterRemoveBookmark(args.build()), notify)
    }

}

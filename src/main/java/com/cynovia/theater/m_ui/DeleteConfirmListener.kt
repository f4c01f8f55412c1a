/*
 * Confirm handler for deleting cached books: it has the activity delete the selected caches,
 * reloads the user's book cache, and shows either the list or the empty view before giving the
 * adapter the new data.
 */
package com.cynovia.theater.m_ui

import listener.ConfirmListener
import android.view.View
import app.storage.UserInfoStore
import com.cynovia.theater.MyApplication
import com.cynovia.theater.m_db.entity.Book

class DeleteConfirmListener : ConfirmListener {
    private val activity: DownloadBookActivity

    constructor(activity: DownloadBookActivity) {
        this.activity = activity
    }

    /**
     * The delete runs before the reload, so the query no longer returns the removed books.
     */
    override fun onConfirm() {
        activity.deleteSelectedCaches()
        val realData: Collection<Book>? = MyApplication.instance().appComponent()
            .getUserChapterCacheRepository()
            .getBookCache(UserInfoStore.getId())
        if (realData == null || realData.isEmpty()) {
            activity.binding.recyclerView.visibility = View.GONE
            activity.binding.emptyView.visibility = View.VISIBLE
        } else {
            activity.binding.recyclerView.visibility = View.VISIBLE
            activity.binding.emptyView.visibility = View.GONE
        }
        activity.adapter.setData(realData)
    }

    override fun onCancel() {
    }
}

package com.cynovia.theater.m_ui

import dialogs.DialogCallback
import android.view.View
import app.storage.UserInfoStore
import com.cynovia.theater.MyApplication
import com.cynovia.theater.m_db.entity.Book

class DeleteConfirmListener : DialogCallback {
    private val activity: DownloadBookActivity

    constructor(activity: DownloadBookActivity) {
        this.activity = activity
    }

    override fun onConfirm() {
        // Delete first so that the re-read below no longer returns the removed books.
        activity.deleteSelectedCaches()
        val realData: Collection<Book>? = MyApplication.instance().appComponent()
            .getUserChapterCacheRepository()
            .getBookCache(UserInfoStore.getId2())
        // A null or empty result shows the empty view in place of the list.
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

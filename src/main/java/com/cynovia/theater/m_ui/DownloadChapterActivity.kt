/*
 * Screen that lists the cached chapters of one book for the current user. initView takes the book
 * id and name from the launching intent. initData loads the chapters in a coroutine, shows their
 * count, switches between the list and the empty view, and opens a tapped chapter in
 * MReadActivity. The sort toggle reverses the loaded list in place and swaps its label and icon.
 */
package com.cynovia.theater.m_ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.remote.BaseApiPresenter
import app.storage.UserInfoStore
import bindings.DownloadBinding
import com.cynovia.theater.BR
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.BookChapter
import com.cynovia.theater.m_ui.m_read.MReadActivity
import adapters.ItemAdapter
import kotlinx.coroutines.launch
import java.util.Collections

class DownloadChapterActivity : NovelBaseActivity<BaseApiPresenter<DownloadChapterActivity>, DownloadBinding>(R.layout.activity_download) {

    val adapter: ItemAdapter<BookChapter> = ItemAdapter(BR.chapterCacheItem, R.layout.novel_chapter_all_item_v)
    /**
     * Zero means no id was passed. initView then logs it and returns early, so the name and title
     * are never set.
     */
    var bookId: Int = 0
    var bookName: String = ""

    override fun initState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener<BookChapter> {
            override fun onItemClick(view: View, data: BookChapter, position: Int) {
                // The reader gets bookId as it is at tap time, along with the chapter id and the
                // stored book name.
                MReadActivity.openBook(this@DownloadChapterActivity, bookId, data.id, bookName)
            }
        })
        lifecycleScope.launch {
            val localChapters = MyApplication.instance()
                .appComponent()
                .getUserChapterCacheRepository()
                .getChapterList(UserInfoStore.getId(), bookId)
            adapter.setData(localChapters)
            // The count comes from the loaded list; for example, 12 cached chapters fill the
            // chapters string with "12".
            binding.chapterCountText.setText(getString(R.string.chapters, localChapters.size.toString()))

            if (localChapters.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        binding.sortText.setOnClickListener { v -> toggleSortOrder(this@DownloadChapterActivity, v) }
    }

    override fun initView() {
        binding.chapterBar.setVisibility(View.VISIBLE)
        bookId = getIntent().getIntExtra("novel_id", 0)
        if (bookId == 0) {
            Log.e(TAG, "initView: bookid is 0")
            return
        }
        // getStringExtra returns null when the extra is missing, and calling toString on that null
        // gives the text "null".
        bookName = getIntent().getStringExtra("BOOK_NAME").toString()
        setTitle(bookName)
    }

    override fun initListeners() {
    }

    companion object {
        private fun toggleSortOrder(activity: DownloadChapterActivity, v: View) {
            // The label text stands for the current order. Each tap swaps the label and icon and
            // reverses the adapter's own list in place, so two taps bring back the original order.
            if (activity.binding.sortText.text == activity.getString(R.string.m_desc)) {
                activity.binding.sortText.text = activity.getString(R.string.m_positive_order)
                activity.binding.sortText.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getDrawable(R.drawable.m_shun), null, null, null)
            } else {
                activity.binding.sortText.text = activity.getString(R.string.m_desc)
                activity.binding.sortText.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getDrawable(R.drawable.m_open), null, null, null)
            }
            Collections.reverse(activity.adapter.getData())
            activity.adapter.notifyDataSetChanged()
        }
    }
}

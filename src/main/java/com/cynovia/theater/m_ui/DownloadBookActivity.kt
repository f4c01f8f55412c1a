/*
 * Screen that lists the current user's cached books and has an edit mode for selecting and
 * deleting several at once. initData loads the cache in a coroutine and fills the BookAdapter. The
 * right title button toggles edit mode, which turns off item navigation and shows the edit bar.
 * Selected ids come from updateSelection or select-all and are stored in selectedIds. The delete
 * dialog's confirm listener passes them to deleteSelectedCaches and then reloads the list.
 */
package com.cynovia.theater.m_ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.remote.BaseApiPresenter
import app.storage.UserInfoStore
import bindings.DownloadBinding
import com.cynovia.theater.MyApplication
import com.cynovia.theater.R
import com.cynovia.theater.m_db.entity.Book
import listeners.SelectionListener
import adapters.ItemAdapter
import kotlinx.coroutines.launch
import dialog.DialogUtils
import base.BookAdapter

class DownloadBookActivity : NovelBaseActivity<BaseApiPresenter<DownloadBookActivity>, DownloadBinding>(R.layout.activity_download), SelectionListener {

    val adapter: BookAdapter = BookAdapter()
    @JvmField var editMode = false
    /**
     * Maps each book id to itself, and deletion reads only the values. updateSelection replaces
     * the whole map with the one the adapter passes in, and assignment does not copy it.
     */
    var selectedIds = HashMap<Int, Int>()

    override fun initData() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            val realData: Collection<Book>? = MyApplication.instance()
                .appComponent()
                .getUserChapterCacheRepository()
                .getBookCache(UserInfoStore.getId())
            // Only the list's visibility changes here; the empty view is left as the layout sets
            // it, while a delete changes both.
            if (realData.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
            }
            adapter.setData(realData)
        }

        adapter.setSelectionListener(this)
    }

    override fun initState(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        setTitle(getString(R.string.history_cache))
        setSubtitle(getString(R.string.m_edit))
    }

    override fun initListeners() {
        setRightClickListener { v -> toggleEditMode(this, v) }
        bindItemClick()
    }

    /**
     * Only the id map is kept; allNum and selCount are ignored.
     */
    override fun updateSelection(allNum: Int, selCount: Int, idMap: HashMap<Int, Int>) {
        selectedIds = idMap
    }

    fun deleteSelectedCaches() {
        val userId = UserInfoStore.getId()
        // Each selected id gets one repository delete. With an empty selection nothing is deleted,
        // but edit mode is still left.
        for (id in selectedIds.values) {
            MyApplication.instance().appComponent().getUserChapterCacheRepository().delCacheForBookId(userId, id)
        }
        // Exit edit mode after deletion
        setEditMode(false)
    }

    /**
     * Entering edit mode removes the item click listener, so taps only select items; leaving it
     * binds chapter navigation again. The two edit-bar listeners are set again on every call and
     * replace the earlier ones.
     */
    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
        adapter.setEditMode(isEdit)
        adapter.notifyDataSetChanged()
        if (isEdit) {
            binding.editBar.visibility = View.VISIBLE
            setSubtitle(getString(R.string.all_bookshelf))
            adapter.setOnItemClickListener(null)
        } else {
            binding.editBar.visibility = View.GONE
            setSubtitle(getString(R.string.m_edit))
            bindItemClick()
        }
        binding.selectAllText.setOnClickListener { v -> toggleSelectAll(this@DownloadBookActivity, v) }
        binding.deleteText.setOnClickListener { v -> showDeleteDialog(this@DownloadBookActivity, v) }
    }

    fun bindItemClick() {
        adapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener<Book> {
            override fun onItemClick(view: View, data: Book, position: Int) {
                val intent = Intent(this@DownloadBookActivity, DownloadChapterActivity::class.java)
                // DownloadChapterActivity reads these extras using the same two keys.
                intent.putExtra("novel_id", data.id)
                intent.putExtra("BOOK_NAME", data.name)
                startActivity(intent)
            }
        })
    }

    companion object {

        private fun toggleEditMode(activity: DownloadBookActivity, v: View) {
            activity.setEditMode(!activity.editMode)
        }

        private fun toggleSelectAll(activity: DownloadBookActivity, v: View) {
            // The label's text stands for the state. If it shows the select-all string, every book
            // is selected and the label switches to the other string; otherwise every selection is
            // cleared.
            if (activity.binding.selectAllText.text == activity.getString(R.string.m_select_all)) {
                for (book in activity.adapter.getData()) {
                    book.select = true
                    // A book with id 0 is left out of the adapter's selection map but is still
                    // added to selectedIds.
                    if (book.id != 0) {
                        activity.adapter.getSelectedMap().put(book.id, book.id)
                    }
                    activity.selectedIds.put(book.id, book.id)
                }
                activity.adapter.notifyDataSetChanged()
                activity.binding.selectAllText.text = activity.getString(R.string.all_bookshelf)
            } else {
                for (book in activity.adapter.getData()) {
                    book.select = false
                }
                activity.adapter.getSelectedMap().clear()
                activity.selectedIds.clear()
                activity.adapter.notifyDataSetChanged()
                activity.binding.selectAllText.text = activity.getString(R.string.m_select_all)
            }
        }

        private fun showDeleteDialog(activity: DownloadBookActivity, v: View) {
            // Confirming runs DeleteConfirmListener.onConfirm, which deletes and reloads;
            // cancelling does nothing.
            DialogUtils.show(activity, DeleteConfirmListener(activity))
        }
    }
}

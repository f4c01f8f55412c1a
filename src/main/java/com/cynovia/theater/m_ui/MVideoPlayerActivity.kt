package com.cynovia.theater.m_ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.remote.VideoPlayerRequests
import app.storage.AppConstants
import app.video.pay.VideoPayDialog
import com.cynovia.theater.MyApplication
import dialog.ProgressDialog

/**
 * The player's screen as far as this code has it: started with an episode id (chapter_id), it loads
 * the episode and shows the pay dialog for it.
 */
class MVideoPlayerActivity : AppCompatActivity() {
    private val requests = VideoPlayerRequests().apply { attach(this@MVideoPlayerActivity) }
    private val progress by lazy { ProgressDialog.create(this)!! }

    fun getViewModel() = requests

    fun showProgress() = progress.show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance().appViewModel().showProgressDialog.observe(this) { if (!it) progress.dismiss() }
        if (savedInstanceState != null) return
        requests.fetchChapterInfo(intent.getIntExtra(AppConstants.CHAPTER_ID_KEY, 0)) { episode ->
            VideoPayDialog(episode, null, null, null, null, false, null, false).show(supportFragmentManager, "pay")
        }
    }

    override fun onDestroy() {
        requests.detach()
        super.onDestroy()
    }
}

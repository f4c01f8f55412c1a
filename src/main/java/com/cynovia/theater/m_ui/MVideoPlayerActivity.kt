package com.cynovia.theater.m_ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.remote.VideoPlayerRequests
import app.storage.AppConstants
import app.storage.UserInfoStore
import app.util.AppUtils
import app.video.pay.VideoPayDialog
import chapter.ChapterCallbacks.ChapterSelectListener
import chapter.ChapterCallbacks.PayListener
import com.cynovia.theater.MyApplication
import com.cynovia.theater.m_db.entity.VideoChapter
import dialog.ProgressDialog
import pay.PurchaseCallbacks.OnPurchaseSuccess

/**
 * The player's screen as far as this code has it (no video is played): started with an episode id
 * (chapter_id), it loads the episode and the series' episodes and shows the pay dialog for it. A
 * bought episode becomes the one watched; a selected episode gets its own pay dialog.
 */
class MVideoPlayerActivity : AppCompatActivity(), ChapterSelectListener, PayListener, OnPurchaseSuccess {
    private val requests = VideoPlayerRequests().apply { attach(this@MVideoPlayerActivity) }
    private val progress by lazy { ProgressDialog.create(this)!! }
    private val episodes = mutableListOf<VideoChapter>()
    private lateinit var episode: VideoChapter

    fun getViewModel() = requests

    fun showProgress() = progress.show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance().appViewModel().showProgressDialog.observe(this) { if (!it) progress.dismiss() }
        MyApplication.instance().appViewModel().otherErrorMessage.observe(this) { progress.dismiss() }
        requests.fetchChapterInfo(intent.getIntExtra(AppConstants.CHAPTER_ID_KEY, 0)) { episode ->
            loadEpisodes(episode.video_id, 1) { showPayDialog(episode) }
        }
    }

    /** Loads the series' episodes a page (20) at a time until a shorter page. */
    private fun loadEpisodes(videoId: Int, page: Int, then: () -> Unit) {
        requests.fetchChapterList(videoId, page, 0) { _, list ->
            episodes += list.items.orEmpty()
            if (list.items.orEmpty().size == 20) loadEpisodes(videoId, page + 1, then) else then()
        }
    }

    private fun index() = episodes.indexOfFirst { it.id == episode.id }

    private fun showPayDialog(episode: VideoChapter) {
        this.episode = episode
        VideoPayDialog(episode, this, this, index(), episodes.size, true, this, false).show(supportFragmentManager, "pay")
    }

    override fun onChapterSelected(index: Int, chapter: VideoChapter?) =
        requests.fetchChapterInfo(episodes[index].id) { showPayDialog(it) }

    override fun onPurchaseSuccess() = onPaid(episodes.size, false)

    /** The bought episode is the one watched: it is reported, and its number stored for the previous-episode button. */
    override fun onPaid(chapterCount: Int, skipAutoPay: Boolean) {
        requests.reportViewLog(AppUtils.mmkv().decodeInt("sysId", 0).toString(), episode.id)
        AppUtils.mmkv().encode(UserInfoStore.getId() + episode.video_id + "chapter" + "Num", index() + 1)
    }

    override fun onDestroy() {
        requests.detach()
        super.onDestroy()
    }
}

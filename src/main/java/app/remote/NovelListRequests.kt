/*
 * Declares NovelListActivity's presenter on BaseApiPresenter, with a novel-list entry point that
 * takes a channel type, a page and a callback.
 */
package app.remote

import app.callback.ResponseCallback
import app.ui.NovelListActivity
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.NovelInfo

class NovelListRequests : BaseApiPresenter<NovelListActivity>() {

    fun loadNovelList(channelType:Int,page:Int,notify:ResponseCallback<NovelListActivity,BaseListInfo<NovelInfo>>){
    }
}

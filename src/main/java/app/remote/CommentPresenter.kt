/*
 * Sends review, reply, report and moderation requests for book comments. Each public method turns
 * its arguments into a named request through ApiClient.factory, builds it, and passes the
 * resulting ApiService call with notify to the inherited queueCall. replyToFeedback and
 * loadFeedbackList are thin wrappers. The first reuses addFeedback with no score, and the second
 * reuses queryFeedbackList with no comment id, so the optional parameters decide which keys reach
 * the server.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.network.protocol.RequestArgs
import com.cynovia.theater.m_entity.CommentInfo
import com.cynovia.theater.m_entity.SimpleReturn

/**
 * 评论相关请求
 */
class CommentPresenter<T> : BaseApiPresenter<T>() {


    /**
     * 提交内容举报
     */

    fun reportSubmission(
        sysId: String, content: String, identify: Int, type: Int, identifyType: Int,
        notify: ResponseCallback<T, SimpleReturn>
    ) {
        // Numeric fields are sent as text, while sysId and content are added as given, with no
        // trimming or length checks.
        val args: RequestArgs =
            ApiClient.factory.newRequest("App.Identity.ReportSubmission")
                .add("sysId", sysId)
                .add("content", content).add("identify", "$identify").add("type", "$type")
                .add("identify_type", "$identifyType")
        queueCall(service(ApiService::class.java).getReportSubmission(args.build()), notify)
    }

    /**
     * 评价/回复
     */
    fun addFeedback(
        sysId: String, bookId: Int, content: String, score: Int? = null,
        commentId: Int? = null, notify: ResponseCallback<T, SimpleReturn>
    ) {
        // With no score and empty content, nothing is built or queued and notify is never invoked,
        // so a caller waiting on it gets no callback. For example, score = null with content = ""
        // returns here, but score = 5 with content = "" still sends.
        if (score == null && content.isEmpty()) {
            return
        }
        val args: RequestArgs = ApiClient.factory.newRequest("App.WorkReview.AddFeedback")
            .add("sysId", sysId).add("book_id", "$bookId").add("content", content)
        // comment_id and score are optional keys, and each is added only when non-null, so the
        // request holds just the fields the caller supplied.
        if (commentId != null) {
            args.add("comment_id", "$commentId")
        }
        if (score != null) {
            args.add("score", "$score")
        }
        queueCall(service(ApiService::class.java).getAddFeedback(args.build()), notify)
    }

    /**
     * 回复评论
     */
    fun replyToFeedback(
        sysId: String, bookId: Int, commentId: Int, content: String,
        notify: ResponseCallback<T, SimpleReturn>
    ) {
        // Score is always null here, so empty content makes addFeedback return early and the reply
        // is dropped without any callback.
        addFeedback(sysId, bookId, content, null, commentId, notify)
    }


    /**
     * 加载评论列表
     */
    fun loadFeedbackList(
        bookId: Int, order: Int, page: Int, limit: Int = 20,
        notify: ResponseCallback<T, BaseListInfo<CommentInfo>>
    ) {
        // Passes null for commentId, so the list request carries no comment_id key.
        queryFeedbackList(bookId, order, page, null, limit, notify)
    }

    /**
     * 查询评论列表
     */
    fun queryFeedbackList(
        bookId: Int, order: Int, page: Int, commentId: Int?, limit: Int = 20,
        notify: ResponseCallback<T, BaseListInfo<CommentInfo>>
    ) {
        // limit defaults to 20, and when commentId is non-null it is added as an extra key after
        // the paging fields.
        val args: RequestArgs = ApiClient.factory.newRequest("App.WorkReview.FeedbackList").add("book_id", "$bookId")
            .add("order", "$order").add("page", "$page").add("limit", "$limit")
        if (commentId != null) {
            args.add("comment_id", "$commentId")
        }
        queueCall(service(ApiService::class.java).getFeedbackList(args.build()), notify)
    }

    /**
     * 加载自己的评价列表
     */
    fun loadMyFeedback(
        order: Int, page: Int, limit: Int = 20,
        notify: ResponseCallback<T, BaseListInfo<CommentInfo>>
    ) {
        val args: RequestArgs = ApiClient.factory.newRequest("App.WorkReview.MyFeedbackList")
            .add("order", "$order").add("page", "$page").add("limit", "$limit")
        queueCall(service(ApiService::class.java).getMyFeedbackList(args.build()), notify)
    }

    /**
     * 移除我的评价/回复
     */
    fun removeFeedback(
        commentId: Int,
        notify: ResponseCallback<T, SimpleReturn>
    ) {
        val args: RequestArgs = ApiClient.factory.newRequest("App.WorkReview.RemoveFeedback")
            .add("comment_id", "$commentId")
        queueCall(service(ApiService::class.java).removeFeedback(args.build()), notify)
    }


    /**
     * 采纳别人回复我的评价
     */
    fun acceptFeedback(commentId: Int, notify: ResponseCallback<T, SimpleReturn>) {
        val args: RequestArgs = ApiClient.factory.newRequest("App.WorkReview.AcceptFeedback")
            .add("comment_id", "$commentId")
        queueCall(service(ApiService::class.java).acceptFeedback(args.build()), notify)
    }

    /**
     * 拒绝别人回复我的评价
     */
    fun rejectFeedback(commentId: Int, notify: ResponseCallback<T, SimpleReturn>) {
        val args: RequestArgs = ApiClient.factory.newRequest("App.WorkReview.RejectFeedback")
            .add("comment_id", "$commentId")
        queueCall(service(ApiService::class.java).rejectFeedback(args.build()), notify)
    }


}

package com.cynovia.theater.m_entity

import android.content.Context
import com.cynovia.theater.WebActivity

// Replies of the content server that the app reads (or only receives), as ApiService names them.

class SimpleReturn {
    var status: String = ""
}

class MsgInfo {
    var num: Int = 0
}

class EmailInfo {
    var email: String = ""
}

class UidReturn {
    var uid: String = ""
}

/** A banner: its image, and the page it opens. */
class HomeBannerInfo {
    var thumb: String = ""
    var title: String = ""
    var link: String = ""

    fun jump(context: Context) = WebActivity.start(context, title, link)
}

/** A coin, course or task record of the account: what it was for, its coins, its time in seconds. */
open class RecordInfo {
    var title: String = ""
    var coins: Int = 0
    var time: Long = 0
}

class ConsumeRecordInfo : RecordInfo()
class RechargeRecordInfo : RecordInfo()
class TaskRecordInfo : RecordInfo()
class KeChengConsumeRecordInfo : RecordInfo()

class NumInfo
class StatusInfo
class ImageUrlInfo
class PayTxt
class OrderInfo
class PaymentInfo
class ZhuanzhangRecord
class VipOpenRecordInfo
class NovelInfo
class FeedbackTypeInfo
class JiFenShangPinInfo
class JiFenShangPinDetailInfo
class JiFenShangPinOrderInfo
class WuliuInfo
class RefundResult
class RefundType
class RefundOrder
class RefundDetail
class VideoInfo
class VideoDetailInfo
class VideoCategoryInfo
class VideoHomeBannerInfo
class KeChengDetailInfo
class AuthorInfo
class AutoPayLastChapterInfo
class BookIsFreeInfo
class FreeLimitInfo
class NovelDetailInfo
class CommentInfo
class BookmarkInfo
class SimilarInfo
class VideoConsumeRecordInfo
class JiFenConsumeInfo
class GiftInfo
class ShangpinConsumeRecordInfo
class SignListInfo
class TaskListInfo
class HomeChannelInfo
class GoogsInfo
class CategoryInfo

/*
 * Declares the Retrofit contract for the app's backend, where each method maps one relative POST
 * path to an RxJava Observable of a decoded entity. Every JSON-style call carries its whole
 * request payload as a single string in the HTTP header named data, not in the body. Retrofit
 * builds the implementation from these annotations; the caller prepares the data string, calls the
 * method, and subscribes, and only the subscription sends the request. The reply body is decoded
 * into the declared type, either a single entity or a BaseListInfo wrapper for list endpoints. The
 * two multipart upload methods instead send one file part and pass every other value as URL query
 * parameters.
 */
package app.network

import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_db.entity.AddressInfo
import com.cynovia.theater.m_db.entity.BookChapter
import com.cynovia.theater.m_db.entity.VideoChapter
import com.cynovia.theater.m_entity.AuthorInfo
import com.cynovia.theater.m_entity.AutoPayLastChapterInfo
import com.cynovia.theater.m_entity.BookIsFreeInfo
import com.cynovia.theater.m_entity.BookmarkInfo
import com.cynovia.theater.m_entity.CategoryInfo
import com.cynovia.theater.m_entity.CommentInfo
import com.cynovia.theater.m_entity.ConsumeRecordInfo
import com.cynovia.theater.m_entity.EmailInfo
import com.cynovia.theater.m_entity.FeedbackTypeInfo
import com.cynovia.theater.m_entity.FreeLimitInfo
import com.cynovia.theater.m_entity.GiftInfo
import com.cynovia.theater.m_entity.GoogsInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.HomeChannelInfo
import com.cynovia.theater.m_entity.ImageUrlInfo
import com.cynovia.theater.m_entity.JiFenConsumeInfo
import com.cynovia.theater.m_entity.JiFenShangPinDetailInfo
import com.cynovia.theater.m_entity.JiFenShangPinInfo
import com.cynovia.theater.m_entity.JiFenShangPinOrderInfo
import com.cynovia.theater.m_entity.KeChengConsumeRecordInfo
import com.cynovia.theater.m_entity.KeChengDetailInfo
import com.cynovia.theater.m_entity.MsgInfo
import com.cynovia.theater.m_entity.NetworkAddressInfo
import com.cynovia.theater.m_entity.NovelDetailInfo
import com.cynovia.theater.m_entity.NovelInfo
import com.cynovia.theater.m_entity.NumInfo
import com.cynovia.theater.m_entity.OrderInfo
import com.cynovia.theater.m_entity.PayTxt
import com.cynovia.theater.m_entity.PaymentInfo
import com.cynovia.theater.m_entity.RechargeRecordInfo
import com.cynovia.theater.m_entity.RefundDetail
import com.cynovia.theater.m_entity.RefundOrder
import com.cynovia.theater.m_entity.RefundResult
import com.cynovia.theater.m_entity.RefundType
import com.cynovia.theater.m_entity.ServiceConfig
import com.cynovia.theater.m_entity.ShangpinConsumeRecordInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimilarInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.StatusInfo
import com.cynovia.theater.m_entity.TaskListInfo
import com.cynovia.theater.m_entity.TaskRecordInfo
import com.cynovia.theater.m_entity.UidReturn
import com.cynovia.theater.m_entity.VideoCategoryInfo
import com.cynovia.theater.m_entity.VideoConsumeRecordInfo
import com.cynovia.theater.m_entity.VideoDetailInfo
import com.cynovia.theater.m_entity.VideoHomeBannerInfo
import com.cynovia.theater.m_entity.VideoInfo
import com.cynovia.theater.m_entity.VipOpenRecordInfo
import com.cynovia.theater.m_entity.WuliuInfo
import com.cynovia.theater.m_entity.ZhuanzhangRecord

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import base.BaseService

/**
 * Paths here have no leading slash, so Retrofit resolves each one against the base URL's path,
 * which must end in a slash for the dotted name to become the last segment. The interface also
 * inherits whatever BaseService declares. Methods are parsed when first invoked, so a bad
 * annotation fails at that call at runtime, not at compile time.
 */
interface ApiService : BaseService{

    // 应用模块API - 支付文本内容 - 支付相关
    @POST("App.Code.Paytxt")
    fun getPayText(@Header("data") data: String):Observable<PayTxt>

    @POST("App.Finance.Initiate")
    fun initiateFinance(@Header("data") data: String):Observable<OrderInfo>

    // 应用模块API - 获取应用配置信息 - 配置相关
    @POST("App.Code.Config")
    fun getServiceConfig(@Header("data") data: String):Observable<ServiceConfig>


    /**
     * Issues, Confirm and ConfirmPaypal all decode into SimpleReturn, so the return type cannot
     * tell their replies apart. The caller's choice of method is what selects the server action.
     */
    @POST("App.Finance.Issues")
    fun getFinanceIssues(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Finance.Confirm")
    fun confirmFinance(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Finance.ConfirmPaypal")
    fun confirmPaypal(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * Retrofit reads the full generic return type, so the converter decodes the nested list of
     * VipOpenRecordInfo inside BaseListInfo, not a raw map. This holds for every BaseListInfo<T>
     * method below.
     */
    @POST("App.Finance.MembershipHistory")
    fun getMembershipHistory(@Header("data") data: String):Observable<BaseListInfo<VipOpenRecordInfo>>

    @POST("App.Division.Core")
    fun getPaymentInfo(@Header("data") data: String):Observable<PaymentInfo>

    /**
     * The remit calls share ZhuanzhangRecord for the list and the by-id lookup.
     */
    @POST("App.Remit.GetRemitList")
    fun getRemitList(@Header("data") data: String):Observable<BaseListInfo<ZhuanzhangRecord>>

    /**
     * Both remit edit calls return only StatusInfo. A caller that needs the changed record has to
     * fetch it again, for example through getRemitById.
     */
    @POST("App.Remit.EditRemitImg")
    fun editRemitImg(@Header("data") data: String):Observable<StatusInfo>

    @POST("App.Remit.EditRemitStatus")
    fun editRemitStatus(@Header("data") data: String):Observable<StatusInfo>

    @POST("App.Remit.GetRemitById")
    fun getRemitById(@Header("data") data: String):Observable<ZhuanzhangRecord>


    // 用户模块API - 获取用户购买记录 - 用户相关
    @POST("App.Identity.PurchaseInfo")
    fun getPurchaseInfo(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    // 用户模块API - 获取用户充值记录 - 用户相关
    @POST("App.Identity.RechargeHistory")
    fun getRechargeHistory(@Header("data") data: String):Observable<BaseListInfo<RechargeRecordInfo>>

    /**
     * UserInfo is the decoded type for several unrelated paths: SystemModification,
     * Access.Storage, UpdateInfo, Suspend and AccountData. Code consuming any of them can share
     * one UserInfo handler.
     */
    @POST("App.Identity.SystemModification")
    fun getSystemModification(@Header("data") data: String):Observable<UserInfo>

    @POST("App.Identity.ResponseCounter")
    fun getResponseCounter(@Header("data") data: String):Observable<MsgInfo>

    // 用户模块API - 获取反馈分类 - 分类相关
    @POST("App.Feedback_Gather.Categorization")
    fun getCategorization(@Header("data") data: String):Observable<BaseListInfo<FeedbackTypeInfo>>


    // 应用模块API - 提交反馈信息 - 反馈相关
    @POST("App.Feedback_Gather.Involvement")
    fun feedbackSubmit(@Header("data") data: String):Observable<StatusInfo>

    /**
     * ShopList and HotList both decode into BaseListInfo of JiFenShangPinInfo. The server path
     * alone decides which set is returned.
     */
    @POST("App.Shop.ShopList")
    fun getShopList(@Header("data") data: String):Observable<BaseListInfo<JiFenShangPinInfo>>

    @POST("App.Shop.HotList")
    fun getShopHotList(@Header("data") data: String):Observable<BaseListInfo<JiFenShangPinInfo>>

    /**
     * The detail lookup returns the richer JiFenShangPinDetailInfo, unlike the list calls'
     * JiFenShangPinInfo.
     */
    @POST("App.Shop.Detail")
    fun getShopItemDetail(@Header("data") data: String):Observable<JiFenShangPinDetailInfo>

    /**
     * The exchange reply is decoded as a JiFenShangPinInfo entity, not a status object, so callers
     * read the result from that entity's fields.
     */
    @POST("App.Shop.ExchangeShop")
    fun exchangeShop(@Header("data") data: String):Observable<JiFenShangPinInfo>

    @POST("App.Shop.ShopOrderList")
    fun getShopOrderList(@Header("data") data: String):Observable<BaseListInfo<JiFenShangPinOrderInfo>>

    /**
     * The per-order lookup decodes into WuliuInfo, while the order list above yields
     * JiFenShangPinOrderInfo items. The two types are not interchangeable.
     */
    @POST("App.Shop.ShopOrderInfo")
    fun getShopOrderInfo(@Header("data") data: String):Observable<WuliuInfo>

    /**
     * The refund calls use four entity types: RefundResult for the list, RefundType for
     * categories, RefundOrder for orders and RefundDetail for one item.
     */
    @POST("App.Refund.RefundList")
    fun getRefundList(@Header("data") data: String):Observable<BaseListInfo<RefundResult>>

    @POST("App.Refund.Categorization")
    fun getRefundCategorization(@Header("data") data: String):Observable<BaseListInfo<RefundType>>

    @POST("App.Refund.OrderList")
    fun getRefundOrderList(@Header("data") data: String):Observable<BaseListInfo<RefundOrder>>

    @POST("App.Refund.Details")
    fun getRefundDetails(@Header("data") data: String):Observable<RefundDetail>

    /**
     * Submitting returns only StatusInfo, so the caller learns nothing about the new refund beyond
     * what StatusInfo holds.
     */
    @POST("App.Refund.SubmitRefund")
    fun getSubmitRefund(@Header("data") data: String):Observable<StatusInfo>

    @Multipart
    @POST("App.Geton.Submit")
    fun uploadSubmit(@Query("service") service: String,
                         @Query("lang_type") lang_type: String,
                         @Part file: MultipartBody.Part?,
                         @Query("path") path: String,
                         @Query("sign") sign: String,
                         @Query("os_type") os_type: String,
                         @Query("version_code") version_code: String): Observable<ImageUrlInfo>



    /**
     * This hits the same path as uploadSubmit and adds a channel query value. Its parameters come
     * in a different order, and all of them except file are Strings, so positional arguments
     * copied from the other method would compile but send values under the wrong names. Named
     * arguments avoid that. Retrofit emits query parameters in declaration order, so the two URLs
     * also differ in order.
     */
    @Multipart
    @POST("App.Geton.Submit")
    fun uploadSubmitWithChannel(@Query("service") service: String,
                         @Query("lang_type") lang_type: String,
                         @Query("version_code") version_code: String,
                         @Query("channel") channel: String,
                         @Query("os_type") os_type: String,
                         @Part file: MultipartBody.Part?,
                         @Query("path") path: String,
                         @Query("sign") sign: String): Observable<ImageUrlInfo>

    // 应用模块API - 点击次数上报 - 统计相关
    @POST("App.Shop.Click")
    fun clickShop(@Header("data") data: String):Observable<StatusInfo>

    /**
     * ViewLogHistory, Exposure and the other event-style paths here decode into StatusInfo.
     * Callers that only record an event can ignore the payload but must still subscribe, or
     * nothing is sent.
     */
    @POST("App.StreamEpisode.ViewLogHistory")
    fun getViewLogHistory(@Header("data") data: String):Observable<StatusInfo>

    @POST("App.StreamMain.Exposure")
    fun getExposure(@Header("data") data: String):Observable<StatusInfo>

    /**
     * This decodes into UidReturn, the only method here that returns that type.
     */
    @POST("App.HomePage.Visitor")
    fun getVisitor(@Header("data") data: String):Observable<UidReturn>

    // 节目模块API - 获取段落内容详情 - 节目相关
    @POST("App.StreamEpisode.Info")
    fun getInfo(@Header("data") data: String):Observable<VideoChapter>

    // 节目模块API - 短视频推荐列表 - 节目相关
    @POST("App.Stream.RecommendList")
    fun getRecommendList(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    /**
     * Adventures returns episode-level VideoChapter items, the same type as getInfo above, while
     * the surrounding Stream listings return VideoInfo.
     */
    @POST("App.Stream.Adventures")
    fun getAdventures(@Header("data") data: String):Observable<BaseListInfo<VideoChapter>>

    @POST("App.Stream.Tests")
    fun getTests(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.Stream.ViewLog")
    fun getViewLog(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.Stream.Ratings")
    fun getRatings(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.Stream.PopularDiscoveries")
    fun getImportRecom(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    /**
     * The StandardLibrary path decodes into VideoInfo items; the method name does not change what
     * is parsed.
     */
    @POST("App.Stream.StandardLibrary")
    fun getBookList(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.Stream.Inquiries")
    fun getVideoDetail(@Header("data") data: String):Observable<VideoDetailInfo>

    @POST("App.Stream.HotSearchVideoName")
    fun getHotSearchVideoName(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.StreamMain.Trending")
    fun getTrending(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.StreamMain.Profound")
    fun proFound(@Header("data") data: String):Observable<StatusInfo>

    @POST("App.Stream.LibraryBanner")
    fun getLibraryBanner(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.StreamMain.CustomRecommendations")
    fun getCustomRecommendations(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.StreamMain.EssentialData")
    fun getEssentialData(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    /**
     * SectionContent is the one StreamMain listing that decodes into VideoCategoryInfo instead of
     * VideoInfo.
     */
    @POST("App.StreamMain.SectionContent")
    fun getSectionContent(@Header("data") data: String):Observable<BaseListInfo<VideoCategoryInfo>>

    @POST("App.StreamMain.FeaturedData")
    fun getFeaturedData(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    /**
     * LanguagePreference and AdPromotion both decode into VideoHomeBannerInfo lists, separate from
     * the HomeBannerInfo used by the HomePage banner calls further down.
     */
    @POST("App.StreamMain.LanguagePreference")
    fun getLanguagePreference(@Header("data") data: String):Observable<BaseListInfo<VideoHomeBannerInfo>>

    @POST("App.StreamMain.AdPromotion")
    fun getAdvertising(@Header("data") data: String):Observable<BaseListInfo<VideoHomeBannerInfo>>

    /**
     * This returns a single KeChengDetailInfo rather than a list. The RecommendClick and
     * RecommendSpendHistory calls that follow share the same recommend prefix on their paths.
     */
    @POST("App.Stream.RecommendAdsInfo")
    fun getRecommendAdsInfo(@Header("data") data: String):Observable<KeChengDetailInfo>

    // 应用模块API - 视频推荐点击上报 - 统计相关
    @POST("App.Stream.RecommendClick")
    fun clickRecommend(@Header("data") data: String):Observable<SimpleReturn>

    // 应用模块API - 获取视频推荐购买课程的历史记录 - 用户相关
    @POST("App.Identity.RecommendSpendHistory")
    fun getRecommendSpendHistory(@Header("data") data: String):Observable<BaseListInfo<KeChengConsumeRecordInfo>>

    /**
     * This path is under Access, not Identity, yet it decodes into the same UserInfo type.
     */
    @POST("App.Access.Storage")
    fun getStorageInfo(@Header("data") data: String):Observable<UserInfo>

    @POST("App.Work.RemoveFromInventory")
    fun getRemoveFromInventory(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * Work chapters decode into the BookChapter entity, while episode calls use VideoChapter. The
     * two types are kept separate.
     */
    @POST("App.Work.Chapters")
    fun getWorkChapters(@Header("data") data: String):Observable<BaseListInfo<BookChapter>>

    @POST("App.Work.WorkInventoryList")
    fun getWorkInventoryList(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    /**
     * The default and regular inventory lists share NovelInfo items, and the server path alone
     * picks the set.
     */
    @POST("App.Work.DefaultInventoryList")
    fun getDefaultWorkInventoryList(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.Work.AddToInventory")
    fun addToInventory(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Work.PastWorks")
    fun getPastWorks(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.Work.DeletePastWorks")
    fun deletePastWorks(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Work.Author")
    fun getAuthor(@Header("data") data: String):Observable<AuthorInfo>

    /**
     * Bulk and single chapter purchases decode into SimpleReturn, while PurchaseFinalInstallment
     * returns AutoPayLastChapterInfo. Code that reads purchase results differs between them.
     */
    @POST("App.WorkChapter.BulkPurchaseChapter")
    fun bulkPurchaseChapter(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Work.PurchaseFinalInstallment")
    fun purchaseFinalInstallment(@Header("data") data: String):Observable<AutoPayLastChapterInfo>

    /**
     * The accessibility check yields BookIsFreeInfo. The caller inspects that entity rather than
     * relying on the call failing.
     */
    @POST("App.Work.IsAccessible")
    fun checkWorkIsAccessible(@Header("data") data: String):Observable<BookIsFreeInfo>

    @POST("App.Work.Ratings")
    fun getRatingsWork(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.Work.BannerImage")
    fun getWorkBannerImage(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.Complimentary.Main")
    fun getComplimentary(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    /**
     * Complimentary.Main returns NovelInfo items, while PageData returns one FreeLimitInfo.
     */
    @POST("App.Complimentary.PageData")
    fun getComplimentaryPageData(@Header("data") data: String):Observable<FreeLimitInfo>

    @POST("App.Work.WorkDetails")
    fun getWorkDetails(@Header("data") data: String):Observable<NovelDetailInfo>

    @POST("App.Work.AuthorWorks")
    fun getAuthorWorks(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    /**
     * The video library list, view-log deletion, recommend purchase, single episode purchase and
     * library add and remove calls all decode into VideoInfo or SimpleReturn.
     */
    @POST("App.Stream.LibraryList")
    fun getVideoLibraryList(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    @POST("App.Stream.DeleteViewLog")
    fun deleteViewLog(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Stream.RecommendBuy")
    fun getRecommendBuy(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.StreamEpisode.SinglePurchase")
    fun getSinglePurchase(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Stream.AddToLibrary")
    fun addToLibrary(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Stream.RemoveFromLibrary")
    fun getRemoveFromLibrary(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * The WorkReview calls that change a review (add, accept, reject, warn, remove) each decode
     * into SimpleReturn. Only the two list calls return CommentInfo items.
     */
    @POST("App.WorkReview.AddFeedback")
    fun getAddFeedback(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.WorkReview.MyFeedbackList")
    fun getMyFeedbackList(@Header("data") data: String):Observable<BaseListInfo<CommentInfo>>

    @POST("App.WorkReview.FeedbackList")
    fun getFeedbackList(@Header("data") data: String):Observable<BaseListInfo<CommentInfo>>

    @POST("App.WorkReview.AcceptFeedback")
    fun acceptFeedback(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.WorkReview.RejectFeedback")
    fun rejectFeedback(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.WorkReview.WarnFeedback")
    fun warnFeedback(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.WorkReview.RemoveFeedback")
    fun removeFeedback(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * Chapter logging decodes into StatusInfo, unlike the bookmark calls beside it, which use
     * SimpleReturn.
     */
    @POST("App.WorkChapter.Logs")
    fun getChapterLog(@Header("data") data: String):Observable<StatusInfo>

    @POST("App.WorkChapter.BookmarkList")
    fun getChapterBookmarkList(@Header("data") data: String):Observable<BaseListInfo<BookmarkInfo>>

    @POST("App.WorkChapter.AddBookmark")
    fun addBookmark(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.WorkChapter.RemoveBookmark")
    fun getChapterRemoveBookmark(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * The CanPurchaseChapter check decodes into NumInfo.
     */
    @POST("App.WorkChapter.CanPurchaseChapter")
    fun getChapterCanPurchaseChapter(@Header("data") data: String):Observable<NumInfo>

    @POST("App.WorkChapter.Details")
    fun getChapterDetails(@Header("data") data: String):Observable<BookChapter>

    @POST("App.WorkChapter.SinglePurchaseChapter")
    fun getChapterSinglePurchaseChapter(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * This path is under WorkCategory but decodes into SimilarInfo.
     */
    @POST("App.WorkCategory.CompletedChapters")
    fun getChapterCompletedChaptersTag(@Header("data") data: String):Observable<SimilarInfo>

    @POST("App.Identity.ReportSubmission")
    fun getReportSubmission(@Header("data") data: String):Observable<SimpleReturn>

    // 应用模块API - 短视频购买 - 节目相关
    @POST("App.Identity.ClipPurchaseInfo")
    fun getClipPurchaseInfo(@Header("data") data: String):Observable<BaseListInfo<VideoInfo>>

    // 应用模块API - 短视频购买 - 节目相关
    @POST("App.Identity.ClipSpendHistory")
    fun getClipSpendHistory(@Header("data") data: String):Observable<BaseListInfo<VideoConsumeRecordInfo>>

    @POST("App.Identity.UpdateInfo")
    fun getUpdateInfo(@Header("data") data: String):Observable<UserInfo>

    @POST("App.Identity.SpendHistory")
    fun getSpendHistory(@Header("data") data: String):Observable<BaseListInfo<ConsumeRecordInfo>>

    /**
     * Points history decodes into JiFenConsumeInfo items, and shop history into
     * ShangpinConsumeRecordInfo items. Each record type is separate.
     */
    @POST("App.Identity.PointsHistory")
    fun getUserPointsHistory(@Header("data") data: String):Observable<BaseListInfo<JiFenConsumeInfo>>

    @POST("App.Identity.RewardClaim")
    fun getUserRewardClaim(@Header("data") data: String):Observable<StatusInfo>

    /**
     * RewardCondition returns a GiftInfo, and RewardClaim returns only StatusInfo. The condition
     * data comes from the former, not from the claim reply.
     */
    @POST("App.Identity.RewardCondition")
    fun getUserRewardCondition(@Header("data") data: String):Observable<GiftInfo>

    @POST("App.Identity.ShopHistory")
    fun getUserShopHistory(@Header("data") data: String):Observable<BaseListInfo<ShangpinConsumeRecordInfo>>

    @POST("App.Identity.Suspend")
    fun getUserSuspend(@Header("data") data: String):Observable<UserInfo>

    /**
     * AutoPurchase and AutoClipPurchase both decode into SimpleReturn. The path alone separates
     * work chapters from clips.
     */
    @POST("App.Identity.AutoPurchase")
    fun getAutoPurchase(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * WorkChapter.DurationTime and StreamEpisode.Duration share the SimpleReturn reply type.
     */
    @POST("App.WorkChapter.DurationTime")
    fun getDurationTime(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * This uses the same path as getChapterBookmarkList, but the reply is decoded into
     * SimpleReturn instead of a BookmarkInfo list.
     */
    @POST("App.WorkChapter.BookmarkList")
    fun getBookmarkList(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Identity.AutoClipPurchase")
    fun getAutoClipPurchase(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.StreamEpisode.Duration")
    fun getStreamEpisodeDuration(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Identity.AccountData")
    fun getAccountData(@Header("data") data: String):Observable<UserInfo>

    @POST("App.IdentityLogin.Actions")
    fun getIdentityLoginActions(@Header("data") data: String):Observable<BaseListInfo<SignListInfo>>

    /**
     * Each list element here is itself decoded as a SimpleReturn, unlike the Actions call above,
     * whose items are SignListInfo.
     */
    @POST("App.IdentityLogin.ActionLog")
    fun getIdentityLoginActionLog(@Header("data") data: String):Observable<BaseListInfo<SimpleReturn>>

    /**
     * Tasks returns one TaskListInfo object, not a BaseListInfo, while the matching Log call
     * returns TaskRecordInfo items.
     */
    @POST("App.IdentityActivity.Tasks")
    fun getIdentityActivityTasks(@Header("data") data: String):Observable<TaskListInfo>

    @POST("App.IdentityActivity.Log")
    fun getIdentityActivityLog(@Header("data") data: String):Observable<BaseListInfo<TaskRecordInfo>>

    /**
     * This claim path is under IdentityActivity, not Identity like getUserRewardClaim, and it
     * decodes into SimpleReturn rather than StatusInfo.
     */
    @POST("App.IdentityActivity.RewardClaim")
    fun getIdentityActivityRewardClaim(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * MailNotification returns a single EmailInfo, while BroadcastMessage returns a list of
     * HomeChannelInfo.
     */
    @POST("App.HomePage.MailNotification")
    fun getHomePageMailNotification(@Header("data") data: String):Observable<EmailInfo>

    @POST("App.HomePage.BroadcastMessage")
    fun getHomePageBroadcastMessage(@Header("data") data: String):Observable<BaseListInfo<HomeChannelInfo>>

    @POST("App.HomePage.SelectOption")
    fun selectOption(@Header("data") data: String):Observable<StatusInfo>

    /**
     * The address list yields NetworkAddressInfo items, while Add and Edit decode into the
     * AddressInfo database entity. Results from the two cannot be swapped without mapping between
     * the types.
     */
    @POST("App.Address.AddressList")
    fun getAddressList(@Header("data") data: String):Observable<BaseListInfo<NetworkAddressInfo>>

    @POST("App.Address.Add")
    fun getAddAddress(@Header("data") data: String):Observable<AddressInfo>

    /**
     * Delete and default-address changes return only SimpleReturn, so the caller refreshes the
     * list itself if it needs the new state.
     */
    @POST("App.Address.Del")
    fun getDelAddress(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Address.Edit")
    fun getEditAddress(@Header("data") data: String):Observable<AddressInfo>

    @POST("App.Address.EditDefault")
    fun getEditDefault(@Header("data") data: String):Observable<SimpleReturn>

    /**
     * The Supply.Manager path decodes into GoogsInfo items.
     */
    @POST("App.Supply.Manager")
    fun getSupplyManager(@Header("data") data: String):Observable<BaseListInfo<GoogsInfo>>

    /**
     * Both App.Event paths are reporting calls that decode into SimpleReturn, and they send
     * nothing until subscribed.
     */
    @POST("App.Event.TiktokCompletePayment")
    fun getTiktokCompletePayment(@Header("data") data: String):Observable<SimpleReturn>

    @POST("App.Event.TiktokAddToCart")
    fun getTiktokAddToCart(@Header("data") data: String):Observable<SimpleReturn>
    
    /**
     * AdvertisementBanner and LocationPreference both decode into HomeBannerInfo lists.
     */
    @POST("App.HomePage.AdvertisementBanner")
    fun getAdvertisementBannerList(@Header("data") data: String):Observable<BaseListInfo<HomeBannerInfo>>

    @POST("App.HomePage.PersonalizedRecommendation")
    fun getPersonalizedRecommendation(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.HomePage.PriorExperience")
    fun getPriorExperience(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.HomePage.RecommendedWorks")
    fun getRecommendedWorks(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    /**
     * StyleWorks is the one HomePage listing that decodes into CategoryInfo instead of NovelInfo.
     */
    @POST("App.HomePage.StyleWorks")
    fun getStyleWorks(@Header("data") data: String):Observable<BaseListInfo<CategoryInfo>>

    @POST("App.HomePage.PremiumWorks")
    fun getPremiumWorks(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    /**
     * This path is under Work, not HomePage, although its NovelInfo list type matches the home
     * listings around it.
     */
    @POST("App.Work.PopularSearchWorkNames")
    fun getPopularSearchRecommendation(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.HomePage.LocationPreference")
    fun getProvincePopularRecommendation(@Header("data") data: String):Observable<BaseListInfo<HomeBannerInfo>>

    /**
     * SearchResults and PopularSearchResults both decode into NovelInfo lists. The query itself
     * travels inside the data header like every other argument.
     */
    @POST("App.Work.SearchResults")
    fun getQuerySearchData(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

    @POST("App.Work.PopularSearchResults")
    fun getSearchResults(@Header("data") data: String):Observable<BaseListInfo<NovelInfo>>

}

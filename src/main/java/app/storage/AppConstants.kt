/*
 * Gathers the strings and numbers the app shares: a base address and query prefix, small integer
 * aliases, date patterns, string keys for passing or storing values, and server method names of
 * the form App.Module.Action. The remote classes pass one of these method names to
 * ApiClient.newRequest, add their parameters and build the request, so each name must match the
 * server's spelling exactly, case included. Only DOMAIN can change. Every other member is a
 * compile-time constant, which the compiler copies into each place that uses it.
 */
package app.storage

/**
 * Declared as a Kotlin object, so there is exactly one instance, and const members are read
 * without going through it. A change to DOMAIN is seen by later reads of the object's property.
 */
object AppConstants {

    // ==================== 基础常量 ====================
    const val BASE_URL = "https://www.sample-host.example/"
    /**
     * Begins the query that selects a server method, with the method name written right after it.
     * The *_URL_PREFIX constants below spell this out with the name already added.
     */
    const val QUERY_PREFIX = "?s="
    /**
     * Starts out equal to DOMAIN. Being a const, it never changes, so code that reads HOST_NAME or
     * BASE_URL will not pick up a runtime change to DOMAIN.
     */
    const val HOST_NAME = "www.sample-host.example"
    const val EMPTY_STRING = ""
    /**
     * CODE_ZERO through CODE_SIXTEEN and CODE_MINUS_ONE are integer aliases whose names spell
     * their values. What each one means is decided where it is used. The range has gaps: there is
     * nothing for 9 to 12 or for 14.
     */
    const val CODE_ZERO = 0
    const val CODE_ONE = 1
    const val CODE_TWO = 2
    const val CODE_THREE = 3
    const val CODE_FOUR = 4
    const val CODE_FIVE = 5
    const val CODE_SIX = 6
    const val CODE_SEVEN = 7
    const val CODE_EIGHT = 8
    const val CODE_THIRTEEN = 13
    const val CODE_FIFTEEN = 15
    const val CODE_SIXTEEN = 16
    const val CODE_MINUS_ONE = -1
    /**
     * Uses the pattern letters shared by SimpleDateFormat and DateTimeFormatter: a four-digit
     * year, then a two-digit month and day joined by hyphens. The next pattern adds HH, the 0 to
     * 23 hour, and mm minutes after a space.
     */
    const val DATE_PATTERN = "yyyy-MM-dd"
    const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm"

    /**
     * From here to OPEN_ALL_AUTO_PAY_KEY the constants are string keys. A lookup matches the value
     * exactly and with case, so a value must not change once anything has been written or passed
     * under it, even where it reads differently from the constant's name.
     */
    const val GOOGLE_PAY_SUCCESS_KEY = "google_pay_success"
    const val AUTOPAY_MANAGER_KEY = "autopay_manager"
    const val VIDEO_AUTO_PAY_OPENED_KEY = "video_auto_pay_opened"
    const val SELECTED_FREQUENCY_KEY = "sel_frequency"
    /**
     * The value is spelled differently from the constant name. Both the writer and the reader go
     * by this exact string, so keep it as written.
     */
    const val SELECTED_GENDER_KEY = "sel_genter"
    const val AUTHOR_ID_KEY = "author_id"
    const val REPORT_TYPE_KEY = "report_type"
    const val WEB_URL_KEY = "web_url"
    const val WEB_TITLE_KEY = "web_title"
    /**
     * This value, the next one and COMMENT_ID_KEY are upper case, while most keys here are lower
     * case. The case is part of the key.
     */
    const val BOOK_IMAGE_KEY = "BOOK_IMAGE"
    const val BOOK_NAME_KEY = "BOOK_NAME"
    const val CHAPTER_ID_KEY = "chapter_id"
    const val VIDEO_ID_KEY = "video_id"
    const val CONTENT_TYPE_KEY = "content_type"
    /**
     * Holds the same string as IS_BOOKSHELF_FLAG_KEY, so the two constants point at one slot: a
     * value written under either is read back under the other.
     */
    const val IS_BOOKSHELF_KEY = "is_bookshelf"
    const val IS_GO_FROM_BOOKSHELF_KEY = "is_go_from_bookshelf"
    const val BOOK_SHELF_LAYOUT_KEY = "book_shelf_layout"
    const val ISCLICK_BOOK_SHELF_LAYOUT_KEY = "isclick_book_shelf_layout"
    const val COMMENT_ID_KEY = "COMMENT_ID"
    /**
     * Repeats IS_BOOKSHELF_KEY's value. Changing only one of the two values would separate readers
     * and writers that now share the same slot.
     */
    const val IS_BOOKSHELF_FLAG_KEY = "is_bookshelf"
    const val NOVEL_ID_KEY = "novel_id"
    const val IS_LAUNCH_GO_KEY = "is_launch_go"
    const val IS_FIRST_KEY = "is_first"
    const val IS_GO_FROM_VIDEOSHELF_KEY = "is_go_from_videoshelf"
    const val IS_GO_FROM_DEEPLINK_KEY = "is_go_from_deeplink"
    /**
     * These two keys have different strings, so the completed and not-completed states are kept
     * under separate entries and one never overwrites the other.
     */
    const val PAYED_AND_COMPLETED_KEY = "payed_and_completed"
    const val PAYED_NOT_COMPLETED_KEY = "payed_not_completed"
    const val FIRST_MUST_READ_BOOK_ID_KEY = "first_must_read_bookid"
    const val FIRST_GIFT_KEY = "first_gift"
    const val UPGRADE_GIFT_KEY = "upgrade_gift"
    const val VIP_TYPE_KEY = "vip_type"
    const val IDENTIFY_TYPE_KEY = "identify_type"
    const val IS_FIRST_READ_KEY = "is_first_read"
    const val PAYPAL_PAY_SUCCESS_KEY = "paypal_pay_success"
    const val GOOGLE_PAY_COINS_KEY = "google_pay_coins"
    const val PINGFEN_THUMB_KEY = "pingfen_thumb"
    const val PINGFEN_TITLE_KEY = "pingfen_title"
    const val PINGFEN_ID_KEY = "pingfen_id"
    /**
     * Has a different string from VIDEO_AUTO_PAY_OPENED_KEY, so the two keys hold separate values
     * even though both concern automatic payment.
     */
    const val OPEN_ALL_AUTO_PAY_KEY = "open_all_auto_pay"

    // ==================== 推荐相关 ====================

    const val STREAM_RECOMMEND_CLICK_API = "App.Stream.RecommendClick"

    // 推荐短剧详情接口
    const val STREAM_RECOMMEND_ADS_INFO_API = "App.Stream.RecommendAdsInfo"

    // 购买短剧接口
    const val STREAM_RECOMMEND_BUY_API = "App.Stream.RecommendBuy"


    // ==================== 地址管理相关 ====================

    // 新增地址接口
    const val ADDRESS_ADD_API = "App.Address.Add"

    // 获取地址列表
    const val ADDRESS_LIST_API = "App.Address.AddressList"

    // 删除地址
    const val ADDRESS_DELETE_API = "App.Address.Del"

    // 修改地址
    const val ADDRESS_EDIT_API = "App.Address.Edit"

    /**
     * Method names like this one are passed to ApiClient.newRequest, and the call's own parameters
     * are then added with add, as the classes in app.remote do with id, page and limit.
     */
    const val ADDRESS_EDIT_DEFAULT_API = "App.Address.EditDefault"


    const val WORK_BANNER_IMAGE_API = "App.Work.BannerImage"


    // ==================== 汇款相关 ====================

    // 修改状态
    const val REMIT_EDIT_STATUS_API = "App.Remit.EditRemitStatus"

    // 修改图片
    const val REMIT_EDIT_IMG_API = "App.Remit.EditRemitImg"

    // 获取汇款信息
    const val REMIT_GET_BY_ID_API = "App.Remit.GetRemitById"

    // 获取汇款列表
    const val REMIT_GET_LIST_API = "App.Remit.GetRemitList"


    // ==================== 退款相关 ====================

    // 退款分类
    const val REFUND_CATEGORIZATION_API = "App.Refund.Categorization"

    const val REFUND_ORDER_LIST_API = "App.Refund.OrderList"

    // 退款历史记录
    const val REFUND_LIST_API = "App.Refund.RefundList"

    // 退款申请
    const val REFUND_SUBMIT_API = "App.Refund.SubmitRefund"

    // 退款历史详情
    const val REFUND_DETAILS_API = "App.Refund.Details"


    // ==================== 反馈相关 ====================

    const val FEEDBACK_GATHER_CATEGORIZATION_API = "App.Feedback_Gather.Categorization"

    // 反馈接口
    const val FEEDBACK_GATHER_INVOLVEMENT_API = "App.Feedback_Gather.Involvement"

    /**
     * Unlike the *_API names, this constant already holds QUERY_PREFIX and a method name, and it
     * ends at user_id=, so the caller appends only the id. With an id of 42 the query becomes
     * ?s=App.Feedback_Gather.Submissions&user_id=42.
     */
    const val FEEDBACK_SUBMISSIONS_URL_PREFIX = "?s=App.Feedback_Gather.Submissions&user_id="


    // ==================== 主页相关 ====================

    // 基础数据接口
    const val STREAM_MAIN_ESSENTIAL_DATA_API = "App.StreamMain.EssentialData"

    const val STREAM_MAIN_AD_PROMOTION_API = "App.StreamMain.AdPromotion"

    const val STREAM_MAIN_FEATURED_DATA_API = "App.StreamMain.FeaturedData"

    const val STREAM_MAIN_SECTION_CONTENT_API = "App.StreamMain.SectionContent"

    const val STREAM_MAIN_EXPOSURE_API = "App.StreamMain.Exposure"

    const val STREAM_MAIN_CUSTOM_RECOMMENDATIONS_API = "App.StreamMain.CustomRecommendations"

    // 游客体验接口
    const val STREAM_MAIN_GUEST_ACCESS_API = "App.StreamMain.GuestAccess"

    // 热播
    const val STREAM_MAIN_TRENDING_API = "App.StreamMain.Trending"

    const val STREAM_MAIN_LANGUAGE_PREFERENCE_API = "App.StreamMain.LanguagePreference"

    const val STREAM_MAIN_PROFOUND_API = "App.StreamMain.Profound"

    // 热搜接口
    const val STREAM_HOT_SEARCH_VIDEO_NAME_API = "App.Stream.HotSearchVideoName"


    // ==================== 搜索相关 ====================

    const val WORK_SEARCH_RESULTS_API = "App.Work.SearchResults"

    // 热搜接口（热搜名称）
    const val WORK_POPULAR_SEARCH_WORK_NAMES_API = "App.Work.PopularSearchWorkNames"

    const val WORK_POPULAR_SEARCH_RESULTS_API = "App.Work.PopularSearchResults"

    const val WORK_AUTHOR_API = "App.Work.Author"

    const val WORK_AUTHOR_WORKS_API = "App.Work.AuthorWorks"

    const val WORK_CATEGORY_COMPLETED_CHAPTERS_API = "App.WorkCategory.CompletedChapters"


    // ==================== 作品详情相关 ====================

    const val WORK_DETAILS_API = "App.Work.WorkDetails"

    const val WORK_CHAPTERS_API = "App.Work.Chapters"


    // ==================== 作品列表相关 ====================

    const val WORK_PAST_WORKS_API = "App.Work.PastWorks"

    const val WORK_ADD_TO_INVENTORY_API = "App.Work.AddToInventory"

    const val WORK_DELETE_PAST_WORKS_API = "App.Work.DeletePastWorks"

    const val WORK_DEFAULT_INVENTORY_LIST_API = "App.Work.DefaultInventoryList"

    const val WORK_INVENTORY_LIST_API = "App.Work.WorkInventoryList"

    const val WORK_REMOVE_FROM_INVENTORY_API = "App.Work.RemoveFromInventory"


    // ==================== 章节相关 ====================

    const val ACCESS_STORAGE_API = "App.Access.Storage"

    // 判断是否可以读取章节内容
    const val WORK_IS_ACCESSIBLE_API = "App.Work.IsAccessible"

    const val WORK_CHAPTER_ADD_BOOKMARK_API = "App.WorkChapter.AddBookmark"

    const val WORK_CHAPTER_REMOVE_BOOKMARK_API = "App.WorkChapter.RemoveBookmark"

    const val WORK_CHAPTER_BOOKMARK_LIST_API = "App.WorkChapter.BookmarkList"

    const val WORK_CHAPTER_CAN_PURCHASE_API = "App.WorkChapter.CanPurchaseChapter"

    const val WORK_CHAPTER_DETAILS_API = "App.WorkChapter.Details"

    const val WORK_PURCHASE_FINAL_INSTALLMENT_API = "App.Work.PurchaseFinalInstallment"

    /**
     * The constant name says VIDEO, but the value calls App.WorkChapter.SinglePurchaseChapter.
     * Buying a single episode is STREAM_SINGLE_PURCHASE_VIDEO_API, which calls
     * App.StreamEpisode.SinglePurchase.
     */
    const val WORK_SINGLE_PURCHASE_VIDEO_API = "App.WorkChapter.SinglePurchaseChapter"

    /**
     * This is the bulk counterpart in the same App.WorkChapter module. Single and bulk purchases
     * are different server methods, not one method with a count parameter.
     */
    const val WORK_BULK_PURCHASE_CHAPTER_API = "App.WorkChapter.BulkPurchaseChapter"

    // 开启自动购买接口
    const val IDENTITY_AUTO_PURCHASE_API = "App.Identity.AutoPurchase"

    // 自动购买配置拉取接口
    const val IDENTITY_PURCHASE_INFO_API = "App.Identity.PurchaseInfo"

    /**
     * Together with the accept, warn, reject and remove names below, these make up the
     * App.WorkReview actions. Each one is its own server method.
     */
    const val WORK_REVIEW_ADD_FEEDBACK_API = "App.WorkReview.AddFeedback"

    // 评论列表接口
    const val WORK_REVIEW_FEEDBACK_LIST_API = "App.WorkReview.FeedbackList"

    const val WORK_REVIEW_ACCEPT_FEEDBACK_API = "App.WorkReview.AcceptFeedback"

    const val WORK_REVIEW_WARN_FEEDBACK_API = "App.WorkReview.WarnFeedback"

    const val WORK_REVIEW_REJECT_FEEDBACK_API = "App.WorkReview.RejectFeedback"

    const val WORK_REVIEW_REMOVE_FEEDBACK_API = "App.WorkReview.RemoveFeedback"

    // 评论列表 自己的
    const val WORK_REVIEW_MY_FEEDBACK_LIST_API = "App.WorkReview.MyFeedbackList"


    // ==================== 用户记录相关 ====================

    const val WORK_CHAPTER_LOGS_API = "App.WorkChapter.Logs"

    /**
     * Shares the App.WorkChapter module with the logs method above but has a different action, so
     * sending reading time and sending a log entry are separate requests.
     */
    const val WORK_CHAPTER_DURATION_TIME_API = "App.WorkChapter.DurationTime"

    const val IDENTITY_ACTIVITY_LOG_API = "App.IdentityActivity.Log"

    const val IDENTITY_ACCOUNT_DATA_API = "App.Identity.AccountData"

    // 消耗记录的接口
    const val IDENTITY_SPEND_HISTORY_API = "App.Identity.SpendHistory"

    const val IDENTITY_RECHARGE_HISTORY_API = "App.Identity.RechargeHistory"

    const val IDENTITY_POINTS_HISTORY_API = "App.Identity.PointsHistory"

    const val IDENTITY_SYSTEM_MODIFICATION_API = "App.Identity.SystemModification"

    // 推荐价消费记录的接口
    const val IDENTITY_RECOMMEND_SPEND_HISTORY_API = "App.Identity.RecommendSpendHistory"

    /**
     * This constant and the next two follow the auto-purchase, purchase-info and spend-history
     * names in App.Identity, with Clip added to each action. Each is a different method, so the
     * two families cannot be swapped.
     */
    const val IDENTITY_AUTO_CLIP_PURCHASE_API = "App.Identity.AutoClipPurchase"

    const val IDENTITY_CLIP_PURCHASE_INFO_API = "App.Identity.ClipPurchaseInfo"

    const val IDENTITY_CLIP_SPEND_HISTORY_API = "App.Identity.ClipSpendHistory"

    // 用户行为日志接口
    const val IDENTITY_LOGIN_ACTIONS_API = "App.IdentityLogin.Actions"

    // 行为日志上报
    const val IDENTITY_LOGIN_ACTION_LOG_API = "App.IdentityLogin.ActionLog"

    const val IDENTITY_REWARD_CONDITION_API = "App.Identity.RewardCondition"

    const val IDENTITY_REWARD_CLAIM_API = "App.Identity.RewardClaim"

    /**
     * Has the same action name as IDENTITY_REWARD_CLAIM_API but sits under App.IdentityActivity.
     * The two constants therefore call different server methods.
     */
    const val IDENTITY_ACTIVITY_REWARD_CLAIM_API = "App.IdentityActivity.RewardClaim"

    const val IDENTITY_REPORT_SUBMISSION_API = "App.Identity.ReportSubmission"


    const val WORK_RATINGS_API = "App.Work.Ratings"


    // ==================== 短剧库相关 ====================

    // 我的库列表
    const val STREAM_LIBRARY_LIST_API = "App.Stream.LibraryList"

    // 库轮播图接口
    const val STREAM_LIBRARY_BANNER_API = "App.Stream.LibraryBanner"

    // 删除某条短剧观看记录
    const val STREAM_DELETE_VIEW_LOG_API = "App.Stream.DeleteViewLog"

    const val STREAM_REMOVE_FROM_LIBRARY_API = "App.Stream.RemoveFromLibrary"

    // 标准库
    const val STREAM_STANDARD_LIBRARY_API = "App.Stream.StandardLibrary"

    const val STREAM_POPULAR_DISCOVERIES_API = "App.Stream.PopularDiscoveries"

    // 冒险
    const val STREAM_ADVENTURES_API = "App.Stream.Adventures"

    const val STREAM_INQUIRIES_API = "App.Stream.Inquiries"

    const val STREAM_VIEW_LOG_API = "App.Stream.ViewLog"

    // 评分
    const val STREAM_RATINGS_API = "App.Stream.Ratings"

    const val STREAM_TESTS_API = "App.Stream.Tests"

    const val STREAM_ADD_TO_LIBRARY_API = "App.Stream.AddToLibrary"

    /**
     * This is the episode purchase method in App.StreamEpisode. By contrast,
     * WORK_SINGLE_PURCHASE_VIDEO_API targets chapters despite its name.
     */
    const val STREAM_SINGLE_PURCHASE_VIDEO_API = "App.StreamEpisode.SinglePurchase"

    // 短剧页面详细信息
    const val STREAM_EPISODE_INFO_API = "App.StreamEpisode.Info"

    // 视频观看时长请求接口
    const val STREAM_EPISODE_DURATION_API = "App.StreamEpisode.Duration"

    // 短剧观看记录
    const val STREAM_EPISODE_VIEW_LOG_HISTORY_API = "App.StreamEpisode.ViewLogHistory"


    // ==================== 充值相关 ====================

    const val FINANCE_CONFIRM_API = "App.Finance.Confirm"

    // 服务器保存Google支付信息
    const val PAY_GOOGLE_ORDER_SAVE_API = "App.Pay.GoogleOrderSave"

    /**
     * Part of the payment group alongside the confirm and order-save names. The server treats each
     * of them as a separate method.
     */
    const val FINANCE_INITIATE_API = "App.Finance.Initiate"

    // 确认Paypal支付结果接口
    const val FINANCE_CONFIRM_PAYPAL_API = "App.Finance.ConfirmPaypal"

    const val FINANCE_ISSUES_API = "App.Finance.Issues"

    // 会员开通记录
    const val FINANCE_MEMBERSHIP_HISTORY_API = "App.Finance.MembershipHistory"

    // 暂停服务接口
    const val IDENTITY_SUSPEND_API = "App.Identity.Suspend"

    const val DIVISION_CORE_API = "App.Division.Core"

    const val IDENTITY_RESPONSE_COUNTER_API = "App.Identity.ResponseCounter"

    const val CODE_PAYTXT_API = "App.Code.Paytxt"


    // ==================== 一般使用相关 ====================

    // 业务配置接口
    const val CONFIG_API = "App.Code.Config"

    const val IDENTITY_UPDATE_INFO_API = "App.Identity.UpdateInfo"

    // 推荐短剧接口
    const val STREAM_RECOMMEND_LIST_API = "App.Stream.RecommendList"

    // 首页广播
    const val HOMEPAGE_BROADCAST_MESSAGE_API = "App.HomePage.BroadcastMessage"

    const val HOMEPAGE_R_A_ADVR_API = "App.HomePage.AdvertisementBanner"

    const val HOMEPAGE_R_A_RECOM_WORK_API = "App.HomePage.RecommendedWorks"

    // 风格作品
    const val HOMEPAGE_R_A_STYLE_WORK_API = "App.HomePage.StyleWorks"

    // 高级作品
    const val HOMEPAGE_PREMIUM_WORKS_API = "App.HomePage.PremiumWorks"

    // 个人推荐
    const val HOMEPAGE_P_R_RECOMMENDATION_API = "App.HomePage.PersonalizedRecommendation"

    const val HOMEPAGE_PRIOR_EXPERIENCE_API = "App.HomePage.PriorExperience"

    // 地域优选
    const val HOMEPAGE_L_PREFERENCE_API = "App.HomePage.LocationPreference"

    // 访客
    const val HOMEPAGE_VISITOR_API = "App.HomePage.Visitor"

    const val HOMEPAGE_SELECT_OPTION_API = "App.HomePage.SelectOption"

    const val HOMEPAGE_M_NOTIFICATION_API = "App.HomePage.MailNotification"

    const val SUPPLY_MANAGER_API = "App.Supply.Manager"

    // 商城列表接口
    const val SHOP_LIST_API = "App.Shop.ShopList"

    // 商城详情接口
    const val SHOP_DETAIL_API = "App.Shop.Detail"

    // 热销列表
    const val SHOP_HOT_LIST_API = "App.Shop.HotList"

    // 点击商城时调用接口
    const val SHOP_CLICK_API = "App.Shop.Click"

    const val SHOP_ORDER_LIST_API = "App.Shop.ShopOrderList"

    // 订单详情
    const val SHOP_ORDER_INFO_API = "App.Shop.ShopOrderInfo"

    const val SHOP_EXCHANGE_API = "App.Shop.ExchangeShop"

    const val COMPLIMENTARY_MAIN_API = "App.Complimentary.Main"

    const val COMPLIMENTARY_PAGE_DATA_API = "App.Complimentary.PageData"


    // ==================== 需要变化内容 ====================

    // 域名，可在运行时修改
    var DOMAIN = "www.sample-host.example"

    const val GETON_SUBMIT_API = "App.Geton.Submit"

    const val IDENTITY_ACTIVITY_TASKS_API = "App.IdentityActivity.Tasks"

    const val IDENTITY_SHOP_HISTORY_API = "App.Identity.ShopHistory"

    /**
     * The action starts with a lower-case letter, unlike most names here. The string is sent
     * exactly as written, so the case must stay. The same holds for the status method on the next
     * line.
     */
    const val IDENTITY_VERSION_GIFT_API = "App.Identity.versionGift"

    const val IDENTITY_VERSION_GIFT_STATUS_API = "App.Identity.versionGiftStatus"

    /**
     * A query prefix that already contains the method name and a fixed company parameter, and ends
     * at name= so the caller can append a value. The fixed part is sent as written.
     */
    const val PROTOCOL_URL_PREFIX = "?s=App.Protection.Protocol&company=示例公司&name="

    /**
     * Built the same way as PROTOCOL_URL_PREFIX, but for App.Terrain.Main: the company part is
     * fixed and the caller adds the value after name=.
     */
    const val TERRAIN_MAIN_URL_PREFIX = "?s=App.Terrain.Main&company=示例公司&name="

    /**
     * Works like FEEDBACK_SUBMISSIONS_URL_PREFIX: the caller adds the user id right after
     * user_id=.
     */
    const val MANUSCRIPT_JOIN_URL_PREFIX = "?s=App.Manuscript.Join&user_id="

    /**
     * The add-to-cart event and the payment-completion event on the next line are separate
     * App.Event methods.
     */
    const val EVENT_TIKTOK_ADD_TO_CART_API = "App.Event.TiktokAddToCart"

    const val EVENT_TIKTOK_COMPLETE_PAYMENT_API = "App.Event.TiktokCompletePayment"
}

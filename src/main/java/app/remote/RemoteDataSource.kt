/*
 * Groups account, home-page, streaming and payment requests on top of BaseApiPresenter. Methods
 * that take a BiConsumer go through requestWithView. Methods that take a plain Consumer, or no
 * callback at all, use request, so their errors reach onRequestError with a null view.
 * registerVisitor and saveUserUid share the userUid key in the default MMKV instance, and the
 * report methods subscribe with handlers that ignore the response.
 */
package app.remote

import app.network.ApiClient
import app.network.ApiService
import app.storage.UserInfoStore
import app.util.AppUtils
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.KeChengDetailInfo
import com.cynovia.theater.m_entity.ServiceConfig
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.StatusInfo
import com.cynovia.theater.m_entity.UidReturn
import com.cynovia.theater.m_entity.VideoDetailInfo
import com.cynovia.theater.m_entity.VideoHomeBannerInfo
import com.tencent.mmkv.MMKV
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

class RemoteDataSource<T> : BaseApiPresenter<T>() {

    /**
     * 提交并修改系统设置
     * @param field 字段类型
     * @param value 符合字段类型值
     */
    fun submitSystemModification(
        field: String,
        value: String,
        notify: BiConsumer<T, UserInfo>
    ) {
        val params = ApiClient.requestBuilder("App.Identity.SystemModification")
            .add("field", field)
            .add("value", value)
            .build()
        requestWithView(
            getService(ApiService::class.java).getSystemModification(params),
            notify
        )
    }

    /**
     * Uses plain request, so the callback gets only the ServiceConfig and no view.
     */
    fun fetchServiceConfig(notify: Consumer<ServiceConfig>) {
        val params = ApiClient.requestBuilder("App.Code.Config").build()
        request(
            getService(ApiService::class.java).getServiceConfig(params),
            notify
        )
    }

    /**
     * Calls the same LocationPreference action as AuthRepository.fetchLocationBanners, but
     * positionType defaults to 4 here instead of 1.
     */
    fun fetchHomeBannerList(
        positionType: Int = 4,
        notify: BiConsumer<T, BaseListInfo<HomeBannerInfo>>
    ) {

        val params = ApiClient.requestBuilder("App.HomePage.LocationPreference")
            .add("position_type", "$positionType")
            .build()
        requestWithView(
            getService(ApiService::class.java).getProvincePopularRecommendation(params),
            notify
        )
    }

    fun fetchRecommendAds(
        id: Int,
        notify: BiConsumer<T, KeChengDetailInfo>
    ) {

        val params = ApiClient.requestBuilder("App.Stream.RecommendAdsInfo")
            .add("id", "$id")
            .build()
        requestWithView(
            getService(ApiService::class.java).getRecommendAdsInfo(params),
            notify
        )
    }

    fun fetchAccountData(notify: Consumer<UserInfo>) {
        val params = ApiClient.requestBuilder("App.Identity.AccountData").build()
        request(
            getService(ApiService::class.java).getAccountData(params),
            notify
        )
    }

    fun fetchInquiryDetail(
        id: Int,
        notify: BiConsumer<T, VideoDetailInfo>
    ) {
        val params = ApiClient.requestBuilder("App.Stream.Inquiries")
            .add("id", "$id")
            .build()
        requestWithView(
            getService(ApiService::class.java).getVideoDetail(params),
            notify
        )
    }

    /**
     * Sends the same position_type parameter as the banner calls, but to a separate action,
     * StreamMain.LanguagePreference.
     */
    fun fetchLanguageBanners(
        positionType: Int = 4,
        notify: BiConsumer<T, BaseListInfo<VideoHomeBannerInfo>>
    ) {

        val params = ApiClient.requestBuilder("App.StreamMain.LanguagePreference")
            .add("position_type", "$positionType")
            .build()
        requestWithView(
            getService(ApiService::class.java).getLanguagePreference(params),
            notify
        )
    }

    /**
     * Has two guards: a logged-in user, or a stored userUid, means no request is sent. Once
     * saveUserUid has stored a uid, later calls send nothing. A failed request stores nothing, so
     * the next call tries again.
     */
    fun registerVisitor(sysId: String) {
        if (UserInfoStore.isLoggedIn()) {
            return
        }
        // The !! operator turns a null default MMKV instance into an exception.
        val mmkv = MMKV.defaultMMKV()!!
        val uid = mmkv.getString("userUid", null)
        if (uid == null) {
            val params = ApiClient.requestBuilder("App.HomePage.Visitor")
                .add("sysId", sysId).build()
            request(
                getService(ApiService::class.java).getVisitor(params),
                { saveUserUid(it) })
        }
    }

    private fun saveUserUid(ur: UidReturn) {
        val mmkv = MMKV.defaultMMKV()!!
        // Writes the uid that registerVisitor checks before sending another visitor request.
        mmkv.putString("userUid", ur.uid)
    }

    /**
     * resultCode is sent as text in res_code. The response goes to an empty handler, and errors
     * still pass through onRequestError.
     */
    fun reportPaymentIssue(
        orderNo: String,
        resultCode: Int,
        debugMessage: String
    ) {
        val request =
            ApiClient.requestBuilder("App.Finance.Issues")
                .add("order_no", orderNo)
                .add("res_code", "$resultCode")
                .add("res_msg", debugMessage)
                .build()
        request(
            getService(ApiService::class.java).getFinanceIssues(request),
            { handleIssueReport(it) })
    }

    private fun handleIssueReport(sr: SimpleReturn) {
    }

    /**
     * The channel is always sent as paypal, and only order_no and paypal_purchase_id come from the
     * caller.
     */
    fun confirmPaypalPurchase(
        order_no: String,
        paypal_purchase_id: String,
        notify: Consumer<SimpleReturn>
    ) {
        val params = ApiClient.requestBuilder("App.Finance.ConfirmPaypal")
            .add("order_no", order_no)
            .add("paypal_purchase_id", paypal_purchase_id)
            .add("channel", "paypal")
            .build()
        request(
            getService(ApiService::class.java).confirmPaypal(params),
            notify
        )
    }

    /**
     * value is passed through unchanged as text. The response is ignored by handleTiktokReport.
     */
    fun reportTiktokPayment(orderNo: String, goodsId: String, value: String) {
        val params = ApiClient.requestBuilder("App.Event.TiktokCompletePayment")
            .add("order_no", orderNo)
            .add("goods_id", goodsId)
            .add("value", value)
            .build()
        request(
            getService(ApiService::class.java).getTiktokCompletePayment(params),
            { handleTiktokReport(it) })
    }

    private fun handleTiktokReport(sr: SimpleReturn) {
    }

    /**
     * 上报Google 谷歌推广深度链接参数
     * @param deviceId 设备ID
     * @param deepUrl 深度链接
     */
    fun reportDeepLink(deviceId: String, deepUrl: String) {
        // Sends the stored google_deep value, which is empty when unset, together with the deep
        // link given by the caller.
        val googleDeep = AppUtils.mmkv().getString("google_deep", "")
        val params = ApiClient.requestBuilder("App.StreamMain.Profound")
            .add("deviceId", deviceId)
            .add("deepUrl", deepUrl)
            .add("googleDeep", googleDeep)
            .build()
        request(
            getService(ApiService::class.java).proFound(params),
            { handleDeepLinkReport(it) })
    }

    private fun handleDeepLinkReport(statusInfo: StatusInfo) {
    }


    /**
     * 保存订单信息上传到服务器
     */
    fun saveGooglePurchase(
        order_no: String,
        google_product_id: String,
        google_purchase_token: String,
        notify: Consumer<SimpleReturn>
    ) {
        // Sends the same three parameters as confirmGooglePurchase through the same confirmFinance
        // call. Only the action name differs: Pay.GoogleOrderSave here, Finance.Confirm there.
        val params = ApiClient.requestBuilder("App.Pay.GoogleOrderSave")
            .add("order_no", order_no)
            .add("google_product_id", google_product_id)
            .add("google_purchase_token", google_purchase_token)
            .build()
        request(
            getService(ApiService::class.java).confirmFinance(params),
            notify
        )
    }

    /**
     * 提交Google订单信息由服务器确认
     */
    fun confirmGooglePurchase(
        order_no: String,
        google_product_id: String,
        google_purchase_token: String,
        notify: Consumer<SimpleReturn>
    ) {
        val params = ApiClient.requestBuilder("App.Finance.Confirm")
            .add("order_no", order_no)
            .add("google_product_id", google_product_id)
            .add("google_purchase_token", google_purchase_token)
            .build()
        request(
            getService(ApiService::class.java).confirmFinance(params),
            notify
        )
    }
}

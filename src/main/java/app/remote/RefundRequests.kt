/*
 * Groups refund calls for a view of any type T: paged lists of orders and of refund results, one
 * refund's details, the refund categories, a feedback-image upload and the refund submission. Most
 * methods build parameters with ApiClient.newRequest. The submission instead starts from
 * RequestArgs.getOsType with the platform from AppInfo and adds device and account fields. Every
 * method hands its call and callback to execute, and no state is shared between methods.
 */
package app.remote

import android.content.Context
import android.os.Build
import android.util.Log
import app.info.AppInfo
import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import app.storage.UserInfoStore
import app.upload.AvatarUpload
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.network.protocol.RequestArgs
import com.cynovia.theater.m_entity.ImageUrlInfo
import com.cynovia.theater.m_entity.RefundDetail
import com.cynovia.theater.m_entity.RefundOrder
import com.cynovia.theater.m_entity.RefundResult
import com.cynovia.theater.m_entity.RefundType
import com.cynovia.theater.m_entity.StatusInfo

/**
 * Refund Requests
 */
class RefundRequests<T> : BaseApiPresenter<T>(){

    /**
     * 退款订单列表
     */
    fun loadRefundOrders(page:Int,limit:Int,notify: ResponseCallback<T,BaseListInfo<RefundOrder>>){
        // Both paging values come from the caller; page 2 with limit 10 sends page="2" and
        // limit="10".
        val requestParams=ApiClient.newRequest("App.Refund.OrderList")
                .add("page",page.toString())
                .add("limit",limit.toString())
                .build()
        execute(service(ApiService::class.java).getRefundOrderList(requestParams),notify)
    }

    /**
     * 提交退款
     */
    fun submitRefund(sysId:String,context: Context,order_no:String, opinion:String, type:String, images:String, notify: ResponseCallback<T,StatusInfo>) {
        // Writes the refund type and order number to the debug log under the tag "test" before the
        // request is built.
        Log.d("test", "提交：$type/$order_no")
        // Starts from RequestArgs.getOsType rather than ApiClient.newRequest, so the platform
        // string from AppInfo.platform(context) is part of the base request. The context is needed
        // for this and for the version name added below.
        val requestParams = RequestArgs.getOsType("App.Refund.SubmitRefund", AppInfo.platform(context))
                .add("sysId",sysId)
                .add("user_id", UserInfoStore.getUserInfo().id)
                .add("brand", Build.BRAND)
                .add("model", Build.MODEL)
                .add("sys", Build.VERSION.RELEASE)
                .add("channel","google")
                .add("version", AppInfo.getVersionName(context))
                .add("order_no", order_no)
                .add("opinion", opinion)
                .add("type", type)
                .add("images", images)
                .build()
        execute(service(ApiService::class.java).getSubmitRefund(requestParams),notify)
    }

    /**
     *退款结果列表
     */
    fun loadRefundResults(page: Int, limit: Int, notify: ResponseCallback<T,BaseListInfo<RefundResult>>) {
        val requestParams = ApiClient.newRequest("App.Refund.RefundList")
                .add("page", page.toString())
                .add("limit", limit.toString())
                .build()
        // Same paging scheme as loadRefundOrders, but against the RefundList service.
        execute(service(ApiService::class.java).getRefundList(requestParams), notify)
    }

    /**
     * 查看退款详情
     */
    fun loadRefundDetail(id:String,notify: ResponseCallback<T,RefundDetail>) {
        // The refund id is a String here, unlike the Int ids of the work requests, and is sent
        // unchanged.
        val requestParams = ApiClient.newRequest("App.Refund.Details")
                .add("id", id)
                .build()
        execute(service(ApiService::class.java).getRefundDetails(requestParams), notify)
    }

    /**
     *  退款类型
     */
    fun loadRefundTypes(notify: ResponseCallback<T,BaseListInfo<RefundType>>) {
        // Sends nothing besides the service name.
        val requestParams = ApiClient.newRequest("App.Refund.Categorization").build()
        execute(service(ApiService::class.java).getRefundCategorization(requestParams), notify)
    }

    /**
     * 上传反馈图片
     */
    fun uploadFeedback(service: String, lang_type: String, field: AvatarUpload.Part, sign: String
                       , os_type: String, version_code: String, notify: ResponseCallback<T,ImageUrlInfo>){
        // The this. prefix makes clear the inherited service method is meant, since a String
        // parameter named service is in scope here.
        val apiService=this.service(ApiService::class.java)
        // The caller's values are forwarded in position, with the fixed literal "feedback" placed
        // between field and sign.
        execute(apiService.uploadSubmit(service,lang_type,field,"feedback",sign,os_type,version_code),notify)
    }



}

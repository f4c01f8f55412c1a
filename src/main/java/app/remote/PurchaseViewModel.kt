/*
 * Reports a completed purchase. It reads the stored google_deep value, tries to take the source
 * URL and user agent from its utm_content part, and uploads a ShopData record through
 * RetrofitService inside viewModelScope, so the upload is tied to this view model's lifetime.
 * Failures in parsing or in the upload are only printed.
 */
package app.remote

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.json.JsonHelper
import app.util.AppUtils
import com.cynovia.theater.MyApplication
import com.cynovia.theater.m_entity.ShopData
import com.cynovia.theater.m_entity.UtmContent
import java.math.BigDecimal
import kotlinx.coroutines.launch

class PurchaseViewModel : ViewModel() {
    fun uploadPurchase(
        money: String,
        orderNo: String
    ) {
        val googleDeep = AppUtils.getInstance().getString("google_deep", "")
        // substringAfter returns the whole string when the delimiter is missing. For example,
        // "x=1&utm_content={...}" gives "{...}", while a value without utm_content is kept whole
        // and then has to pass the sysId check.
        val utm = googleDeep?.substringAfter("utm_content=") //截取出Parameters 参数信息剪切
        Log.d("test", "data1=$utm")
        // BigDecimal(money) throws for non-numeric text, and this happens outside any try, so the
        // error reaches the caller and nothing is uploaded.
        var shopData = ShopData(
            BigDecimal(money),
            orderNo,
            MyApplication.getInstance().packageName,
            "www.app-site.example",
            ""
        )
        // Parsing is attempted only when the text contains sysId. If parsing fails, the default
        // ShopData built above is sent.
        if (utm?.contains("sysId") == true) {
            try {//解析utm内容获得来源链接和userAgent
                val content = JsonHelper.fromJson(utm, UtmContent::class.java)
                shopData = ShopData(
                    BigDecimal(money),
                    orderNo,
                    MyApplication.getInstance().packageName,
                    content.source.url,
                    content.source.userAgent
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModelScope.launch {
            try {
                val result = RetrofitService.getApi().uploadShopData(shopData)
                Log.d("test", "result=$result")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

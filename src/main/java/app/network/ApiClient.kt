package app.network

import app.json.JsonHelper
import app.storage.AppConstants
import app.storage.UserInfoStore
import app.util.ErrorInfo
import com.android.baselib.network.protocol.RequestArgs
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * The content server's client. A request carries its method and fields, the session token among
 * them, in the data header (RequestArgs.build()); the interceptor sends them as a POST to
 * AppConstants.DOMAIN with s=<method> in the query and the fields as a form. The server answers
 * {"ret","data","msg"}: ret 200 hands data to the declared type, any other ret fails the call with
 * ErrorInfo(ret, msg).
 */
object ApiClient {
    /** The scheme in front of DOMAIN; a run against a server on this machine sets "http". */
    var scheme: String = AppConstants.BASE_URL.substringBefore(':')

    val factory get() = this

    /** A request that carries the stored session token; a caller may add another under "token". */
    fun newRequest(method: String) = RequestArgs(method).add("token", UserInfoStore.getToken())

    fun requestBuilder(method: String) = newRequest(method)

    fun request(method: String) = newRequest(method)

    fun builder(method: String) = newRequest(method)

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppConstants.BASE_URL)
            .client(OkHttpClient.Builder().addInterceptor(::route).build())
            .addConverterFactory(ReplyConverter)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    fun <S> create(service: Class<S>): S = retrofit.create(service)

    private fun route(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val domain = HttpUrl.get("$scheme://${AppConstants.DOMAIN}/")
        val data = request.header("data")
        if (data == null) {
            val url = request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
        val url = domain.newBuilder().encodedQuery(data.substringBefore('&')).build()
        val form = RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), data.substringAfter('&', ""))
        return chain.proceed(request.newBuilder().url(url).removeHeader("data").post(form).build())
    }

    private object ReplyConverter : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, Any> { body ->
                val reply = JsonParser.parseString(body.string()).asJsonObject
                val ret = reply.get("ret").asInt
                if (ret != 200) throw ErrorInfo(ret, reply.get("msg")?.asString ?: "")
                JsonHelper.gson.fromJson(reply.get("data"), type)
            }
    }
}

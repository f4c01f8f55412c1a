/*
 * Tests the app's storage and networking basics without the content server. The stores are checked
 * by saving values and reading them back. The request path is checked by pointing ApiClient at a
 * local HttpServer that records each request and answers with a ret code, so a success reaching
 * its callback and a failure reaching onRequestError can both be seen.
 */
package com.cynovia.theater

import app.network.ApiClient
import app.network.ApiService
import app.remote.AuthRepository
import app.remote.BaseApiPresenter
import app.storage.AppConstants
import app.storage.ServiceConfigStore
import app.storage.UserInfoStore
import app.util.ErrorInfo
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.m_entity.HomeBannerInfo
import com.cynovia.theater.m_entity.ServiceConfig
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    @Test
    fun userInfoStore_keepsStoredTokenAndClearsToSignedOut() {
        UserInfoStore.saveUserInfo(UserInfo().apply { id = "7"; token = "t1" })
        // The second save has no token, yet the first token stays while the name updates.
        UserInfoStore.saveUserInfo(UserInfo().apply { id = "7"; user_name = "Ann" })
        assertEquals("t1", UserInfoStore.getToken())
        assertEquals("Ann", UserInfoStore.getUserName())
        assertTrue(UserInfoStore.isLoggedIn())
        UserInfoStore.clearUserInfo()
        assertFalse(UserInfoStore.isLoggedIn())
        assertEquals("", UserInfoStore.getId())
    }

    @Test
    fun serviceConfigStore_blocksAllButOneAndReadsBackSaved() {
        // Dropping the cache makes the store read what is saved; with nothing saved, downloads
        // count as blocked.
        ServiceConfigStore.cachedServiceConfig = null
        assertTrue(ServiceConfigStore.isDownloadBlocked())
        // The activity is only built, not set up, and is passed to the save.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        ServiceConfigStore.saveServiceConfig(ServiceConfig().apply { download_switch = 1; mobile_login = 2; pay_ui_switch = 3 }, activity)
        ServiceConfigStore.cachedServiceConfig = null
        assertFalse(ServiceConfigStore.isDownloadBlocked())
        assertTrue(ServiceConfigStore.isMobileLoginBlocked())
        // As asserted, download_switch 1 unblocks downloads, mobile_login 2 blocks mobile login,
        // and Facebook login, left unset, stays blocked.
        assertTrue(ServiceConfigStore.isFacebookLoginBlocked())
        assertEquals(3, ServiceConfigStore.getServiceConfig().pay_ui_switch)
    }

    @Test
    fun request_carriesMethodAndFields_replyReachesCallbackOrOnRequestError() {
        val seen = mutableListOf<String>()
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().decodeToString()
            seen += exchange.requestMethod + " " + exchange.requestURI.query + " " + form
            val body = if (form.contains("position_type=3")) """{"ret":200,"data":{"items":[{}, {}]},"msg":""}"""
            else """{"ret":420,"data":null,"msg":"busy"}"""
            val bytes = body.toByteArray()
            // The HTTP status is 200 even for ret 420, so the failure is read from the body's ret,
            // as ErrorInfo's code shows.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            ApiClient.scheme = "http"
            AppConstants.DOMAIN = "127.0.0.1:${server.address.port}"
            var reply: Pair<String, BaseListInfo<HomeBannerInfo>>? = null
            // The repository is attached to the view mine, which the callback receives back.
            AuthRepository<String>().apply { attach("mine") }
                .fetchLocationBanners(3) { view, info -> reply = view to info }
            idleUntil { reply != null }
            assertEquals("mine", reply!!.first)
            assertEquals(2, reply!!.second.items!!.size)
            // The method name rides in the query as s, while the form body carries token, empty
            // here, and position_type.
            assertEquals("POST s=App.HomePage.LocationPreference token=&position_type=3", seen[0])

            var error: Pair<String?, Throwable>? = null
            val presenter = object : BaseApiPresenter<String>() {
                override fun onRequestError(o: String?, error2: Throwable) { error = o to error2 }
            }
            presenter.attach("mine")
            // The space and ampersand in the note are form-encoded, giving a+b%26c.
            val request = ApiClient.newRequest("App.Identity.ResponseCounter").add("note", "a b&c").build()
            presenter.requestWithView(presenter.getService(ApiService::class.java).getResponseCounter(request)) { _, _ -> }
            idleUntil { error != null }
            assertEquals("POST s=App.Identity.ResponseCounter token=&note=a+b%26c", seen[1])
            assertEquals("mine", error!!.first)
            val info = error!!.second as ErrorInfo
            assertEquals(420, info.code)
            assertEquals("busy", info.message)
        } finally {
            // The server is stopped in finally so a failed assertion doesn't leave the port bound.
            server.stop(0)
        }
    }
}

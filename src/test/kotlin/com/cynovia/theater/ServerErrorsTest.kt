/*
 * Checks how the app's request layer handles the content server's replies and refusal codes. Some
 * cases make real requests through AuthRepository, ChapterRequests or BaseApiPresenter and wait
 * with idleUntil for the outcome; others hand BaseApiPresenter.onRequestError an ErrorInfo
 * directly. The outcomes checked are a parsed reply, a started login screen, a signed-out and
 * cleared user, messages posted on the application view model, alert dialogs and the order-failed
 * flag.
 */
package com.cynovia.theater

import android.app.AlertDialog
import android.os.Looper
import app.network.ApiClient
import app.network.ApiService
import app.remote.AuthRepository
import app.remote.BaseApiPresenter
import app.remote.ChapterRequests
import app.storage.UserInfoStore
import app.util.ErrorInfo
import com.cynovia.theater.m_ui.MLoginActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ServerErrorsTest {
    private val server = contentServer()
    private val appModel get() = MyApplication.instance().appViewModel()

    @After
    fun stop() = server.close()

    @Test
    fun replyIsParsed_andUnknownToken_opensLogin() {
        var email: String? = null
        AuthRepository<Any>().fetchMailNotification { _, info -> email = info.email }
        idleUntil { email != null }
        // The expected value comes from seed.json through the public MailNotification method,
        // which needs no session token.
        assertEquals("help@theater.example", email)

        // The server knows no account with the token "stale", so the account request below gets
        // ret 401.
        UserInfoStore.saveUserInfo(UserInfo().apply { token = "stale" })
        AuthRepository<Any>().fetchUserAccount { _, _ -> }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent in place; nextStartedActivity below then takes it.
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(MLoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun forbidden_signsOutAndClearsTheUser() {
        signIn("ann")
        BaseApiPresenter<Any>().onRequestError(null, ErrorInfo(403, "suspended"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(UserInfoStore.isLoggedIn())
    }

    @Test
    fun badRequestAndPayment_postTheirMessages() {
        signIn("ann")
        ChapterRequests<Any>().loadWorkDetails(7) { _, _ -> }
        idleUntil { appModel.errorMessage.value != null }
        assertEquals("unknown method App.Work.WorkDetails", appModel.errorMessage.value)

        // The 402 expected below needs chapter 501 in seed.json to cost more than 10 coins and not
        // to be bought by ann already.
        server.account("ann")!!.addProperty("coins", 10)
        val presenter = BaseApiPresenter<Any>()
        val purchase = ApiClient.newRequest("App.StreamEpisode.SinglePurchase").add("chapter_id", "501").build()
        presenter.requestWithView(presenter.getService(ApiService::class.java).getSinglePurchase(purchase)) { _, _ -> }
        idleUntil { appModel.otherErrorMessage.value != null }
        assertEquals("not enough coins", appModel.otherErrorMessage.value)
    }

    @Test
    fun dialogCodesShowTheMessage_andNotFoundFailsTheOrder() {
        Robolectric.buildActivity(MLoginActivity::class.java).setup()
        for (code in listOf(420, 421)) {
            BaseApiPresenter<Any>().onRequestError(null, ErrorInfo(code, "try later $code"))
            shadowOf(Looper.getMainLooper()).idle()
            // The latest dialog is taken each round; had 421 shown none, the dialog from 420 would
            // be found and the message check would fail.
            val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals("try later $code", shadowOf(dialog).message)
        }
        // 404 is checked through the order flag rather than through a dialog.
        BaseApiPresenter<Any>().onRequestError(null, ErrorInfo(404, "order"))
        idleUntil { appModel.orderVerifyFailed.value == true }
    }
}

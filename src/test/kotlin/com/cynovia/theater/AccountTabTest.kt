/*
 * Robolectric tests of the account tab, each run against a fresh content server whose JSON account
 * and config state the tests edit. launchApp yields the launch controller and the tab's views. The
 * tests wait on asynchronous loads with idleUntil, then check text, visibility and the screen each
 * row starts, both signed out and signed in.
 */
package com.cynovia.theater

import android.content.Intent
import android.view.View
import app.storage.UserInfoStore
import app.util.AppUtils
import com.cynovia.theater.m_ui.KeChengBuyRecordActivity
import com.cynovia.theater.m_ui.MGoldOpenRecordActivity
import com.cynovia.theater.m_ui.MLoginActivity
import com.cynovia.theater.m_ui.MRechargeActivity
import com.cynovia.theater.m_ui.MSettingActivity
import com.cynovia.theater.m_ui.MUserInfoActivity
import com.cynovia.theater.m_ui.MVIPActivity
import com.cynovia.theater.m_ui.MVipOpenRecordActivity
import com.cynovia.theater.m_ui.MWelfareActivity
import com.cynovia.theater.m_ui.RefundRecordActivity
import com.cynovia.theater.m_ui.ShangChengActivity
import com.cynovia.theater.m_ui.ZhuanzhangRecordActivity
import com.cynovia.theater.m_ui.m_autopay.MAutoPayManagerActivity
import com.cynovia.theater.m_ui.m_comment.MyCommentActivity
import com.cynovia.theater.m_ui.m_helpfeedback.MHelpAndFeedbackActivity
import com.cynovia.theater.m_ui.m_launch.LaunchActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    private val server = contentServer()

    /**
     * Closing the server after each test keeps it from outliving its test.
     */
    @After
    fun stop() = server.close()

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call reads the next
     * started screen; if nothing was started it is null and the !! after it throws.
     */
    private fun opened(controller: ActivityController<LaunchActivity>): Intent = shadowOf(controller.get()).nextStartedActivity

    @Test
    fun signedOut_showsThePlaceholders_andAGatedRowOpensLogin() {
        val (controller, tab) = launchApp()
        assertEquals("Me", tab.titleBar.titleText.text)
        assertEquals("Sign in", tab.userName.text)
        assertEquals("Sign in to see your ID", tab.userId.text)
        assertEquals("0", tab.coinBalance.text)
        assertEquals("0", tab.pointBalance.text)
        assertEquals("Register", tab.vipText.text)
        assertEquals(View.GONE, tab.vipIcon.visibility)
        assertEquals(View.GONE, tab.userInfo.visibility)
        assertEquals("1.0(1)", tab.version.text)
        // The avatar loads asynchronously even when signed out, so wait for it.
        idleUntil { tab.avatar.drawable != null }
        tap(tab.coinRecords)
        // Signed out, a gated row such as coin records leads to login rather than to its own
        // screen.
        assertEquals(MLoginActivity::class.java.name, opened(controller).component!!.className)
    }

    @Test
    fun signedIn_exchangesTheUidForTheAccount_andRefreshesOnResume() {
        // A current user set before launch makes the tab trade its uid with the server for the
        // account named ann.
        FirebaseAuth.getInstance().currentUser = FirebaseUser("ann")
        val (controller, tab) = launchApp()
        idleUntil { tab.userName.text == "Ann" }
        assertNotNull(tab.avatar.drawable)
        assertEquals("ID:1001", tab.userId.text)
        assertEquals("100", tab.coinBalance.text)
        assertEquals("25", tab.pointBalance.text)
        assertEquals(View.VISIBLE, tab.vipIcon.visibility)
        assertEquals("2100-01-01", tab.vipText.text)
        // The server's token and sys_id are kept locally: the token through UserInfoStore and
        // sys_id in MMKV under sysId.
        assertEquals(server.account("ann")!!["token"].asString, UserInfoStore.getToken())
        assertEquals(server.account("ann")!!["sys_id"].asInt, AppUtils.mmkv().decodeInt("sysId", 0))

        // Each pause and resume makes the tab reload the account, so the unread badge and the new
        // coin count of 70 appear only after a resume.
        controller.pause().resume()
        idleUntil { tab.messageBadge.visibility == View.VISIBLE }
        server.account("ann")!!.addProperty("coins", 70)
        server.account("ann")!!.addProperty("unread", 0)
        controller.pause().resume()
        idleUntil { tab.coinBalance.text == "70" && tab.messageBadge.visibility == View.GONE }

        // The banner gets its click listener only once its data has arrived.
        idleUntil { tab.banner.hasOnClickListeners() }
        tab.banner.performClick()
        val banner = opened(controller)
        assertEquals(WebActivity::class.java.name, banner.component!!.className)
        assertEquals("https://www.theater.example/spring", banner.getStringExtra("web_url"))
    }

    @Test
    fun payUiSwitch3_hidesTheVipRows_andShopShowHidesTheShop() {
        // Config is edited before launch so the tab reads it at start; pay_ui_switch 3 hides both
        // VIP rows while recharge stays.
        server.state.getAsJsonObject("config").addProperty("pay_ui_switch", 3)
        server.state.getAsJsonObject("config").addProperty("shop_show", false)
        val (_, tab) = launchApp()
        assertEquals(View.GONE, tab.vip.visibility)
        assertEquals(View.GONE, tab.vipRecords.visibility)
        assertEquals(View.GONE, tab.shop.visibility)
        assertEquals(View.VISIBLE, tab.recharge.visibility)
    }

    @Test
    fun eachRow_opensItsScreen_andWebRowsCarryTheUser() {
        signIn("ann")
        val (controller, tab) = launchApp()
        // Each row maps to the screen it must start; the user name opens settings too.
        val screens = mapOf(tab.settings to MSettingActivity::class, tab.recharge to MRechargeActivity::class, tab.vip to MVIPActivity::class,
            tab.coinRecords to MGoldOpenRecordActivity::class, tab.vipRecords to MVipOpenRecordActivity::class, tab.courseRecords to KeChengBuyRecordActivity::class,
            tab.welfare to MWelfareActivity::class, tab.autoPay to MAutoPayManagerActivity::class, tab.helpFeedback to MHelpAndFeedbackActivity::class,
            tab.comments to MyCommentActivity::class, tab.refundRecords to RefundRecordActivity::class, tab.transferRecords to ZhuanzhangRecordActivity::class,
            tab.shop to ShangChengActivity::class, tab.userInfo to MUserInfoActivity::class, tab.userName to MSettingActivity::class)
        for ((row, screen) in screens) {
            row.performClick()
            // Signed in, no row goes through login, so each tap starts exactly its own screen.
            assertEquals(screen.java.name, opened(controller).component!!.className)
        }
        tab.contribute.performClick()
        val token = UserInfoStore.getToken()
        // Only the tail of the URL is checked: contribute carries the token, while feedback
        // carries the user id without it.
        assertTrue(opened(controller).getStringExtra("web_url")!!.endsWith("?s=App.Manuscript.Join&user_id=1001&token=$token&os_type=android&lang_type=en"))
        tab.feedback.performClick()
        assertTrue(opened(controller).getStringExtra("web_url")!!.endsWith("Submissions&user_id=1001&os_type=android&lang_type=en"))
    }

    @Test
    fun contactEmail_sendsAMailto_orToastsWhenNoAppTakesIt() {
        val (controller, tab) = launchApp()
        tab.contactEmail.performClick()
        var mail: Intent? = null
        // The mail intent may start after asynchronous work, so poll the queue until it appears.
        idleUntil { mail = shadowOf(controller.get()).nextStartedActivity; mail != null }
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertEquals("mailto:help@theater.example", mail!!.dataString)

        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // second tap takes the no-mail path and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tab.contactEmail.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "No e-mail app found" }
    }
}

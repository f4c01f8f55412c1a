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

    @After
    fun stop() = server.close()

    private fun opened(controller: ActivityController<LaunchActivity>): Intent = shadowOf(controller.get()).nextStartedActivity

    @Test
    fun signedOut_showsThePlaceholders_andAGatedRowOpensLogin() {
        val (controller, tab) = launchApp()
        assertEquals("Me", tab.E1.Y.text)
        assertEquals("Sign in", tab.B1.text)
        assertEquals("Sign in to see your ID", tab.C1.text)
        assertEquals("0", tab.n1.text)
        assertEquals("0", tab.y1.text)
        assertEquals("Register", tab.d2.text)
        assertEquals(View.GONE, tab.c2.visibility)
        assertEquals(View.GONE, tab.G1.visibility)
        assertEquals("1.0(1)", tab.Y1.text)
        idleUntil { tab.a2.drawable != null }
        tap(tab.I1)
        assertEquals(MLoginActivity::class.java.name, opened(controller).component!!.className)
    }

    @Test
    fun signedIn_exchangesTheUidForTheAccount_andRefreshesOnResume() {
        FirebaseAuth.getInstance().currentUser = FirebaseUser("ann")
        val (controller, tab) = launchApp()
        idleUntil { tab.B1.text == "Ann" }
        assertNotNull(tab.a2.drawable)
        assertEquals("ID:1001", tab.C1.text)
        assertEquals("100", tab.n1.text)
        assertEquals("25", tab.y1.text)
        assertEquals(View.VISIBLE, tab.c2.visibility)
        assertEquals("2100-01-01", tab.d2.text)
        assertEquals(server.account("ann")!!["token"].asString, UserInfoStore.getToken())
        assertEquals(server.account("ann")!!["sys_id"].asInt, AppUtils.mmkv().decodeInt("sysId", 0))

        controller.pause().resume()
        idleUntil { tab.q1.visibility == View.VISIBLE }
        server.account("ann")!!.addProperty("coins", 70)
        server.account("ann")!!.addProperty("unread", 0)
        controller.pause().resume()
        idleUntil { tab.n1.text == "70" && tab.q1.visibility == View.GONE }

        idleUntil { tab.D1.hasOnClickListeners() }
        tab.D1.performClick()
        val banner = opened(controller)
        assertEquals(WebActivity::class.java.name, banner.component!!.className)
        assertEquals("https://www.theater.example/spring", banner.getStringExtra("web_url"))
    }

    @Test
    fun payUiSwitch3_hidesTheVipRows_andShopShowHidesTheShop() {
        server.state.getAsJsonObject("config").addProperty("pay_ui_switch", 3)
        server.state.getAsJsonObject("config").addProperty("shop_show", false)
        val (_, tab) = launchApp()
        assertEquals(View.GONE, tab.b2.visibility)
        assertEquals(View.GONE, tab.S1.visibility)
        assertEquals(View.GONE, tab.z1.visibility)
        assertEquals(View.VISIBLE, tab.A1.visibility)
    }

    @Test
    fun eachRow_opensItsScreen_andWebRowsCarryTheUser() {
        signIn("ann")
        val (controller, tab) = launchApp()
        val screens = mapOf(tab.Q1 to MSettingActivity::class, tab.A1 to MRechargeActivity::class, tab.b2 to MVIPActivity::class,
            tab.I1 to MGoldOpenRecordActivity::class, tab.S1 to MVipOpenRecordActivity::class, tab.L1 to KeChengBuyRecordActivity::class,
            tab.O1 to MWelfareActivity::class, tab.J1 to MAutoPayManagerActivity::class, tab.K1 to MHelpAndFeedbackActivity::class,
            tab.N1 to MyCommentActivity::class, tab.P1 to RefundRecordActivity::class, tab.T1 to ZhuanzhangRecordActivity::class,
            tab.z1 to ShangChengActivity::class, tab.G1 to MUserInfoActivity::class, tab.B1 to MSettingActivity::class)
        for ((row, screen) in screens) {
            row.performClick()
            assertEquals(screen.java.name, opened(controller).component!!.className)
        }
        tab.R1.performClick()
        val token = UserInfoStore.getToken()
        assertTrue(opened(controller).getStringExtra("web_url")!!.endsWith("?s=App.Manuscript.Join&user_id=1001&token=$token&os_type=android&lang_type=en"))
        tab.r1.performClick()
        assertTrue(opened(controller).getStringExtra("web_url")!!.endsWith("Submissions&user_id=1001&os_type=android&lang_type=en"))
    }

    @Test
    fun contactEmail_sendsAMailto_orToastsWhenNoAppTakesIt() {
        val (controller, tab) = launchApp()
        tab.M1.performClick()
        var mail: Intent? = null
        idleUntil { mail = shadowOf(controller.get()).nextStartedActivity; mail != null }
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertEquals("mailto:help@theater.example", mail!!.dataString)

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tab.M1.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "No e-mail app found" }
    }
}

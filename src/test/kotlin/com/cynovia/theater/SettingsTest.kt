/*
 * Exercises the settings screen under Robolectric against the loopback content server. It covers
 * which account rows show with and without a signed-in user, logging out, suspending the account
 * through a confirmed dialog, the cache size and its clearing, and the about page. Each test opens
 * a fresh MSettingActivity through open after any sign-in it needs. It then checks the data-bound
 * views, the server's in-memory accounts and the sign-in state.
 */
package com.cynovia.theater

import android.app.AlertDialog
import android.view.View
import app.storage.UserInfoStore
import com.cynovia.theater.m_ui.MSettingActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server = contentServer()

    @After
    fun stop() = server.close()

    private fun open() = Robolectric.buildActivity(MSettingActivity::class.java).setup().get()

    @Test
    fun accountRows_showOnlyWithAStoredUser_andLogoutClearsAndCloses() {
        // Opened before signIn, this screen must hide all four account rows.
        val signedOut = open().dataBinding
        for (row in listOf(signedOut.settingRecord, signedOut.settingAccount, signedOut.settingUserInfo, signedOut.settingAccountIcon)) {
            assertEquals(View.GONE, row.visibility)
        }
        signIn("ann")
        // A new screen is opened because the first one was built before the sign-in.
        val screen = open()
        assertEquals(View.VISIBLE, screen.dataBinding.settingRecord.visibility)
        assertEquals(View.VISIBLE, screen.dataBinding.settingUserInfoIcon.visibility)
        assertEquals("Settings", screen.findViewById<android.widget.TextView>(R.id.itemTopTitle).text)

        screen.dataBinding.settingLogout.performClick()
        // These are checked right after the click without idling the looper, so the clearing and
        // the finish must happen inside the click.
        assertFalse(UserInfoStore.isLoggedIn())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signOut_confirmed_suspendsTheAccountAndClearsTheUser() {
        signIn("ann")
        val screen = open()
        screen.dataBinding.settingSignOut.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !UserInfoStore.isLoggedIn() }
        // The server's Suspend handler removes the account from its list, which is why
        // account("ann") is null afterwards.
        assertNull(server.account("ann"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(View.GONE, screen.dataBinding.settingSignOut.visibility)
    }

    @Test
    fun clearCache_showsZeroAndTheToast() {
        // 4096 bytes in the cache directory should show as 4kb, that is 4096 / 1024.
        File(RuntimeEnvironment.getApplication().cacheDir, "page").writeBytes(ByteArray(4096))
        val screen = open()
        assertEquals("4kb", screen.dataBinding.settingCacheSize.text)
        screen.dataBinding.settingClearCache.performClick()
        idleUntil { screen.dataBinding.settingCacheSize.text == "0kb" }
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun about_opensTheWebScreenWithTheAppName() {
        val screen = open()
        // tap sends real touch events, so the row must be on screen; tap checks this and throws
        // otherwise.
        tap(screen.dataBinding.settingAbout)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("About us", intent.getStringExtra("web_title"))
        assertTrue(intent.getStringExtra("web_url")!!.endsWith("&name=Theater&lang_type=en"))
    }
}

package com.cynovia.theater

import android.view.View
import app.databinding.MineBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's run of the app, not a test of the suite (mvn ... test -Dtest=StartApp): the host
 * starts LaunchActivity against the content server stand-in, and this prints what the account tab
 * shows, signed out and then with "ann" signed in to the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        contentServer().use {
            print("signed out", launchApp().second)
            FirebaseAuth.getInstance().currentUser = FirebaseUser("ann")
            val tab = launchApp().second
            idleUntil { tab.userId.text.startsWith("ID:") }
            print("signed in as ann", tab)
        }
    }

    private fun print(state: String, tab: MineBinding) {
        fun shown(view: View) = if (view.visibility == View.VISIBLE) "shown" else "hidden"
        println("""
            |== account tab, $state ==
            |title: ${tab.titleBar.titleText.text}   messages badge: ${shown(tab.messageBadge)}
            |name: ${tab.userName.text}   ${tab.userId.text}
            |coins: ${tab.coinBalance.text}   points: ${tab.pointBalance.text}
            |VIP icon: ${shown(tab.vipIcon)}   VIP text: ${tab.vipText.text}
            |VIP row: ${shown(tab.vip)}   shop row: ${shown(tab.shop)}   user info row: ${shown(tab.userInfo)}
            |version: ${tab.version.text}
            |""".trimMargin())
    }
}

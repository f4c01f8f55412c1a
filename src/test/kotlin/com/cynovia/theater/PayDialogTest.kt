/*
 * Robolectric tests of the pay dialog for a locked episode in the video player, against a content
 * server whose ann account holds coins, purchases, view history and auto-pay settings. player
 * starts the player on an episode and waits for the dialog tagged pay to resume. The tests then
 * tap its views and check the server state, local storage, the spinner and the next started
 * screen.
 */
package com.cynovia.theater

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.storage.UserInfoStore
import app.util.AppUtils
import app.video.pay.VideoPayDialog
import com.cynovia.theater.m_ui.MLoginActivity
import com.cynovia.theater.m_ui.MRechargeActivity
import com.cynovia.theater.m_ui.MVideoPlayerActivity
import org.junit.After
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayDialogTest {
    private val server = contentServer()

    @After
    fun stop() = server.close()

    /** Starts the player with an episode and waits for its pay dialog. */
    private fun player(episode: Int): Pair<MVideoPlayerActivity, VideoPayDialog> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MVideoPlayerActivity::class.java).putExtra("chapter_id", episode)
        val activity = Robolectric.buildActivity(MVideoPlayerActivity::class.java, intent).setup().get()
        var dialog: VideoPayDialog? = null
        // The dialog appears after the episode loads, so poll the fragment tagged pay until it is
        // resumed.
        idleUntil {
            dialog = activity.supportFragmentManager.findFragmentByTag("pay") as VideoPayDialog?
            dialog?.isResumed == true
        }
        return activity to dialog!!
    }

    /**
     * requireView throws unless the dialog's view exists, which the wait in player ensures.
     */
    private fun VideoPayDialog.view(id: Int): View = requireView().findViewById(id)

    private fun VideoPayDialog.text(id: Int) = (view(id) as TextView).text.toString()

    @Test
    fun enoughCoins_buyTakesThePrice_thePlayerWatchesTheEpisode_andPreviousOpensIt() {
        signIn("ann")
        val (_, dialog) = player(501)
        assertEquals("The Return, episode 12", dialog.text(R.id.titleText))
        assertEquals("100", dialog.text(R.id.coinBalanceText))
        // The balance of 100 covers the price of 30, so buying succeeds.
        assertEquals("30 coins", dialog.text(R.id.priceText))
        assertEquals(View.VISIBLE, dialog.view(R.id.vipButton).visibility)
        assertEquals("Unlock with VIP", dialog.text(R.id.vipText))

        dialog.view(R.id.coinBuyButton).performClick()
        idleUntil { !dialog.isAdded }
        // 100 minus 30 leaves 70 on the server, and then locally.
        assertEquals(70, server.account("ann")!!["coins"].asInt)
        assertEquals("The Return, episode 12", server.account("ann")!!.getAsJsonArray("spend")[0].asJsonObject["title"].asString)
        idleUntil { UserInfoStore.getUserInfo().coins == "70" }
        idleUntil { server.account("ann")!!.getAsJsonObject("views")["50"]?.asInt == 501 }
        // The key joins the user id, novel id 50 and chapterNum; with id 1001 it reads
        // 100150chapterNum.
        assertEquals(1, AppUtils.mmkv().decodeInt(UserInfoStore.getId() + 50 + "chapterNum", 0))

        server.state.add("banners", JsonArray())
        val (player, next) = player(502)
        // Previous on episode 502 closes that dialog and shows episode 501's pay dialog in the
        // same player.
        tap(next.view(R.id.prevChapterButton))
        idleUntil { (player.supportFragmentManager.findFragmentByTag("pay") as VideoPayDialog?)?.isResumed == true && !next.isAdded }
        assertEquals("The Return, episode 12", (player.supportFragmentManager.findFragmentByTag("pay") as VideoPayDialog).text(R.id.titleText))
    }

    @Test
    fun purchaseRefusedByTheServer_orAlreadyBought_closesTheSpinner() {
        signIn("ann")
        // Coins drop after signIn, so the client still tries and the server refuses; tooFewCoins
        // sets them before signIn instead.
        server.account("ann")!!.addProperty("coins", 10)
        val (_, dialog) = player(501)
        dialog.view(R.id.coinBuyButton).performClick()
        // The latest dialog is the spinner shown while the request runs.
        val spinner = ShadowDialog.getLatestDialog()
        assertTrue(spinner.isShowing)
        idleUntil { !spinner.isShowing }
        assertEquals(10, server.account("ann")!!["coins"].asInt)

        server.account("ann")!!.addProperty("coins", 100)
        // Marking 501 as bought takes the already-bought path: the spinner closes, the dialog
        // stays and no coins are taken.
        server.account("ann")!!.getAsJsonArray("bought").add(501)
        dialog.view(R.id.coinBuyButton).performClick()
        assertTrue(spinner.isShowing)
        idleUntil { !spinner.isShowing }
        assertTrue(dialog.isAdded)
        assertEquals(100, server.account("ann")!!["coins"].asInt)
    }

    @Test
    fun recreatedPlayer_showsTheEpisodesPayDialogOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MVideoPlayerActivity::class.java).putExtra("chapter_id", 501)
        val player = Robolectric.buildActivity(MVideoPlayerActivity::class.java, intent).setup()
        idleUntil { (player.get().supportFragmentManager.findFragmentByTag("pay") as VideoPayDialog?)?.isResumed == true }
        player.recreate()
        // A lambda, so each call reads the recreated activity's fragments afresh.
        val dialogs = { player.get().supportFragmentManager.fragments.filterIsInstance<VideoPayDialog>() }
        idleUntil { dialogs().any { it.isResumed && it.text(R.id.titleText).isNotEmpty() } }
        // After recreation exactly one pay dialog remains, showing the episode's title.
        assertEquals(listOf("The Return, episode 12"), dialogs().map { it.text(R.id.titleText) })
    }

    @Test
    fun tooFewCoins_buyClosesTheDialogAndOpensRecharge() {
        // With 10 coins set before signIn, buying opens recharge instead of completing a purchase,
        // and the server balance stays 10.
        server.account("ann")!!.addProperty("coins", 10)
        signIn("ann")
        val (activity, dialog) = player(501)
        dialog.view(R.id.coinBuyButton).performClick()
        idleUntil { !dialog.isAdded }
        val recharge = shadowOf(activity).nextStartedActivity
        assertEquals(MRechargeActivity::class.java.name, recharge.component!!.className)
        // Recharge gets novel id 50 and episode 501.
        assertEquals(50, recharge.getIntExtra("novel_id", 0))
        assertEquals(501, recharge.getIntExtra("chapter_id", 0))
        assertEquals(10, server.account("ann")!!["coins"].asInt)
    }

    @Test
    fun signedOut_buyOpensLogin_andAnEpisodeWithoutVipHidesTheVipButton() {
        // Signed out; episode 502 has no VIP option, so its button is hidden.
        val (activity, dialog) = player(502)
        assertEquals(View.GONE, dialog.view(R.id.vipButton).visibility)
        dialog.view(R.id.coinBuyButton).performClick()
        assertEquals(MLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun autoBuyToggle_sendsTheSettingAndStoresTheRow() {
        signIn("ann")
        val (_, dialog) = player(501)
        // The checked view shows at once, while the request and the local row follow
        // asynchronously.
        dialog.view(R.id.autoPayUncheckedView).performClick()
        assertEquals(View.VISIBLE, dialog.view(R.id.autoPayCheckedView).visibility)
        val rows = MyApplication.instance().autoPayVideoChapterDao()
        idleUntil { rows.findId(50) != null }
        assertEquals(1, server.account("ann")!!.getAsJsonObject("autopay")["50"].asInt)
        // The server stores 1 for novel 50, while the local row's flag is 0.
        assertEquals(0, rows.findId(50)!!.flag)
    }
}

/*
 * Drives the coin and course record lists under Robolectric against the loopback content server.
 * It seeds records straight into the server-side account of "ann", who is signed in before each
 * test. record adds an entry with a time in seconds, which the server filters by calendar year and
 * returns newest first, one page at a time. shown waits for a resumed fragment of the asked type,
 * and pickYear works the year dialog of the spent list.
 */
package com.cynovia.theater

import android.app.AlertDialog
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.cynovia.theater.m_ui.KeChengBuyRecordActivity
import com.cynovia.theater.m_ui.MGoldOpenRecordActivity
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.constant.RefreshState
import le.ConsumeRecordFragment
import le.CourseConsumeRecordFragment
import le.RechargeRecordFragment
import le.TaskRecordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    /**
     * Being a field initializer, it runs before signInAnn, so the sign-out inside contentServer
     * cannot undo that sign-in.
     */
    private val server = contentServer()
    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    @Before
    fun signInAnn() {
        signIn("ann")
    }

    @After
    fun stop() = server.close()

    /** A record of the account on the server, [hour] hours into the year. */
    private fun record(list: String, title: String, year: Int, hour: Int) {
        // set keeps the milliseconds of now, which the division by 1000 drops; the server reads
        // these seconds in the same local time zone. Example: hour 24 is 86,400 s after 1 January
        // 00:00, so it still falls in that year.
        val time = Calendar.getInstance().apply { set(year, Calendar.JANUARY, 1, 0, 0, 0) }.timeInMillis / 1000 + hour * 3600
        // The title goes into the JSON text unescaped, so it must not contain a quote.
        server.account("ann")!!.getAsJsonArray(list).add(JsonParser.parseString("""{"title": "$title", "coins": 30, "time": $time}"""))
    }

    private inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
        var fragment: F? = null
        idleUntil {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            // The fragment must be resumed, not merely attached; if that never happens idleUntil
            // throws, so the !! below never meets null.
            fragment?.isResumed == true
        }
        return fragment!!
    }

    private fun pickYear(list: ConsumeRecordFragment, year: Int) {
        list.binding.dateSelector.performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as NumberPicker).value = year
        // NumberPicker.setValue does not fire the change listener, so the year is passed on when
        // the positive button is clicked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun spentTab_pagesBy20_refreshesToTheFirstPage_andPicksAYear() {
        // The episodes sit 0 to 24 hours into this year, so Episode 24 is newest and Episode 0
        // oldest.
        repeat(25) { record("spend", "Episode $it", thisYear, it) }
        repeat(2) { record("spend", "Earlier $it", thisYear - 1, it) }
        val list = shown<ConsumeRecordFragment>(Robolectric.buildActivity(MGoldOpenRecordActivity::class.java).setup().get())
        assertEquals("$thisYear", list.binding.dateText.text)
        // The first page holds 20 rows.
        idleUntil { list.adapter.itemCount == 20 }
        assertEquals("Episode 24", list.adapter.getData()[0].title)

        list.binding.refreshLayout.autoLoadMore()
        idleUntil { list.adapter.itemCount == 25 }
        assertEquals("Episode 0", list.adapter.getData()[24].title)
        // SmartRefreshLayout starts autoRefresh only from the None state, so the load-more must
        // settle first.
        idleUntil { list.binding.refreshLayout.state == RefreshState.None }
        list.binding.refreshLayout.autoRefresh()
        // The refresh drops back to the first 20 rows and page 1.
        idleUntil { list.adapter.itemCount == 20 && list.page == 1 }

        pickYear(list, thisYear - 1)
        idleUntil { list.adapter.itemCount == 2 }
        assertEquals("${thisYear - 1}", list.binding.dateText.text)
        assertEquals(View.GONE, list.binding.emptyView.visibility)
        pickYear(list, thisYear - 2)
        idleUntil { list.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, list.adapter.itemCount)
        // the empty year ended the list; the year picked next loads more again
        pickYear(list, thisYear)
        idleUntil { list.adapter.itemCount == 20 }
        list.binding.refreshLayout.autoLoadMore()
        idleUntil { list.adapter.itemCount == 25 }
    }

    @Test
    fun rechargeTaskAndCourseLists_showTheirOwnRecords() {
        record("recharge", "Pack of 100 coins", thisYear, 1)
        record("task", "Daily check-in", thisYear, 2)
        record("course", "Drawing basics", thisYear, 3)
        val coins = Robolectric.buildActivity(MGoldOpenRecordActivity::class.java).setup().get()
        val pager = coins.findViewById<ViewPager2>(R.id.recordPager)
        pager.currentItem = 1
        val recharged = shown<RechargeRecordFragment>(coins)
        idleUntil { recharged.adapter.itemCount == 1 }
        assertEquals("Pack of 100 coins", recharged.adapter.getData()[0].title)
        pager.currentItem = 2
        val tasks = shown<TaskRecordFragment>(coins)
        idleUntil { tasks.adapter.itemCount == 1 }
        assertEquals("Daily check-in", tasks.adapter.getData()[0].title)

        val courses = shown<CourseConsumeRecordFragment>(Robolectric.buildActivity(KeChengBuyRecordActivity::class.java).setup().get())
        val row = rows(courses.binding.recyclerView, 1)[0]
        assertEquals("Drawing basics", row.findViewById<TextView>(R.id.recordTitle).text)
        assertEquals("30", row.findViewById<TextView>(R.id.recordCoins).text)
    }
}

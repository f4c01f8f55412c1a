/*
 * Robolectric tests of the address screens against a content server whose account ann holds an
 * addresses array. Adding and editing send the address and close with RESULT_OK.
 * ManageAddressActivity's refresh copies the server list into the local address table, which
 * ChooseAddressActivity then lists. Deleting clears both the server and the table.
 */
package com.cynovia.theater

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cynovia.theater.m_ui.ChooseAddressActivity
import com.cynovia.theater.m_ui.EditAddressActivity
import com.cynovia.theater.m_ui.ManageAddressActivity
import com.cynovia.theater.m_ui.NewAddressActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    private val server = contentServer()
    /**
     * A getter, so each read sees the server's current array after requests change it.
     */
    private val addresses get() = server.account("ann")!!.getAsJsonArray("addresses")

    @Before
    fun signInAnn() {
        signIn("ann")
    }

    @After
    fun stop() = server.close()

    /**
     * Puts one default address, id 77, on the server as if it had been saved elsewhere.
     */
    private fun serverAddress() = addresses.add(JsonParser.parseString(
        """{"id": 77, "name": "Bo", "phone": "555-0177", "address": "7 Elm St", "remark": "back door", "defaultAddress": 1}"""))

    /** ManageAddressActivity's refresh puts the server's addresses into the address table. */
    private fun manage() = Robolectric.buildActivity(ManageAddressActivity::class.java).setup().get()

    @Test
    fun add_sendsTheAddressAndClosesOk_thenItListsInManageAndChoose() {
        val screen = Robolectric.buildActivity(NewAddressActivity::class.java).setup().get()
        screen.binding.nameInput.setText("Ann Lee")
        screen.binding.phoneInput.setText("555-0100")
        screen.binding.addressInput.setText("1 Main St")
        // Tapping the unchecked icon marks the new address as default, which is why defaultAddress
        // reads 1 below.
        screen.binding.uncheckedIcon.performClick()
        screen.binding.saveButton.performClick()
        // The screen finishes after the asynchronous save, so wait for that.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("1 Main St", addresses[0].asJsonObject["address"].asString)
        assertEquals(1, addresses[0].asJsonObject["defaultAddress"].asInt)

        val managed = rows(manage().binding.recyclerView, 1)
        // The row shows name and phone joined by two spaces.
        assertEquals("Ann Lee  555-0100", managed[0].findViewById<TextView>(R.id.addressName).text)
        // Choose lists the address because manage's refresh has just stored it in the table.
        val chosen = rows(Robolectric.buildActivity(ChooseAddressActivity::class.java).setup().get().binding.recyclerView, 1)
        assertEquals("1 Main St", chosen[0].findViewById<TextView>(R.id.addressText).text)
    }

    @Test
    fun add_withAnEmptyField_showsTheToastAndSendsNothing() {
        val screen = Robolectric.buildActivity(NewAddressActivity::class.java).setup().get()
        screen.binding.nameInput.setText("Ann Lee")
        screen.binding.addressInput.setText("1 Main St")
        // The phone is left empty, so the save is refused before any request.
        screen.binding.saveButton.performClick()
        assertEquals("請填寫完整資訊", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // The server's array stays empty, showing that nothing was sent.
        assertEquals(0, addresses.size())
    }

    @Test
    fun edit_fillsTheFieldsFromTheJsonAndSaves_deleteRemovesItEverywhere() {
        serverAddress()
        val list = manage()
        tap(rows(list.binding.recyclerView, 1)[0])
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(EditAddressActivity::class.java.name, opened.component!!.className)

        // Built from the intent the row started, so the screen fills its fields from that
        // address's JSON.
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, opened).setup().get()
        assertEquals("Bo", edit.binding.nameEdit.text.toString())
        assertEquals("back door", edit.binding.remarkEdit.text.toString())
        // defaultAddress 1 shows the on icon, and saving keeps it at 1.
        assertEquals(View.VISIBLE, edit.binding.defaultOnIcon.visibility)
        edit.binding.addressEdit.setText("8 Oak St")
        edit.binding.saveButton.performClick()
        idleUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("8 Oak St", addresses[0].asJsonObject["address"].asString)
        assertEquals(1, addresses[0].asJsonObject["defaultAddress"].asInt)

        // The table holds the one row that manage's refresh copied in.
        val dao = MyApplication.instance().database.addressDao()
        assertEquals(1, dao.getAllList().size)
        // A second screen is built from the same intent, since the first one has finished.
        val delete = Robolectric.buildActivity(EditAddressActivity::class.java, opened).setup().get()
        delete.binding.deleteButton.performClick()
        idleUntil { delete.isFinishing }
        assertEquals(0, addresses.size())
        // Deleting removes the address from the server and from the local table.
        assertTrue(dao.getAllList().isEmpty())
    }

    @Test
    fun choose_returnsTheTappedAddressAsJson_andAddOpensManage() {
        serverAddress()
        // Manage runs first so the table has the row that choose lists.
        rows(manage().binding.recyclerView, 1)
        val choose = Robolectric.buildActivity(ChooseAddressActivity::class.java).setup().get()
        choose.binding.titleLayout.addButton.performClick()
        assertEquals(ManageAddressActivity::class.java.name, shadowOf(choose).nextStartedActivity.component!!.className)

        tap(rows(choose.binding.recyclerView, 1)[0])
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        // The chosen address comes back as a JSON string under addressInfo.
        val chosen = JsonParser.parseString(shadowOf(choose).resultIntent.getStringExtra("addressInfo")).asJsonObject
        assertEquals(77, chosen["id"].asInt)
        assertEquals("7 Elm St", chosen["address"].asString)
    }
}

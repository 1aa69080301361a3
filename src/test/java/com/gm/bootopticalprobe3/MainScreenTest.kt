/*
 * Tests the main screen's navigation and exit. Firmware and command open only while connected,
 * whether reached through a button or the drawer. The matching main button is highlighted, which
 * is checked by comparing background colours with main_button_select. Back and the drawer's exit
 * ask for confirmation: No keeps the activity, and Yes finishes it and ends the probe's link.
 * About opens AboutActivity showing four string resources.
 */
package com.gm.bootopticalprobe3

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.gm.bootopticalprobe3.ui.AboutActivity
import com.gm.bootopticalprobe3.ui.BaseActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainScreenTest : AppHarness() {

    private fun BaseActivity.drawer(id: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * A button counts as highlighted when its background colour equals the select drawable's
     * colour; the result lists those buttons in a fixed order.
     */
    private fun BaseActivity.highlighted() = listOf(R.id.btnConfig, R.id.btnFirmware, R.id.btnCommand).filter {
        color(findViewById<TextView>(it).background) == color(ContextCompat.getDrawable(this, R.drawable.main_button_select)!!)
    }

    @Test
    fun firmwareAndCommandOpenOnlyWhileConnected() {
        val activity = startBase()
        val refused = getString(R.string.msg_bluetooth_not_connected)
        // Four routes, two buttons and two drawer items; the toast record is reset before each, so
        // each refusal is seen on its own.
        for (open in listOf<() -> Unit>({ activity.click(R.id.btnFirmware) }, { activity.click(R.id.btnCommand) },
                { activity.drawer(R.id.nav_firmware) }, { activity.drawer(R.id.nav_command) })) {
            org.robolectric.shadows.ShadowToast.reset()
            open()
            assertEquals(refused, toast())
            assertEquals(R.id.nav_home, activity.destination())
        }
        // After the refused routes, home keeps btnConfig highlighted.
        assertEquals(listOf(R.id.btnConfig), activity.highlighted())

        activity.connect()
        activity.click(R.id.btnFirmware)
        assertEquals(R.id.nav_firmware, activity.destination())
        assertEquals(listOf(R.id.btnFirmware), activity.highlighted())
        // Drawer navigation moves the highlight just as the buttons do.
        activity.drawer(R.id.nav_command)
        assertEquals(R.id.nav_command, activity.destination())
        assertEquals(listOf(R.id.btnCommand), activity.highlighted())
        activity.drawer(R.id.nav_home)
        assertEquals(listOf(R.id.btnConfig), activity.highlighted())
    }

    private fun getString(id: Int) = app.getString(id)

    private fun exitDialog(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(getString(R.string.ExitConfirm), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals(getString(R.string.Yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(getString(R.string.NotSure), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        return dialog
    }

    @Test
    fun exitAsksAndYesClosesTheAppAndItsLink() {
        val activity = startConnected()
        // Back opens the same exit dialog as the drawer's exit item.
        activity.onBackPressed()
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // No leaves the activity running.
        assertFalse(activity.isFinishing)

        activity.drawer(R.id.nav_exit)
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        controller.destroy()
        // Android drops the receivers that a destroyed activity leaves registered; Robolectric keeps them.
        shadowOf(app).registeredReceivers.forEach { it.context.unregisterReceiver(it.broadcastReceiver) }
        // Waits on the probe's side for the link to end after the activity is destroyed.
        until { !probe.linked }
    }

    @Test
    fun aboutShowsTheAppsNameVersionDateAndPublisher() {
        val activity = startBase()
        activity.drawer(R.id.nav_about)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        // The recorded intent is used to build AboutActivity, since Robolectric records started
        // activities without launching them.
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        val shown = listOf(R.id.tvSoftName, R.id.tvVersion, R.id.tvRelDate, R.id.tvPublisher)
            .map { about.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf(R.string.app_name, R.string.app_ver, R.string.app_date, R.string.Publisher).map { getString(it) }, shown)
    }
}

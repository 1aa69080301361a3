/*
 * Runs the firmware screen end to end. A file is chosen through the system picker, its non-empty
 * lines are counted, and Boot sends them to the probe one at a time, each after the previous one
 * is acknowledged. The tests cover a full transfer and resends of a rejected line up to a limit.
 * They also cover a link dropped mid-transfer that reconnects and resumes, a reconnect on a
 * rebuilt screen with no file, a return home when the link drops while idle, and the help prompt.
 */
package com.gm.bootopticalprobe3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ProgressBar
import com.gm.bootopticalprobe3.ui.BaseActivity
import com.gm.bootopticalprobe3.ui.firmware.FirmwareFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import java.io.ByteArrayInputStream

class FirmwareTest : AppHarness() {
    private val line0 = ":0400000001020304F2"
    private val line1 = ":0400040005060708DE"
    private val end = ":00000001FF"

    private fun openFirmware(): BaseActivity = startConnected().also { it.click(R.id.btnFirmware) }

    private fun BaseActivity.openFile(content: String) {
        click(R.id.btnOpenFile)
        // The picker is started wrapped in a chooser, so the GET_CONTENT request is the intent
        // inside EXTRA_INTENT.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val uri = Uri.parse("file:///sdcard/probe.hex")
        // The content resolver serves the given text for this uri, and the result hands the uri
        // back as if the user had picked it.
        shadowOf(contentResolver).registerInputStream(uri, ByteArrayInputStream(content.toByteArray()))
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    @Test
    fun loadsTheFileAndSendsItLineByLineOnAcks() {
        val activity = openFirmware()
        // What the probe sends before a transfer is ignored.
        probe.send("READY\r\n")
        // The blank line between line1 and end is skipped, so the count is 3.
        activity.openFile("$line0\r\n$line1\r\n\r\n$end\r\n")
        assertEquals("probe.hex (Lines: 3)", activity.text(R.id.tvFileInfo))
        assertTrue(activity.shown(R.id.btnBoot))

        activity.click(R.id.btnBoot)
        until { toast() == "Sending File Complete." }
        assertEquals(listOf(line0, line1, end), probe.received)
        // The progress bar counts sent lines and ends at 3.
        assertEquals(3, activity.findViewById<ProgressBar>(R.id.progBoot).progress)
        assertFalse(activity.shown(R.id.btnBoot))
    }

    @Test
    fun aNakResendsAndTheFourthInARowStops() {
        val activity = openFirmware()
        // Differs from line1 only in its last two characters, and the probe rejects it.
        val corrupt = ":0400040005060708DD"
        activity.openFile("$line0\r\n$corrupt\r\n$end")
        activity.click(R.id.btnBoot)
        until { toast() == "No Response From Device." }
        // One send plus three resends: the fourth rejection in a row stops the transfer, so end is
        // never sent.
        assertEquals(listOf(line0, corrupt, corrupt, corrupt, corrupt), probe.received)
        assertFalse(activity.shown(R.id.btnBoot))
    }

    /** Loads three lines and boots; the probe drops the link before answering the second. */
    private fun bootUntilTheLinkDrops(): BaseActivity = openFirmware().also {
        it.openFile("$line0\r\n$line1\r\n$end")
        // With afterMessages = 2, the probe takes line0 and line1 and then drops the link before
        // answering line1.
        probe.dropLink(afterMessages = 2)
        it.click(R.id.btnBoot)
        until { !bluetooth.isConnected }
    }

    @Test
    fun aDropMidTransferReconnectsAndResumesFromTheCurrentLine() {
        val activity = bootUntilTheLinkDrops()
        // Boot while the link is down only toasts; after 3000 ms of looper time the link is back,
        // line1 is sent again and the transfer finishes.
        activity.click(R.id.btnBoot)
        assertEquals("The connection to the device is not established.", toast())
        idleFor(3000)
        until { toast() == "Sending File Complete." }
        // line1 appears twice: once before the drop and once on resuming from the current line.
        assertEquals(listOf(line0, line1, line1, end), probe.received)
        assertEquals(R.id.nav_firmware, activity.destination())
    }

    @Test
    fun aReconnectOnAScreenWithNoFileSendsNothing() {
        bootUntilTheLinkDrops()
        // Turning the phone while the reconnect is pending rebuilds the screen with no file.
        val turned = controller.recreate().get()
        idleFor(3000)
        until { bluetooth.isConnected }
        idle()
        assertEquals(R.id.nav_firmware, turned.destination())
        // Only the two lines from before the drop: the rebuilt screen reconnects but has nothing
        // to resume.
        assertEquals(listOf(line0, line1), probe.received)
    }

    @Test
    fun aLinkLostWhileIdleGoesHome() {
        val activity = openFirmware()
        probe.dropLink()
        until { activity.destination() == R.id.nav_home }
    }

    @Test
    fun helpPromptPointsAtOpenFile() {
        val activity = openFirmware()
        // The firmware fragment is the nav host's primary child, reached through two fragment
        // managers.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as FirmwareFragment
        fragment.showManualTestHelp()
        idle()
        val decor = activity.window.decorView as android.view.ViewGroup
        // The prompt adds its view to the decor view, so finding a PromptView child shows it is on
        // screen.
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is MaterialTapTargetPrompt.PromptView })
    }
}

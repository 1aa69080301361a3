/*
 * Exercises the command screen over a connected probe. Picking an entry in spinnerCommands decides
 * which read, write, parameter and frame controls show. Read and Write send a line starting with
 * "AT+AD " and ending in CR LF, and the probe's answer appears stripped in tvReadCommandValue. The
 * tests also cover the frame dialog that fills the write field, the toast shown while the link is
 * down, and the return home when the link drops. Results are checked both on screen and in what
 * the probe received.
 */
package com.gm.bootopticalprobe3

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.gm.bootopticalprobe3.ui.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CommandTest : AppHarness() {

    private fun openCommands(): BaseActivity = startConnected().also { it.click(R.id.btnCommand) }

    private fun BaseActivity.select(id: Int, position: Int) = findViewById<Spinner>(id).select(position)

    private fun Spinner.select(position: Int) {
        // Selects without animation, then idles so the work the selection listener queued has run
        // before the caller checks views.
        setSelection(position, false)
        idle()
    }

    /** Picks a command, types the value and presses Write. */
    private fun BaseActivity.write(position: Int, typed: String) {
        select(R.id.spinnerCommands, position)
        findViewById<EditText>(R.id.etCommandForWrite).setText(typed)
        click(R.id.btnWriteCommand)
    }

    private fun BaseActivity.answer(): String {
        // The answer comes from the probe's thread, so this waits until the field shows something.
        until { text(R.id.tvReadCommandValue).isNotEmpty() }
        return text(R.id.tvReadCommandValue)
    }

    @Test
    fun readsASetting() {
        val activity = openCommands()
        // What the probe sends before a press is ignored.
        probe.send("AT+AD=READY\r\n")
        activity.select(R.id.spinnerCommands, 6)
        activity.click(R.id.btnReadCommand)
        assertEquals("OP-745", activity.answer())
        // Position 6 sends the Model query, and the probe got exactly one line, so the earlier
        // message caused no extra send.
        assertEquals(listOf("AT+AD Model?\r\n"), probe.received)
    }

    @Test
    fun writesWithTheCommandsNameOrAsTyped() {
        val activity = openCommands()
        // Position 1 prefixes the typed value with the command's name, so Probe7 goes out as AT+AD
        // Name=Probe7.
        activity.write(1, "Probe7")
        assertEquals("Probe7", activity.answer())

        activity.select(R.id.spinnerCommands, 3)
        // Position 3 takes its value from the parameter list instead of the field; index 6 of the
        // list 1 to 9 is 7.
        activity.select(R.id.spinnerParams, 6)
        activity.click(R.id.btnWriteCommand)
        assertEquals("7", activity.answer())

        // Position 7 sends the typed text after AT+AD unchanged, so Mode=IEC carries its own name.
        activity.write(7, "Mode=IEC")
        assertEquals("IEC", activity.answer())
        assertEquals(listOf("AT+AD Name=Probe7\r\n", "AT+AD AutoPowerOff=7\r\n", "AT+AD Mode=IEC\r\n"), probe.received)
        // The probe keeps what a write set, so the name change is checked on the probe's side as
        // well.
        assertEquals("Probe7", probe.settings["Name"])
    }

    @Test
    fun answersAreStrippedAndJoinedUntilTheNextPress() {
        val activity = openCommands()
        // The typed text holds a CR LF, so one press sends two queries, and their answers show
        // joined with the line ends removed: SN-0001 followed by OP-745.
        activity.write(7, "Serial?\r\nAT+AD Model?")
        assertEquals("SN-0001OP-745", activity.answer())

        // A new press clears the joined text, so only the serial number is left.
        activity.select(R.id.spinnerCommands, 0)
        activity.click(R.id.btnReadCommand)
        assertEquals("SN-0001", activity.answer())
    }

    @Test
    fun eachCommandSetsItsForm() {
        val activity = openCommands()
        // Gives + for visible and - for hidden, so each command's form fits on one line.
        fun shown(id: Int) = if (activity.shown(id)) "+" else "-"
        val forms = (0 until 8).map { position ->
            activity.select(R.id.spinnerCommands, position)
            // The parameter list is read only while its row shows; otherwise the line ends empty.
            val list = if (activity.shown(R.id.llParams)) activity.findViewById<Spinner>(R.id.spinnerParams).items() else ""
            "read${shown(R.id.btnReadCommand)} write${shown(R.id.llWrite)} field${shown(R.id.etCommandForWrite)} frame${shown(R.id.btnSelFrame)} $list"
        }
        // Only position 7 hides Read, only 5 shows the frame button, and 3, 4 and 6 replace the
        // field with a parameter list.
        assertEquals(listOf(
            "read+ write- field+ frame- ",
            "read+ write+ field+ frame- ",
            "read+ write- field+ frame- ",
            "read+ write+ field- frame- [1, 2, 3, 4, 5, 6, 7, 8, 9]",
            "read+ write+ field- frame- [TRANSPARENT, IEC]",
            "read+ write+ field+ frame+ ",
            "read+ write- field- frame- [OP-735, OP-745]",
            "read- write+ field+ frame- "
        ), forms)
    }

    @Test
    fun selectFrameFillsTheWriteField() {
        val activity = openCommands()
        activity.select(R.id.spinnerCommands, 5)
        val field = activity.findViewById<EditText>(R.id.etCommandForWrite)
        fun dialog(): Dialog {
            activity.click(R.id.btnSelFrame)
            return ShadowDialog.getLatestDialog()
        }

        // OK without touching the spinners gives the default frame, 9600,8,N,1.
        dialog().findViewById<View>(R.id.btnOK).performClick()
        assertEquals("9600,8,N,1", field.text.toString())

        val frame = dialog()
        // Indices 6, 0, 2 and 2 of the baud, data bit, parity and stop bit lists give 19200, 7, E
        // and 2, as the expected field text shows.
        frame.findViewById<Spinner>(R.id.spBaudrate).select(6)
        frame.findViewById<Spinner>(R.id.spDataBit).select(0)
        frame.findViewById<Spinner>(R.id.spParity).select(2)
        frame.findViewById<Spinner>(R.id.spStopBit).select(2)
        frame.findViewById<View>(R.id.btnOK).performClick()
        assertEquals("19200,7,E,2", field.text.toString())
        assertFalse(frame.isShowing)

        val cancelled = dialog()
        // Changing a spinner and then pressing Cancel closes the dialog and keeps the previous
        // field text.
        cancelled.findViewById<Spinner>(R.id.spBaudrate).select(0)
        cancelled.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(cancelled.isShowing)
        assertEquals("19200,7,E,2", field.text.toString())
    }

    @Test
    fun notConnectedToastsAndALostLinkGoesHome() {
        val activity = openCommands()
        // With the callback cleared, setDisconnectConfirm reports no end, so the screen stays open
        // while the link is down.
        bluetooth.setTransferLayerCallback(null)
        bluetooth.setDisconnectConfirm("OpticalProbe")
        activity.click(R.id.btnReadCommand)
        assertEquals("The connection to the device is not established.", toast())
        activity.click(R.id.btnWriteCommand)
        // Write with the link down sends nothing to the probe.
        assertEquals(emptyList<String>(), probe.received)

        // A fresh start and connect puts the screen's own callback back in place, so dropping the
        // link now sends it home.
        val again = startConnected()
        again.click(R.id.btnCommand)
        probe.dropLink()
        until { again.destination() == R.id.nav_home }
    }
}

/*
 * Drives Bluetooth directly with a recording callback whose entries note any call that came off
 * the main thread. It also sends the system's ACL broadcasts to the app with the probe's device
 * attached. The tests check three things. Connect and end are each reported once per link. An
 * unknown name and an unanswered write become errors with exact texts and timing. Adapter states
 * are logged, and a disconnect for another device ends nothing.
 */
package com.gm.bootopticalprobe3

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class BluetoothTest : AppHarness() {
    private val events = mutableListOf<String>()

    private val recorder = object : ITransferLayerCallback {
        private fun record(event: String) {
            // Tags each event with the thread it arrived on, so a callback off the main thread
            // makes the list comparison fail.
            events.add(if (Looper.myLooper() == Looper.getMainLooper()) event else "$event off the main thread")
        }
        override fun onConnected() = record("connected")
        override fun onConnectionError(errMsg: String?) = record("error: $errMsg")
        override fun onReportStatus(statusMsg: String?) = record("status: $statusMsg")
        // Data is not recorded, since these tests check link events only.
        override fun onRecieveData(responseArray: ByteArray?) {}
        override fun onDisConnected() = record("disconnected")
    }

    private fun acl(action: String) {
        app.sendBroadcast(Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, probe.device))
        idle()
    }

    @Test
    fun reportsConnectAndEndOncePerLinkOnTheMainThread() {
        startBase()
        bluetooth.setTransferLayerCallback(recorder)
        // Two rounds show that the flags are reset by the end of a link, so a second init reports
        // connected again.
        repeat(2) {
            bluetooth.init("OpticalProbe")
            until { bluetooth.isConnected }
            // Sent after the link already counts as connected, so it checks that a repeated
            // confirmation adds no second connected event.
            acl(BluetoothDevice.ACTION_ACL_CONNECTED)
            probe.dropLink()
            until { !bluetooth.isConnected }
            // Likewise sent after the link has ended, so it must add no second disconnected event.
            acl(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
        assertEquals(listOf("connected", "disconnected", "connected", "disconnected"), events)
    }

    @Test
    fun reportsAnUnknownDeviceAndAnAnswerThatNeverComes() {
        startBase()
        bluetooth.setTransferLayerCallback(recorder)
        bluetooth.init("Nobody")
        idle()
        assertEquals(listOf("error: No paired device named Nobody."), events)

        bluetooth.init("OpticalProbe")
        until { bluetooth.isConnected }
        // With answering off, the probe takes the command but sends nothing back, so only the
        // timer can end the wait.
        probe.answering = false
        bluetooth.writeByteArrayToDevice("AT+AD Serial?\r\n".toByteArray(), 2000)
        until { probe.received.isNotEmpty() }
        // Traced for the 2000 ms timeout: 1999 ms of looper time leaves two events, and the 1 ms
        // after it fires noAnswer as the third.
        idleFor(1999)
        assertEquals(2, events.size)
        idleFor(1)
        assertEquals(listOf("error: No paired device named Nobody.", "connected", "error: No answer from OpticalProbe in 2000 ms."), events)
    }

    @Test
    fun receiverLogsAdapterStatesAndIgnoresOtherDevices() {
        startBase()
        // STATE_TURNING_ON is sent too but must log no "Bluetooth is" line, since the expected
        // list has only three entries.
        for (state in listOf(BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_ON)) {
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        }
        idle()
        val logged = ShadowLog.getLogsForTag("BroadcastActions").map { it.msg }.filter { it.startsWith("Bluetooth is") }
        assertEquals(listOf("Bluetooth is on", "Bluetooth is turning off", "Bluetooth is off"), logged)

        bluetooth.setTransferLayerCallback(recorder)
        bluetooth.init("OpticalProbe")
        until { bluetooth.isConnected }
        // A disconnect confirmation for another name must leave both the link and the events
        // untouched.
        bluetooth.setDisconnectConfirm("Other")
        assertEquals(listOf("connected"), events)
        assertEquals(true, bluetooth.isConnected)
    }
}

/*
 * Checks the home screen's device list and its connect and disconnect buttons. The list shows
 * bonded device names, and Refresh rereads them while keeping the last connected device selected.
 * Connecting or ending the link swaps the two buttons and shows a custom toast. The last test ends
 * the link after the screen is destroyed.
 */
package com.gm.bootopticalprobe3

import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppHarness() {

    @Test
    fun listsPairedDevicesAndRefreshKeepsTheLastConnected() {
        val activity = startBase()
        val spinner = activity.findViewById<Spinner>(R.id.spinnerDevices)
        assertEquals(listOf("OpticalProbe"), spinner.items())

        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val other = adapter.getRemoteDevice("00:11:22:33:44:66")
        shadowOf(other).setName("Other")
        // A linked set keeps its order, so Other comes first in the list.
        shadowOf(adapter).setBondedDevices(linkedSetOf(other, probe.device))
        activity.click(R.id.btnRefresh)
        assertEquals(listOf("Other", "OpticalProbe"), spinner.items())

        spinner.setSelection(1)
        activity.connect()
        // Selecting another item and refreshing must bring back the device that was connected, at
        // index 1.
        spinner.setSelection(0)
        activity.click(R.id.btnRefresh)
        assertEquals("OpticalProbe", spinner.selectedItem)
    }

    @Test
    fun connectAndDisconnect() {
        val activity = startConnected()
        assertEquals("CONNECT", customToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnConnectBluetooth).visibility)
        assertTrue(activity.shown(R.id.btnDisConnectBluetooth))

        activity.click(R.id.btnDisConnectBluetooth)
        until { !bluetooth.isConnected }
        assertEquals("DisCONNECT", customToast())
        assertTrue(activity.shown(R.id.btnConnectBluetooth))
        assertFalse(activity.shown(R.id.btnDisConnectBluetooth))
    }

    @Test
    fun theLinksEndAfterTheScreenIsGoneTouchesNoView() {
        startConnected()
        // Closing the app closes the link; its end comes after the screen has gone.
        controller.pause().stop().destroy()
        // The test passes only if the late end is handled without a failure, even though the views
        // are gone.
        until { !bluetooth.isConnected }
    }
}

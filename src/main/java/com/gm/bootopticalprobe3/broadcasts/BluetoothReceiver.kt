/*
 * Broadcast receiver that logs adapter power-state changes and forwards ACL connect and disconnect
 * events, by device name, to the shared Bluetooth singleton. Each broadcast is dispatched on its
 * action string, and any other action is only logged.
 */
package com.gm.bootopticalprobe3.broadcasts

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.gm.bootopticalprobe3.bt.Bluetooth

class BluetoothReceiver: BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        Log.d("BroadcastActions", "Action $action" + "received")

        // Fetched with !! on every broadcast, so a null singleton throws even for state-change
        // actions that never use it.
        var bluetooth :  Bluetooth = Bluetooth.getInstance()!!

        when(action){
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // -1 is returned when the extra is missing; that and unlisted states such as
                // turning on match no branch and are not logged.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)

                when(state){
                    BluetoothAdapter.STATE_ON -> Log.d("BroadcastActions", "Bluetooth is on")
                    BluetoothAdapter.STATE_OFF -> Log.d("BroadcastActions", "Bluetooth is off")
                    BluetoothAdapter.STATE_TURNING_OFF -> Log.d("BroadcastActions", "Bluetooth is turning off")

                }
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // A broadcast without the device extra throws here through !! before anything is
                // forwarded or logged.
                bluetooth.setConnectConfirm(device!!.name)

                Log.d("BroadcastActions", "Connected to ${device.name}")
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                bluetooth.setDisconnectConfirm(device!!.name)
            }
        }
    }
}

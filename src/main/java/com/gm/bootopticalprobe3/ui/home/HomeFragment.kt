/*
 * Lists the names of bonded Bluetooth devices in a spinner and lets the user connect to the
 * selected one, or disconnect, through G.bluetooth. When the view is created, it fills the
 * spinner, registers a callback whose connect and disconnect events refresh the buttons, and then
 * sets the buttons from the current connection state. The spinner selection is restored from
 * G.btDevName, which the connect callback sets to the connected device's name. The binding exists
 * only while the view does, and the callback is cleared in onDestroyView.
 */
package com.gm.bootopticalprobe3.ui.home

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import com.gm.bootopticalprobe3.G
import com.gm.bootopticalprobe3.ITransferLayerCallback
import com.gm.bootopticalprobe3.R
import com.gm.bootopticalprobe3.custom.CustomToast
import com.gm.bootopticalprobe3.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    var itCallBack: ITransferLayerCallback? = null
    /**
     * Device names in spinner order. selectSpinnerItemByValue uses this list to turn a name into a
     * position, so it must be filled before that method first runs.
     */
    lateinit var lst: MutableList<String>

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.btnConnectBluetooth.setOnClickListener {
            G.bluetooth!!.init(binding.spinnerDevices.selectedItem.toString())
        }

        binding.btnDisConnectBluetooth.setOnClickListener {
            G.bluetooth!!.disconnnect()
        }

        // Hidden at first; CheckConnectivity then shows the button that matches the real state.
        binding.btnDisConnectBluetooth.visibility = View.GONE
        binding.btnRefresh.setOnClickListener {
            GetPairedBluetoothDevices()
        }

        // GetPairedBluetoothDevices has to run before CheckConnectivity, because that path reads
        // lst, which is lateinit.
        GetPairedBluetoothDevices()
        InitBluetooth()
        CheckConnectivity()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The callback touches binding, so it goes with the view unless another screen has taken over.
        G.bluetooth!!.clearTransferLayerCallback(itCallBack)
    }

    private fun CheckConnectivity() {
        if (G.bluetooth!!.isConnected) {
            binding.btnConnectBluetooth.visibility = View.GONE
            binding.btnDisConnectBluetooth.visibility = View.VISIBLE
            selectSpinnerItemByValue(G.bluetooth!!.currentDeviceName)
        } else {
            binding.btnConnectBluetooth.visibility = View.VISIBLE
            binding.btnDisConnectBluetooth.visibility = View.GONE
        }
    }

    /**
     * Selects the first entry equal to value. For example, with lst ["A","B"] and value "B" it
     * calls setSelection(1). If no entry matches, the selection is left unchanged.
     */
    fun selectSpinnerItemByValue(value: String) {
        for (i in 0 until lst.size) {
            if (lst[i] == value) {
                binding.spinnerDevices.setSelection(i)
                break
            }
        }
    }

    private fun InitBluetooth() {

        itCallBack = object : ITransferLayerCallback {

            override fun onConnected() {

                // Storing the name lets a later refresh reselect this device.
                G.btDevName = G.bluetooth!!.currentDeviceName
                // Both callbacks touch binding; they are unregistered with the view.
                CheckConnectivity()
                CustomToast.create_toast(
                    "CONNECT",
                    CustomToast.State.Information,
                    CustomToast.ToastGravity.Center,
                    500
                )
            }

            override fun onDisConnected() {
                CheckConnectivity()
                CustomToast.create_toast(
                    "DisCONNECT",
                    CustomToast.State.Error,
                    CustomToast.ToastGravity.Center,
                    500
                )
            }

            override fun onConnectionError(errMsg: String?) {

            }

            override fun onReportStatus(statusMsg: String?) {

            }

            override fun onRecieveData(responseArray: ByteArray?) {
            }

        }

        // register the callback with the Bluetooth transport
        G.bluetooth!!.setTransferLayerCallback(itCallBack)

    }

    private fun GetPairedBluetoothDevices() {
        val bluetoothManager: BluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A new list is built on each refresh, so devices that are no longer bonded drop out of
        // the new adapter.
        lst = ArrayList()
        val pairedDevices: Set<BluetoothDevice> = bluetoothManager.adapter.bondedDevices
        pairedDevices.forEach { device ->
            val deviceName = device.name
            lst.add(deviceName)
        }

        binding.spinnerDevices.adapter = activity?.applicationContext?.let {
            ArrayAdapter(
                it,
                R.layout.spinner_dropdown,
                lst
            )
        }
        // Restores the last connected device after the list is rebuilt.
        selectSpinnerItemByValue(G.btDevName)
    }

}

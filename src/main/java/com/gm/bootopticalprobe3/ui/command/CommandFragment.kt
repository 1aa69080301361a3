/*
 * Lets the user read and change device settings by sending "AT+AD" text commands over a Bluetooth
 * link and showing the replies. When the view is created it registers a transfer-layer callback,
 * builds a fixed command list and fills the command spinner from it. Picking a command runs setUI,
 * which chooses the visible input controls. The write button sends "AT+AD <cmd>=<value>" and the
 * read button sends "AT+AD <cmd>?"; both first set sendMode to CONFIG, so the callback appends the
 * reply to tvReadCommandValue. onDestroyView drops the binding and unregisters the callback.
 */
package com.gm.bootopticalprobe3.ui.command

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gm.bootopticalprobe3.Command
import com.gm.bootopticalprobe3.G
import com.gm.bootopticalprobe3.ITransferLayerCallback
import com.gm.bootopticalprobe3.R
import com.gm.bootopticalprobe3.SendMode
import com.gm.bootopticalprobe3.databinding.FragmentCommandsBinding

class CommandFragment : Fragment() {
    /**
     * Created in InitBluetooth; onDestroyView must pass this same instance to
     * clearTransferLayerCallback to unregister it.
     */
    var itCallBack: ITransferLayerCallback? = null
    /**
     * Only the two buttons set this, and nothing resets it, so after the first press every later
     * reply is shown.
     */
    var sendMode: SendMode? = null
    var commandStr: String? = null
    /**
     * Spinner positions index straight into this list, so its order must match the titles in
     * spinnerCommands.
     */
    var commands: MutableList<Command> = mutableListOf();
    private var _binding: FragmentCommandsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommandsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Registers the callback before any button can send, so the replies reach this fragment.
        InitBluetooth();

        // Must run before fillCommandSpinner, which takes its titles from commands.
        fillCommands();
        fillCommandSpinner();

        binding.btnWriteCommand.setOnClickListener {
            if (!G.bluetooth!!.isConnected()) {
                Toast.makeText(
                    activity,
                    "The connection to the device is not established.",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            // The callback appends to this view, so it is cleared first to keep only the reply to
            // this send.
            binding.tvReadCommandValue.text = ""
            sendMode = SendMode.CONFIG;
            // Example: with command "Name" selected and "Probe1" typed, this builds "AT+AD
            // Name=Probe1\r\n".
            commandStr = setValueCommandStr(binding.etCommandForWrite.text.toString())
            Log.d("WRITE_DATA", commandStr!!)
            G.bluetooth!!.writeByteArrayToDevice(commandStr!!.toByteArray(), 10000)
        }

        binding.btnReadCommand.setOnClickListener {
            if (!G.bluetooth!!.isConnected()) {
                Toast.makeText(
                    activity,
                    "The connection to the device is not established.",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            binding.tvReadCommandValue.text = ""
            sendMode = SendMode.CONFIG;
            val selCommand =
                commands[binding.spinnerCommands.selectedItemPosition];
            // Example: "Device Serial Number" gives "AT+AD Serial?\r\n". "Custom Command" has an
            // empty cmd, but setUI hides this button for it.
            val cmdStr = "AT+AD ${selCommand.cmd}?\r\n"
            G.bluetooth!!.writeByteArrayToDevice(cmdStr.toByteArray(), 10000)
        }

        binding.btnSelFrame.setOnClickListener {


            // activity!! throws if the fragment is not attached.
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.select_frame_dialog)
            val baurrateList = arrayOf("300", "600", "1200", "2400", "4800", "9600", "19200")
            val databitList = arrayOf("7", "8");
            val stopbitList = arrayOf("0", "1", "2")
            val parityList = arrayOf("None", "Odd", "Even", "Mark", "Space")

            val adapterB = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                baurrateList
            )
            val spBaudrate = dialog.findViewById(R.id.spBaudrate) as Spinner
            spBaudrate.adapter = adapterB
            // The defaults pick list entries "9600", "8", "None" and "1", so pressing OK unchanged
            // yields "9600,8,N,1".
            spBaudrate.setSelection(5)

            val adapterD = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                databitList
            )
            val spDatabit = dialog.findViewById(R.id.spDataBit) as Spinner
            spDatabit.adapter = adapterD
            spDatabit.setSelection(1)

            val adapterP = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                parityList
            )
            val spParity = dialog.findViewById(R.id.spParity) as Spinner
            spParity.adapter = adapterP
            spParity.setSelection(0)

            val adapterS = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                stopbitList
            )
            val spStopbit = dialog.findViewById(R.id.spStopBit) as Spinner
            spStopbit.adapter = adapterS
            spStopbit.setSelection(1)

            val yesBtn = dialog.findViewById(R.id.btnOK) as Button

            yesBtn.setOnClickListener {
                val strBaudrate = spBaudrate.selectedItem.toString()
                val strDatabit = spDatabit.selectedItem.toString()
                // Only the first letter of the parity is kept: "Even" becomes "E", "Space" becomes
                // "S".
                val strParity = spParity.selectedItem.toString().substring(0, 1)
                var strFrame: String = "${strBaudrate},${strDatabit},${strParity},${spStopbit.selectedItem}"
                // Puts the frame into the write field; the write button then sends it as "AT+AD
                // Frame=<frame>".
                binding.etCommandForWrite.setText(strFrame)
                dialog.dismiss()
            }
            val noBtn = dialog.findViewById(R.id.btnCancel) as Button
            noBtn.setOnClickListener { dialog.dismiss() }
            dialog.setTitle("Select Frame")

            dialog.show()

        }


        binding.spinnerCommands.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                setUI(position);
            }

        }
        binding.spinnerParams.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Copies the chosen option into the write field, which stays hidden, so the write
                // button sends that option.
                binding.etCommandForWrite.setText(binding.spinnerParams.selectedItem.toString())

            }

        }

        return root
    }

    /**
     * Builds the write command from the selected spinner entry. An empty cmd (only "Custom
     * Command") sends the input unchanged after "AT+AD ", e.g. "Mode?" gives "AT+AD Mode?\r\n".
     * The local commandStr hides the property of the same name.
     */
    fun setValueCommandStr(selStr: String): String {
        var commandStr: String = ""
        val selCommand = commands[binding.spinnerCommands.selectedItemPosition];
        val command = selCommand.cmd;
        if (command.isEmpty()) {
            commandStr = "AT+AD ${selStr}\r\n"
        } else {
            commandStr = "AT+AD ${command}=${selStr}\r\n"
        }
        return commandStr
    }

    /**
     * Splits the command's params on commas: "1,2,3,4,5,6,7,8,9" gives nine options, and "RawText"
     * gives one that no branch puts in a spinner.
     */
    fun setUI(position: Int) {
        val command = commands[position];
        val params = command.params.split(",")
        binding.etCommandForWrite.setText("")
        binding.tvReadCommandValue.text = ""
        binding.btnReadCommand.visibility = View.VISIBLE
        if (command.readWriteMode == "R") {
            binding.llWrite.visibility = View.GONE
        } else {
            binding.llParams.visibility = View.VISIBLE
            binding.llWrite.visibility = View.VISIBLE
        }
        binding.btnSelFrame.visibility = View.GONE
        // Matches the exact title strings from fillCommands; a title with no branch here keeps
        // only the general layout set above.
        when (command.title) {
            "Device Model" -> {
                binding.llParams.visibility = View.VISIBLE
                binding.etCommandForWrite.visibility = View.GONE
                binding.spinnerParams.adapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.spinner_dropdown,
                    params
                );
            }

            "Device Serial Number", "Software Version" -> {

            }

            "Device Name" -> {
                binding.llParams.visibility = View.GONE
                binding.etCommandForWrite.visibility = View.VISIBLE
                binding.etCommandForWrite.requestFocus();
            }

            "Device Mode" -> {
                binding.llParams.visibility = View.VISIBLE
                binding.etCommandForWrite.visibility = View.GONE
                binding.spinnerParams.adapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.spinner_dropdown,
                    params
                );
            }

            "Data Transfer Frame" -> {
                binding.llParams.visibility = View.GONE
                binding.etCommandForWrite.visibility = View.VISIBLE
                binding.btnSelFrame.visibility = View.VISIBLE
            }

            "Auto Power Off" -> {
                binding.llParams.visibility = View.VISIBLE
                binding.etCommandForWrite.visibility = View.GONE
                binding.spinnerParams.adapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.spinner_dropdown,
                    params
                );

            }

            "Custom Command" -> {
                // Custom Command has no cmd to ask for, so only writing is offered.
                binding.btnReadCommand.visibility = View.GONE
                binding.llParams.visibility = View.GONE
                binding.etCommandForWrite.visibility = View.VISIBLE
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, binding throws, so the callback that uses it is unregistered in the same
        // step.
        _binding = null
        G.bluetooth!!.clearTransferLayerCallback(itCallBack)
    }


    private fun InitBluetooth() {
        itCallBack = object : ITransferLayerCallback {
            override fun onConnected() {
            }

            override fun onDisConnected() {
                // A lost connection leaves this screen for the home destination.
                findNavController().navigate(R.id.nav_home)
            }

            override fun onConnectionError(errMsg: String?) {
            }

            override fun onReportStatus(statusMsg: String?) {
            }

            override fun onRecieveData(responseArray: ByteArray?) {
                // Only responses to CONFIG sends are shown. Both buttons set sendMode before
                // writing; data that comes before any press is ignored.
                when (sendMode) {
                    SendMode.CONFIG -> {
                        // Decodes the bytes with the default charset; a null array throws here.
                        val strResponse = String(responseArray!!)
                        Log.d("WRITE_DATA", strResponse)
                        // The view update is posted to the UI thread, because views must be
                        // changed on the UI thread.
                        activity!!.runOnUiThread {
                            // Appends instead of replacing, so a reply that arrives in several
                            // pieces is joined. Example: "AT+AD=9600,8,N,1\r\n" shows as
                            // "9600,8,N,1".
                            binding.tvReadCommandValue.append(
                                "${
                                    strResponse.replace(
                                        "AT+AD=",
                                        ""
                                    ).replace("\r\n", "")
                                }"
                            )
                        }
                    }
                    else -> {

                    }
                }

            }

        }
        G.bluetooth!!.setTransferLayerCallback(itCallBack)
    }

    private fun fillCommands() {
        // The list is a property that lasts longer than the view, so it is cleared to avoid
        // duplicates when the view is rebuilt.
        commands.clear()
        // The first four arguments are read back as title, cmd, readWriteMode and params. "R"
        // entries hide the write controls.
        commands.add(Command("Device Serial Number", "Serial", "R", "", ""))
        commands.add(Command("Device Name", "Name", "RW", "RawText", ""))
        commands.add(Command("Software Version", "Software Version", "R", "", ""))
        commands.add(Command("Auto Power Off", "AutoPowerOff", "RW", "1,2,3,4,5,6,7,8,9", ""))
        commands.add(Command("Device Mode", "Mode", "RW", "TRANSPARENT,IEC", ""))
        commands.add(Command("Data Transfer Frame", "Frame", "RW", "Frame", ""))
        commands.add(Command("Device Model", "Model", "R", "OP-735,OP-745", ""))
        commands.add(Command("Custom Command", "", "RW", "Custom", ""))

    }

    /**
     * Adds titles in list order, so that spinner position i matches commands[i].
     */
    private fun fillCommandSpinner() {
        var titles: MutableList<String> = mutableListOf<String>()
        commands.forEach { titles.add(it.title) }
        binding.spinnerCommands.adapter = ArrayAdapter<String>(
            requireActivity().applicationContext,
            R.layout.spinner_dropdown,
            titles
        );

    }
}

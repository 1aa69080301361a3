/*
 * Lets the user pick a text file, splits it into non-blank lines, and sends them one at a time
 * over the shared G.bluetooth transport, waiting for the device's reply before each next line.
 * Picking a file resets the position and sets the mode to BOOT. The first press of the boot button
 * switches the mode to BOOT_PROGRESS and sizes the progress bar. Replies come back through the
 * transfer-layer callback registered in InitBluetooth, which either advances to the next line or
 * resends the current one. The mode becomes CONFIG after the last line is acknowledged, and a
 * disconnect during a transfer schedules a reconnect after three seconds.
 */
package com.gm.bootopticalprobe3.ui.firmware

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.gm.bootopticalprobe3.G
import com.gm.bootopticalprobe3.ITransferLayerCallback
import com.gm.bootopticalprobe3.R
import com.gm.bootopticalprobe3.SendMode
import com.gm.bootopticalprobe3.databinding.FragmentFirmwareBinding

import java.io.BufferedReader
import java.io.InputStreamReader

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

class FirmwareFragment : Fragment() {

    private var _binding: FragmentFirmwareBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because onDestroyView sets the backing
     * field to null and this getter then throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only when a file loads successfully, so bootOperation checks whether it is
     * initialized before reading it.
     */
    lateinit var           hexFileLines      : List<String>
    /**
     * Index of the line awaiting an ACK; it equals hexFileLines.size once every line has been
     * acknowledged.
     */
    var                    lineIndex         : Int  = 0
    /**
     * Counts negative replies in a row for the current line and is reset on each ACK.
     */
    var                    numResend         : Int  = 0
    lateinit  var          progBoot          : ProgressBar
    var itCallBack       : ITransferLayerCallback? = null
    /**
     * Null before any file is picked, BOOT after a pick, BOOT_PROGRESS while sending, and CONFIG
     * after the last ACK; the callbacks branch on it.
     */
    var                   sendMode               :SendMode? = null




    lateinit var activitySelFileResultLauncher : ActivityResultLauncher<Intent>
    lateinit var activitySelFrameResultLauncher : ActivityResultLauncher<Intent>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentFirmwareBinding.inflate(inflater, container, false)
        val root: View = binding.root

         progBoot= binding.progBoot
        // Refuses to start unless the transport reports a connection.
        binding.btnBoot.setOnClickListener {
            if(!G.bluetooth!!.isConnected()){
                Toast.makeText(this.activity,"The connection to the device is not established.",Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            bootOperation()
        }

        // Opens a chooser for any openable document; if no activity can handle it, nothing
        // happens.
        binding.btnOpenFile.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            try {
                val intent   =  Intent.createChooser(intent, "Select Hex File Please...")
                intent.putExtra("Mode"  ,101 )
                activitySelFileResultLauncher.launch(intent)
            } catch (ex: ActivityNotFoundException) {
            }
        }
        // Registers the callback before any file is picked, so replies to the first line are
        // handled.
        InitBluetooth()
        // Only an OK result is handled, so a cancelled pick keeps the previous file and position;
        // an exception while reading shows a toast.
        activitySelFileResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        val intent: Intent = result.data!!
                        val uri = intent.data!!
                        try {
                            val inputStream = requireActivity().contentResolver.openInputStream(uri)
                            val reader = BufferedReader(InputStreamReader(inputStream))
                            val hexFileContent = reader.use { it.readText() }
                            // The text is split on CRLF, LF or CR. Blank entries are dropped, and
                            // the terminators are not sent.
                            hexFileLines = hexFileContent.lines()
                                .filter { it.isNotBlank() }
                            sendMode = SendMode.BOOT
                            binding.tvFileInfo.text = "${getFileName(uri)} (Lines: ${hexFileLines.size})"

                            // Restarts from the first line even if an earlier file was part-way
                            // through sending.
                            lineIndex   = 0
                            numResend   = 0
                            binding.btnBoot.visibility     = View.VISIBLE


                        } catch (e: Exception) {
                            Toast.makeText(this@FirmwareFragment.activity,"Cannot read the file.",Toast.LENGTH_LONG).show()
                        }
                    }
                }
            })
        activitySelFrameResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    result.resultCode
                }
            })


        return root
    }
    fun showManualTestHelp() {
        MaterialTapTargetPrompt.Builder(requireActivity())
            .setTarget(binding.btnOpenFile)
            .setPrimaryText(resources.getText(R.string.ExitConfirm))
            .setSecondaryText(resources.getText(R.string.CustomToasTemp))
            .setPromptStateChangeListener(object : MaterialTapTargetPrompt.PromptStateChangeListener {
                override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {

                }
            })
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Detaches this fragment's callback so the transport stops calling into a view that has
        // been destroyed.
        G.bluetooth!!.clearTransferLayerCallback(itCallBack)
    }
    public  fun bootOperation(){
        // Sends nothing before a file is chosen or after its last line was acknowledged.
        if (::hexFileLines.isInitialized && lineIndex < hexFileLines.size) {
            // Only the first send after a pick resets the bar, so a later call from onConnected
            // resumes at lineIndex. For example, with a 50-line file, progress runs 0..50.
            if (sendMode == SendMode.BOOT) {
                progBoot.progress = 0
                progBoot.max      = hexFileLines.size
                sendMode = SendMode.BOOT_PROGRESS

            }
            Log.d("WRITE_DATA_RAW", hexFileLines[lineIndex])
            // Sends the line as UTF-8 bytes with no line terminator; the reply then drives
            // continueSendingFile.
            G.bluetooth!!.writeByteArrayToDevice(hexFileLines[lineIndex].toByteArray(charset = Charsets.UTF_8),2000)

        }
    }
    fun getFileName(uri: Uri): String {
        var result: String? = null
        // Content URIs are queried for their display-name column; otherwise the last path segment
        // is used, so /sdcard/fw/app.hex gives app.hex.
        if (uri.scheme == "content") {
            requireActivity().contentResolver.query(uri, null, null, null, null)!!
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex("_display_name"))
                    }
                }
        }
        return result ?: uri.path!!.substringAfterLast('/')
    }

    private fun InitBluetooth() {

        itCallBack = object : ITransferLayerCallback {
            override fun onConnected() {
                // Also fires after the timed reconnect, which resends the current line and resumes
                // the transfer.
                bootOperation()
            }
            override fun onConnectionError(errMsg: String?) {
            }

            override fun onDisConnected() {
                // A drop in the middle of a transfer triggers a reconnect to G.btDevName instead
                // of leaving the screen.
                if(sendMode == SendMode.BOOT_PROGRESS) {
                    CountDownTimerStart(G.btDevName)
                }else{
                    findNavController().navigate(R.id.nav_home)
                }
            }

            override fun onReportStatus(statusMsg: String?) {

            }

            override fun onRecieveData(responseArray: ByteArray?) {

                // An ACK (0x06) in the response advances to the next line; anything else triggers a resend
                if (sendMode == SendMode.BOOT_PROGRESS) {
                    Log.d("Write_data_rec",responseArray!!.size.toString()+"  "+responseArray[0]+"  "+String(responseArray,Charsets.UTF_8))
                    // The ACK byte may appear anywhere in the reply, so a reply such as "OK"
                    // followed by 0x06 also counts.
                    if(String(responseArray,Charsets.UTF_8).contains(0x06.toChar())){
                        continueSendingFile(true)

                    }else{
                        continueSendingFile(false)
                        Log.d("WRITE_DATA","NO")
                    }
                }

            }
        }
        G.bluetooth!!.setTransferLayerCallback(itCallBack)
    }
    private fun CountDownTimerStart(btDeviceName: String) {
        // Runs for 3000 ms with 1000 ms ticks and does nothing on a tick; when it finishes it
        // reinitialises the connection.
        val timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                G.bluetooth!!.init(btDeviceName)

                this.cancel()
            }
        }
        timer.start()
    }
    private fun continueSendingFile(nextLine:Boolean) {
        // On an ACK, the resend count is cleared and the bar follows the number of acknowledged
        // lines.
        if(nextLine){
            numResend = 0
            lineIndex++
            progBoot.progress = lineIndex

            // With 3 lines, the ACK for index 2 makes lineIndex 3, which equals the size, so
            // nothing more is sent.
            if (lineIndex == hexFileLines.size) {
                sendMode = SendMode.CONFIG
                // The toast and the button change are posted to the UI thread.
                requireActivity().runOnUiThread(
                    Runnable { Toast.makeText(this.activity,"Sending File Complete.",Toast.LENGTH_SHORT).show()
                        binding.btnBoot.visibility  = View.INVISIBLE
                    })

                return
            }
        }else{
            // The first three failures each resend the same line; the fourth stops the transfer
            // and hides the button.
            numResend++
            if(numResend > 3){
                requireActivity().runOnUiThread(Runnable { Toast.makeText(this.activity,"No Response From Device.",Toast.LENGTH_SHORT).show()
                    binding.btnBoot.visibility  = View.INVISIBLE
                })
                return
            }

        }



        // Sends either the next line or the same line again, depending on the branch taken above.
        Log.d("WRITE_DATA", hexFileLines[lineIndex])
        G.bluetooth!!.writeByteArrayToDevice(hexFileLines[lineIndex].toByteArray(charset = Charsets.UTF_8),2000)
        Thread.sleep(100)
    }

}

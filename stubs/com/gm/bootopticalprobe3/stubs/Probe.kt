/*
 * Stand-in for the optical probe, a Bluetooth device that is not rebuilt here, and for the system's
 * Bluetooth side, played over Robolectric's Bluetooth shadows: it pairs a device with a name, serves
 * the RFCOMM socket that the app opens, sends ACL_CONNECTED / ACL_DISCONNECTED as the system would,
 * and answers what it is sent: ACK (0x06) for a valid Intel HEX record, NAK (0x15) for anything
 * else without CRLF, and AT+AD queries and writes from the settings it holds; it can also send
 * unasked.
 */
package com.gm.bootopticalprobe3.stubs

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

class Probe private constructor(val device: BluetoothDevice) : Thread("probe") {

    /** The settings the probe holds, by the names the AT+AD commands use. */
    val settings = mutableMapOf(
        "Serial" to "SN-0001",
        "Name" to "OpticalProbe",
        "Software Version" to "1.0.0",
        "AutoPowerOff" to "5",
        "Mode" to "TRANSPARENT",
        "Frame" to "9600,8,N,1",
        "Model" to "OP-745"
    )

    /** Every message the app has sent, in order. */
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @Volatile private var running = true
    private val outbox = java.util.concurrent.ConcurrentLinkedQueue<String>()
    @Volatile private var dropAt = -1

    /** Off, the probe takes what it is sent and answers nothing, as a hung probe does. */
    @Volatile var answering = true

    /** Whether the app holds a link to the probe. */
    @Volatile var linked = false
        private set
    private val app = RuntimeEnvironment.getApplication()
    private val main = Handler(Looper.getMainLooper())

    companion object {
        const val ACK: Byte = 0x06
        const val NAK: Byte = 0x15
        private val SERIAL_PORT: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

        /** Pairs a probe of this name with the phone and starts playing it. */
        fun pair(name: String = "OpticalProbe"): Probe {
            val adapter = (RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            val device = adapter.getRemoteDevice("00:11:22:33:44:55")
            shadowOf(device).setName(name)
            shadowOf(adapter).setBondedDevices(setOf(device))
            return Probe(device).also { it.isDaemon = true; it.start() }
        }
    }

    /**
     * Drops the link, as the probe does when it restarts: once it has received that many messages,
     * before answering the last.
     */
    fun dropLink(afterMessages: Int = received.size) {
        dropAt = afterMessages
    }

    /** Sends the app a message it did not ask for, and returns once the app has read it. */
    fun send(message: String) {
        outbox.add(message)
        while (outbox.isNotEmpty()) sleep(5)
    }

    /** Stops playing the probe. */
    fun close() {
        running = false
        join(1000)
    }

    override fun run() {
        while (running) {
            // Robolectric hands every caller the same socket, until reset() makes a fresh one.
            val socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT)
            while (running && !socket.isConnected) sleep(5)
            if (!running) return
            linked = true
            broadcast(BluetoothDevice.ACTION_ACL_CONNECTED)
            serve(socket)
            linked = false
            shadowOf(socket).inputStreamFeeder.close()
            ShadowBluetoothDevice.reset()
            dropAt = -1
            broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
    }

    /** Answers what the app writes until either side ends the link. */
    private fun serve(socket: BluetoothSocket) {
        val sink = shadowOf(socket).outputStreamSink
        val feeder = shadowOf(socket).inputStreamFeeder
        while (running && socket.isConnected && dropAt !in 0..received.size) {
            val count = sink.available()
            if (count == 0) {
                outbox.peek()?.let {
                    feeder.write(it.toByteArray())
                    feeder.flush()
                    while (socket.inputStream.available() > 0) sleep(5)
                    outbox.remove()
                }
                sleep(5)
                continue
            }
            val bytes = ByteArray(count)
            sink.read(bytes)
            val message = String(bytes, Charsets.UTF_8)
            received.add(message)
            if (dropAt in 0..received.size) break
            if (!answering) continue
            feeder.write(answer(message))
            feeder.flush()
        }
    }

    private fun answer(message: String): ByteArray {
        if (!message.contains("\r\n")) {
            return byteArrayOf(if (isHexRecord(message)) ACK else NAK)
        }
        return message.split("\r\n").filter { it.isNotEmpty() }
            .joinToString("") { "AT+AD=${command(it) ?: "ERROR"}\r\n" }
            .toByteArray()
    }

    /** The value a query reads or a write stores, or null for what the probe doesn't know. */
    private fun command(line: String): String? {
        if (!line.startsWith("AT+AD ")) return null
        val body = line.removePrefix("AT+AD ")
        if (body.endsWith("?")) return settings[body.removeSuffix("?")]
        val name = body.substringBefore("=", "")
        if (name !in settings) return null
        settings[name] = body.substringAfter("=")
        return settings[name]
    }

    /** A record is ':' then hex bytes: count, address (2), type, count data bytes, checksum. */
    private fun isHexRecord(line: String): Boolean {
        if (!line.startsWith(":") || line.length % 2 == 0) return false
        val bytes = line.substring(1).chunked(2).map { it.toIntOrNull(16) ?: return false }
        return bytes.size >= 5 && bytes.size == bytes[0] + 5 && bytes.sum() and 0xFF == 0
    }

    private fun broadcast(action: String) {
        main.post { app.sendBroadcast(Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device)) }
    }
}

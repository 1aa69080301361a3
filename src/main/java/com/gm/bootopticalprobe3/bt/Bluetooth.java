/*
 * Keeps one process-wide Bluetooth link to a bonded probe, which it finds by name. init looks up
 * the device and opens the socket on a bt-connect thread. The socket is then handed to the main
 * thread, which starts a bt-reader thread. setConnectConfirm and setDisconnectConfirm feed in the
 * system's link confirmations, and reportIfConnected raises onConnected once both the socket and
 * the confirmation are in. writeByteArrayToDevice arms a one-shot noAnswer timer on the main
 * handler, which received bytes or the link's end cancel. The callback field is read from both the
 * reader thread and the main thread, and whichever screen registers last replaces it.
 */
package com.gm.bootopticalprobe3.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gm.bootopticalprobe3.G;
import com.gm.bootopticalprobe3.ITransferLayerCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The link to the probe: an RFCOMM socket to the serial-port profile of a bonded device.
 * The link counts as connected once the socket is up and the system has confirmed it
 * (ACL_CONNECTED), whichever comes last, and ends when the system confirms its end
 * (ACL_DISCONNECTED). Connect, end and errors reach the callback on the main thread; received data
 * reaches it on the reader thread, as it comes.
 */
public class Bluetooth {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Bluetooth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ITransferLayerCallback callback;
    private volatile BluetoothSocket socket;
    private String currentDeviceName = "";
    /**
     * Set by setConnectConfirm for the current device name and cleared by setDisconnectConfirm; it
     * is one of the two conditions reportIfConnected waits for.
     */
    private boolean linkConfirmed;
    /**
     * True from the first onConnected until the confirmed end, so onConnected is reported at most
     * once per link.
     */
    private boolean connected;
    /**
     * Kept only so that noAnswer's message can name the wait of the last write.
     */
    private int answerTimeout;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending timer, and
     * posting it again after removal restarts the wait instead of stacking two.
     */
    private final Runnable noAnswer = () -> reportError("No answer from " + currentDeviceName + " in " + answerTimeout + " ms.");

    public static Bluetooth getInstance() {
        if (instance == null) {
            instance = new Bluetooth();
        }
        return instance;
    }

    /**
     * The name is replaced at once, so confirmations for the previous device are ignored from here
     * on. If several bonded devices share the name, the last one in the iteration wins. Bonded
     * devices with a null name never match, because equals is called on deviceName.
     */
    public void init(String deviceName) {
        currentDeviceName = deviceName;
        BluetoothManager manager = (BluetoothManager) G.Companion.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothDevice device = null;
        for (BluetoothDevice bonded : manager.getAdapter().getBondedDevices()) {
            if (deviceName.equals(bonded.getName())) {
                device = bonded;
            }
        }
        if (device == null) {
            // With no match, the error is posted to the main thread and no thread is started.
            reportError("No paired device named " + deviceName + ".");
            return;
        }
        BluetoothDevice target = device;
        // connect() blocks, so it runs off the main thread. The socket is handed over through
        // mainHandler, so setting socket, starting the reader and calling reportIfConnected all
        // happen on the main thread.
        new Thread(() -> {
            try {
                BluetoothSocket newSocket = target.createRfcommSocketToServiceRecord(SERIAL_PORT);
                newSocket.connect();
                mainHandler.post(() -> onSocketConnected(newSocket));
            } catch (IOException e) {
                // A failed connect leaves socket as it was; reportError posts, so the callback
                // still runs on the main thread.
                reportError("Cannot connect to " + deviceName + ": " + e.getMessage());
            }
        }, "bt-connect").start();
    }

    /**
     * socket must be set before reportIfConnected, which checks it. If the system confirmation
     * already arrived, this is the moment onConnected fires.
     */
    private void onSocketConnected(BluetoothSocket newSocket) {
        socket = newSocket;
        new Thread(() -> read(newSocket), "bt-reader").start();
        reportIfConnected();
    }

    /**
     * Loops until read returns 0 or -1 or throws, which happens once the socket is closed by
     * disconnnect or by the peer. Each chunk is copied to its exact length because buffer is
     * reused for the next read. A chunk of up to 1024 bytes may hold part of a message or several
     * messages.
     */
    private void read(BluetoothSocket from) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = from.getInputStream();
            int count;
            while ((count = in.read(buffer)) > 0) {
                // Any incoming bytes count as the answer and cancel the pending noAnswer timer.
                mainHandler.removeCallbacks(noAnswer);
                // callback is read once into a local, so a screen clearing it between the check
                // and the call cannot turn it into a null call.
                ITransferLayerCallback cb = callback;
                if (cb != null) {
                    cb.onRecieveData(Arrays.copyOf(buffer, count));
                }
            }
        } catch (IOException e) {
            // The link has gone; its end is reported when the system confirms it.
            Log.d("Bluetooth", "Reader stopped: " + e.getMessage());
        }
    }

    /**
     * Fires only when both the socket and the system confirmation are present, at whichever of the
     * two arrives second; connected stops a second report for the same link.
     */
    private void reportIfConnected() {
        if (socket != null && linkConfirmed && !connected) {
            connected = true;
            if (callback != null) {
                callback.onConnected();
            }
        }
    }

    /**
     * Always posts, even from the main thread, so the callback runs on the main thread after
     * whatever is already queued. callback is read when the post runs, not when it is made.
     */
    private void reportError(String message) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onConnectionError(message);
            }
        });
    }

    /**
     * Only closes the socket, which also ends the reader's blocked read; state is reset and
     * onDisConnected reported by setDisconnectConfirm.
     */
    public void disconnnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            reportError(e.getMessage());
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentDeviceName() {
        return currentDeviceName;
    }

    /** Unregisters owner, unless another screen has registered its own callback since. */
    public void clearTransferLayerCallback(ITransferLayerCallback owner) {
        if (callback == owner) {
            callback = null;
        }
    }

    public void setTransferLayerCallback(ITransferLayerCallback callback) {
        this.callback = callback;
    }

    /** Writes the bytes; when no answer has come within timeout ms, onConnectionError says so. */
    public void writeByteArrayToDevice(byte[] bytes, int timeout) {
        // socket is read once, so a setDisconnectConfirm nulling it meanwhile does not change
        // which socket this write uses.
        BluetoothSocket target = socket;
        if (target == null) {
            reportError(currentDeviceName + " is not connected.");
            return;
        }
        // Only the latest write's timeout counts: writes at t=0 with 2000 and at t=500 with 1000
        // report once, at t=1500, naming 1000 ms.
        mainHandler.removeCallbacks(noAnswer);
        answerTimeout = timeout;
        // Armed before writing, so an answer arriving quickly on the reader thread can already
        // cancel it.
        mainHandler.postDelayed(noAnswer, timeout);
        try {
            target.getOutputStream().write(bytes);
            target.getOutputStream().flush();
        } catch (IOException e) {
            // A failed write reports its own error instead of a later timeout.
            mainHandler.removeCallbacks(noAnswer);
            reportError("Cannot write to " + currentDeviceName + ": " + e.getMessage());
        }
    }

    /**
     * Names other than the current device are ignored; the confirmation may arrive before or after
     * the socket is up.
     */
    public void setConnectConfirm(String deviceName) {
        if (deviceName.equals(currentDeviceName)) {
            linkConfirmed = true;
            reportIfConnected();
        }
    }

    /**
     * wasConnected is taken before the reset, so onDisConnected fires only for a link that was
     * reported as connected, and a half-set-up link ends silently. Unlike reportError, this calls
     * the callback directly on the calling thread.
     */
    public void setDisconnectConfirm(String deviceName) {
        if (!deviceName.equals(currentDeviceName)) {
            return;
        }
        boolean wasConnected = connected;
        disconnnect();
        socket = null;
        linkConfirmed = false;
        connected = false;
        mainHandler.removeCallbacks(noAnswer);
        if (wasConnected && callback != null) {
            callback.onDisConnected();
        }
    }
}

/*
 * Callbacks a transfer layer uses to report connection, errors, status, received bytes and
 * disconnection.
 */
package com.gm.bootopticalprobe3

interface ITransferLayerCallback {
    fun onConnected()
    fun onConnectionError(errMsg: String?)
    fun onReportStatus(statusMsg: String?)
    fun onRecieveData(responseArray: ByteArray?)
    fun onDisConnected()
}

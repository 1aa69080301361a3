/*
 * Exposes a read-only LiveData text backed by a private mutable copy that starts with a fixed
 * string.
 */
package com.gm.bootopticalprobe3.ui.firmware

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FirmwareViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    val text: LiveData<String> = _text
}

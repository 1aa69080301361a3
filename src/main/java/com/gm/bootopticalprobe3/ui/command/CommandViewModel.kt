/*
 * Holds a LiveData text with a fixed first value, shown read-only as text while _text stays
 * private.
 */
package com.gm.bootopticalprobe3.ui.command

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommandViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is slideshow Fragment"
    }
    val text: LiveData<String> = _text
}

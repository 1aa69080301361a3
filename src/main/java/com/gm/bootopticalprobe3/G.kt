/*
 * Application subclass whose onCreate fills the companion-object globals (layout inflater,
 * application context, Bluetooth instance) once at process start, so other code can read them
 * statically; they stay null until that has run.
 */
package com.gm.bootopticalprobe3

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import com.gm.bootopticalprobe3.bt.Bluetooth

class G: Application(){


    companion object{
        var bluetooth: Bluetooth? = null
        var context: Context? = null
        var inflater: LayoutInflater? = null
        var btDevName: String = ""
    }

    override fun onCreate() {
        // general initialization app wide
        super.onCreate()
        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        context = applicationContext
        bluetooth = Bluetooth.getInstance()
    }

}

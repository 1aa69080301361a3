/*
 * Shows a toast with a custom inflated layout, whose text, screen position and background colour
 * come from the caller and two small enums. create_toast inflates the layout through the shared G
 * inflater, fills in the text, sets the gravity, picks a background drawable for the state, and
 * then shows the toast for the given duration.
 */
package com.gm.bootopticalprobe3.custom

import android.view.Gravity
import android.widget.TextView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gm.bootopticalprobe3.G
import com.gm.bootopticalprobe3.R

object CustomToast {
    enum class ToastGravity{
        Top,
        Center,
        Bottom
    }
    enum class State{
        Error,
        Information,
        Exclamation
    }
    /**
     * duration is copied straight into Toast.duration, so callers pass Toast.LENGTH_SHORT or
     * LENGTH_LONG. G.inflater and G.context must both be set before any call, because each is read
     * with !!.
     */
    fun create_toast(desc : String,state: State?,toastGravity:ToastGravity?,duration :Int){

        val toast = Toast(G.context)

        val layoutInflater =G.inflater
        val layoutToast = layoutInflater!!.inflate(R.layout.custom_toast,null)

        // set values
        val tvText = layoutToast.findViewById<TextView>(R.id.tv_toast_text)
        val rlToast = layoutToast.findViewById<RelativeLayout>(R.id.rlCustomToast)

        tvText.text = desc

        // A null gravity goes to else and acts like Bottom. Center only centres vertically and
        // leaves the horizontal placement to the toast default.
        when (toastGravity){
            ToastGravity.Top -> toast.setGravity(Gravity.TOP,0,0)
            ToastGravity.Center -> toast.setGravity(Gravity.CENTER_VERTICAL,0,0)
            ToastGravity.Bottom -> toast.setGravity(Gravity.BOTTOM,0,0)
            else -> {
                toast.setGravity(Gravity.BOTTOM,0,0)
            }
        }

        // Error maps to red, Exclamation to yellow and Information to green. A null state gets the
        // plain bg_toast background.
        when (state) {
            State.Error -> {
                rlToast.background = ContextCompat.getDrawable(
                    G.context!!,
                    R.drawable.bg_toast_red
                )
            }
            State.Exclamation -> {
                rlToast.background = ContextCompat.getDrawable(
                    G.context!!,
                    R.drawable.bg_toast_yellow
                )
            }
            State.Information -> {
                rlToast.background = ContextCompat.getDrawable(
                    G.context!!,
                    R.drawable.bg_toast_green
                )
            }
            else -> {
                rlToast.background = ContextCompat.getDrawable(
                    G.context!!,
                    R.drawable.bg_toast
                )
            }
        }


        // The inflated layout replaces the toast's own view, so the text and background set above
        // are what appear.
        toast.view = layoutToast
        toast.duration = duration
        toast.show()
    }

}

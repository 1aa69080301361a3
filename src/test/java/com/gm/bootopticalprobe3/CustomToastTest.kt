/*
 * Checks CustomToast.create_toast without starting any screen. For each state, including null, the
 * toast's custom view shows the text and carries the matching background colour. For each gravity,
 * including null, the toast lands at the matching vertical place with the requested duration.
 * Colours are compared through the color helper because each getDrawable call returns its own
 * object.
 */
package com.gm.bootopticalprobe3

import android.view.View
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gm.bootopticalprobe3.custom.CustomToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomToastTest {

    @Test
    fun eachStateHasItsBackground() {
        val backgrounds = mapOf(
            CustomToast.State.Error to R.drawable.bg_toast_red,
            CustomToast.State.Exclamation to R.drawable.bg_toast_yellow,
            CustomToast.State.Information to R.drawable.bg_toast_green,
            null to R.drawable.bg_toast
        )
        for ((state, background) in backgrounds) {
            // The text includes the state, so each round's toast differs from the one before.
            CustomToast.create_toast("Text $state", state, null, Toast.LENGTH_LONG)
            val view = ShadowToast.getLatestToast().view!!
            assertEquals("Text $state", view.findViewById<TextView>(R.id.tv_toast_text).text.toString())
            assertEquals(color(ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), background)!!),
                color(view.findViewById<View>(R.id.rlCustomToast).background))
        }
        // The four backgrounds must have four different colours, or the loop above could pass with
        // states mapped to the wrong backgrounds.
        assertEquals(4, backgrounds.values.map { color(ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), it)!!) }.toSet().size)
    }

    @Test
    fun eachGravityHasItsPlace() {
        val places = mapOf(
            CustomToast.ToastGravity.Top to Gravity.TOP,
            CustomToast.ToastGravity.Center to Gravity.CENTER_VERTICAL,
            CustomToast.ToastGravity.Bottom to Gravity.BOTTOM,
            null to Gravity.BOTTOM
        )
        for ((place, gravity) in places) {
            CustomToast.create_toast("Text", CustomToast.State.Information, place, Toast.LENGTH_SHORT)
            assertEquals(gravity, ShadowToast.getLatestToast().gravity)
            assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        }
    }
}

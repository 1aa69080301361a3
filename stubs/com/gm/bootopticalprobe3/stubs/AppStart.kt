/*
 * Stand-in for the phone that starts the app: Robolectric is Android's host here. It launches the
 * manifest's MAIN/LAUNCHER activity with the probe stand-in paired, taps Allow on the Bluetooth
 * permission request, lets the splash's 2.5 s pass and prints the screen it reaches.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.gm.bootopticalprobe3.stubs

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val probe = Probe.pair()
        val app = RuntimeEnvironment.getApplication()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        shadowOf(splash).lastRequestedPermission?.let { request ->
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        val screen = launch(shadowOf(splash).nextStartedActivity)
        println("Screen: ${screen.javaClass.name} \"${screen.title}\"")
        show(screen.window.decorView)
        probe.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity {
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    private fun show(view: View) {
        if (!view.isShown) return
        when (view) {
            is Spinner -> println("  List: " + (0 until view.count).map { view.adapter.getItem(it) })
            is Button -> println("  Button: [${view.text}]")
            is TextView -> if (view.text.isNotEmpty()) println("  Text: ${view.text}")
            is ViewGroup -> (0 until view.childCount).forEach { show(view.getChildAt(it)) }
        }
    }
}

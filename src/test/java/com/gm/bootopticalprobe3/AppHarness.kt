/*
 * Base for the app's Robolectric tests. Each test starts with a fresh Bluetooth instance in G and
 * a newly paired probe, which is closed afterwards. startBase grants the Bluetooth permissions
 * before building BaseActivity, and startConnected then presses connect and waits for the link.
 * The probe and the link's reader run on their own threads, so tests drive the main looper with
 * idle, idleFor and until. Other helpers read views, toasts and drawable colours back.
 */
package com.gm.bootopticalprobe3

import android.Manifest
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.findNavController
import com.gm.bootopticalprobe3.bt.Bluetooth
import com.gm.bootopticalprobe3.stubs.Probe
import com.gm.bootopticalprobe3.ui.BaseActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the app's screens with the probe stand-in paired, as a person would use them. */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    lateinit var probe: Probe
    lateinit var controller: ActivityController<BaseActivity>
    val app get() = RuntimeEnvironment.getApplication()
    val bluetooth get() = G.bluetooth!!

    @Before
    fun pairProbe() {
        // G and Bluetooth keep their state in statics, which outlive one test's application.
        Bluetooth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        G.bluetooth = Bluetooth.getInstance()
        // Reset along with the Bluetooth instance, for the same reason.
        G.btDevName = ""
        probe = Probe.pair()
    }

    @After
    fun stopProbe() = probe.close()

    fun startBase(): BaseActivity {
        // Granted before setup, so they are already held when the activity is created.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        return controller.get()
    }

    fun startConnected(): BaseActivity = startBase().also { it.connect() }

    fun BaseActivity.connect() {
        click(R.id.btnConnectBluetooth)
        until { bluetooth.isConnected }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until the condition holds: the probe and the link answer from their own threads. */
    fun until(condition: () -> Boolean) {
        // At most 500 rounds, each running what is due on the main looper and then sleeping 10 ms,
        // so the wait is bounded at roughly five seconds of sleep plus idling.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Condition not met in time")
    }

    fun BaseActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun BaseActivity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun BaseActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Throws if the nav controller has no current destination.
     */
    fun BaseActivity.destination() = findNavController(R.id.nav_host_fragment_content_base).currentDestination!!.id

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Throws when the latest toast has no custom view; use toast() for plain toasts.
     */
    fun customToast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_text).text.toString()
}

fun Spinner.items() = (0 until count).map { adapter.getItem(it) }

/** The colour of one of the app's plain shape drawables. */
fun color(drawable: Drawable) = (drawable as GradientDrawable).color!!.defaultColor

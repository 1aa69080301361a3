/*
 * Checks the splash screen. It fades in an image, and only after 2.5 s does it act: it opens
 * BaseActivity and finishes when both Bluetooth permissions are held, or asks for them. Granting
 * both then opens the main screen. Refusing BLUETOOTH_CONNECT shows msg_bluetooth_access and keeps
 * the splash open.
 */
package com.gm.bootopticalprobe3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AlphaAnimation
import com.gm.bootopticalprobe3.ui.BaseActivity
import com.gm.bootopticalprobe3.ui.SplashActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val bluetooth = arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)

    /** Starts the splash and lets its 2.5 s pass, checking that nothing happens before. */
    private fun splash(): SplashActivity {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val splash = controller.get()
        // Time is measured from create, since the wait may start there rather than at resume.
        val created = SystemClock.uptimeMillis()
        assertTrue(splash.imgSplash.animation is AlphaAnimation)
        controller.start().resume().visible()
        // Advances to 2400 ms after create, 100 ms short of 2.5 s, and checks that nothing has
        // been asked or started; the next 100 ms reaches 2500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2400 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).lastRequestedPermission)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return splash
    }

    private fun answer(splash: SplashActivity, vararg results: Int) {
        val request = shadowOf(splash).lastRequestedPermission
        // Both permissions are requested together and in this order, matching the result arrays
        // the tests pass in.
        assertArrayEquals(bluetooth, request.requestedPermissions)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    private fun opensTheMainScreen(splash: SplashActivity) {
        assertEquals(BaseActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withBluetoothConnectHeldItOpensTheMainScreen() {
        shadowOf(app).grantPermissions(*bluetooth)
        val splash = splash()
        // Both are already held, so no request is made.
        assertNull(shadowOf(splash).lastRequestedPermission)
        opensTheMainScreen(splash)
    }

    @Test
    fun otherwiseItAsksAndAllowedOpensTheMainScreen() {
        val splash = splash()
        answer(splash, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        opensTheMainScreen(splash)
    }

    @Test
    fun refusedItToasts() {
        val splash = splash()
        // BLUETOOTH is granted at install; the user refuses BLUETOOTH_CONNECT.
        answer(splash, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        assertEquals(app.getString(R.string.msg_bluetooth_access), ShadowToast.getTextOfLatestToast())
        // The splash stays open after a refusal.
        assertFalse(splash.isFinishing)
    }
}

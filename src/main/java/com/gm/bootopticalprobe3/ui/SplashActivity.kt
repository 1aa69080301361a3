/*
 * Shows a fading logo for 2.5 seconds, then makes sure the Bluetooth permissions are held before
 * handing over to BaseActivity. When the countdown finishes it checks BLUETOOTH_CONNECT. If that
 * permission is granted, the app starts at once. Otherwise the permissions are requested, and
 * onRequestPermissionsResult starts the app only when the decisive result is granted, showing a
 * toast if not.
 */
package com.gm.bootopticalprobe3.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gm.bootopticalprobe3.R

class SplashActivity : AppCompatActivity() {
    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    private var MY_PERMISSIONS_REQUEST : Int = 0
    lateinit var imgSplash: ImageView
    /**
     * Rises by 20 on each timer tick.
     */
    var prog = 0
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        imgSplash = findViewById(R.id.imgSplash)
        CountDownTimerStart()
        FadeInLogo()
    }
    private fun CountDownTimerStart() {
        // 2500 ms in total, with a tick every 250 ms; only onFinish affects navigation.
        timer = object : CountDownTimer(2500,250){
            override fun onTick(millisUntilFinished: Long) {
                prog += 20
            }
            override fun onFinish() {
                // If the permission is missing, this call only fires the request and returns
                // false, and startApp then depends on the permission callback.
                if (checkAndRequestPermissions()) {
                    startApp()
                }
            }
        }
        timer!!.start()
    }
    override fun onDestroy() {
        super.onDestroy()
        // A splash left or turned within 2.5 s starts nothing; a turned one runs its own timer.
        timer?.cancel()
    }
    private fun startApp() {
        val intent = Intent(this@SplashActivity, BaseActivity::class.java)
        startActivity(intent)
        // finish removes the splash so that back from BaseActivity does not return to it.
        finish()
    }

    private fun FadeInLogo() {
        val animFadeIn : Animation = AnimationUtils.loadAnimation(applicationContext,R.anim.fade_in)
        imgSplash.startAnimation(animFadeIn)
    }

    private fun checkAndRequestPermissions(): Boolean {
        // Only BLUETOOTH_CONNECT is checked. If it is not granted, BLUETOOTH and then
        // BLUETOOTH_CONNECT are requested in that order, and the result handler relies on that
        // order for its index.
        val permissionBTConnect = ContextCompat.checkSelfPermission(this@SplashActivity, Manifest.permission.BLUETOOTH_CONNECT)

        val listPermissionsNeeded = ArrayList<String>()
        if (permissionBTConnect != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH)
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                MY_PERMISSIONS_REQUEST
            )
            // false stops the timer path from starting the app, leaving that to
            // onRequestPermissionsResult.
            return false
        }
        return true
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            MY_PERMISSIONS_REQUEST -> {
                // If request is cancelled, the result arrays are empty. BLUETOOTH_CONNECT (index 1)
                // decides from Android 12 on; before, where it does not exist, BLUETOOTH does.
                val decisive = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 1 else 0
                if (grantResults.size > decisive && grantResults[decisive] == PackageManager.PERMISSION_GRANTED) {
                    startApp()
                } else {
                    // On denial the splash stays on screen, and nothing here asks again.
                    Toast.makeText(this@SplashActivity.applicationContext,getString(R.string.msg_bluetooth_access), Toast.LENGTH_LONG).show()
                }
                return
            }
        }
    }
}

package com.gm.bootopticalprobe3.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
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
     * Request code 0; onRequestPermissionsResult matches against this same field.
     */
    private var MY_PERMISSIONS_REQUEST : Int = 0
    lateinit var imgSplash: ImageView
    var prog = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        imgSplash = findViewById(R.id.imgSplash)
        CountDownTimerStart()
        FadeInLogo()
    }
    private fun CountDownTimerStart() {
        // Runs 2500 ms with a tick every 250 ms; each tick adds 20 to prog.
        val timer = object : CountDownTimer(2500,250){
            override fun onTick(p0: Long) {
                prog += 20
            }
            override fun onFinish() {
                // Goes on immediately only if the permission is already held. Otherwise the app is
                // started from onRequestPermissionsResult once the user answers.
                if (checkAndRequestPermissions()) {
                    startApp()
                }
            }
        }
        timer.start()
    }
    private fun startApp() {
        val intent = Intent(this@SplashActivity, BaseActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun FadeInLogo() {
        val animFadeIn : Animation = AnimationUtils.loadAnimation(applicationContext,R.anim.fade_in)
        imgSplash.startAnimation(animFadeIn)
    }

    private fun checkAndRequestPermissions(): Boolean {
        val permissionBTConnect = ContextCompat.checkSelfPermission(this@SplashActivity, Manifest.permission.BLUETOOTH_CONNECT)

        val listPermissionsNeeded = ArrayList<String>()
        // Only BLUETOOTH_CONNECT is checked; when it is missing, BLUETOOTH and BLUETOOTH_CONNECT
        // are requested together in that order.
        if (permissionBTConnect != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH)
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                MY_PERMISSIONS_REQUEST
            )
            return false
        }
        return true
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            MY_PERMISSIONS_REQUEST -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startApp()
                } else {
                    Toast.makeText(this@SplashActivity.applicationContext,getString(R.string.msg_bluetooth_access), Toast.LENGTH_LONG).show()
                }
                return
            }
        }
    }
}

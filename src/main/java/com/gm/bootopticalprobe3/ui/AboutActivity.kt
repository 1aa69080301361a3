/*
 * Fills the About screen's four text views from string resources once, at creation, after the view
 * binding has been inflated and set as the content view.
 */
package com.gm.bootopticalprobe3.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gm.bootopticalprobe3.R
import com.gm.bootopticalprobe3.databinding.ActivityAboutBinding

/**
 * Shows the app's name, version, release date and publisher; opened from the drawer's About.
 */
class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvSoftName.text = getString(R.string.app_name)
        binding.tvVersion.text = getString(R.string.app_ver)
        binding.tvRelDate.text = getString(R.string.app_date)
        binding.tvPublisher.text = getString(R.string.Publisher)
    }
}

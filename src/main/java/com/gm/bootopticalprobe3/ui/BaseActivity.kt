/*
 * Hosts the app's navigation, where a drawer, a toolbar and a row of three buttons all drive one
 * NavController. The firmware and command screens are gated on G.bluetooth.isConnected() from both
 * the buttons and the drawer; without a link they show a toast instead. A destination listener
 * keeps the button row's highlight in step with the current screen, however it was reached. The
 * activity also registers a BluetoothReceiver for link and adapter changes, sends back presses and
 * the drawer's exit item through one confirmation dialog, and drops any open Bluetooth connection
 * when destroyed.
 */
package com.gm.bootopticalprobe3.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.gm.bootopticalprobe3.G
import com.gm.bootopticalprobe3.R
import com.gm.bootopticalprobe3.broadcasts.BluetoothReceiver
import com.gm.bootopticalprobe3.databinding.ActivityBaseBinding
import com.google.android.material.navigation.NavigationView

class BaseActivity : AppCompatActivity() {

    /**
     * Built in onCreate and read again in onSupportNavigateUp, so it must exist before any up
     * navigation happens.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarBase.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        // The nav host lives inside the inflated content view, so this lookup must come after
        // setContentView.
        val navController = findNavController(R.id.nav_host_fragment_content_base)
        // config button
        binding.appBarBase.contentBase.lyBtns.btnConfig.setOnClickListener {
            // Config is the only button that navigates without checking the Bluetooth link first.
            navController.navigate(R.id.nav_home)
        }
        // firmware button
        binding.appBarBase.contentBase.lyBtns.btnFirmware.setOnClickListener {
            // G.bluetooth must be set by the time a button is tapped, because the !! throws
            // otherwise.
            if (!G.bluetooth!!.isConnected()){
                Toast.makeText(this,getString(R.string.msg_bluetooth_not_connected),Toast.LENGTH_LONG).show()
            }
            else{
                navController.navigate(R.id.nav_firmware)
            }
        }
        // command button
        binding.appBarBase.contentBase.lyBtns.btnCommand.setOnClickListener {
            if (!G.bluetooth!!.isConnected()) {
                Toast.makeText(this,getString(R.string.msg_bluetooth_not_connected),Toast.LENGTH_LONG).show()
            }
            else {
                navController.navigate(R.id.nav_command)
            }
        }
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_firmware, R.id.nav_command, R.id.nav_about, R.id.nav_exit
            ), drawerLayout)
        {
            // This fallback for up navigation returns false, meaning "not handled", so
            // onSupportNavigateUp falls through to super when the controller cannot go up.
            false
        }
        setupActionBarWithNavController(navController, appBarConfiguration)
        // The item-selected listener set further down replaces the one installed here, which is
        // how drawer taps get the Bluetooth checks.
        navView.setupWithNavController(navController)

        //----register receivers----
        val filter1 = IntentFilter()
        filter1.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter1.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter1.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Each onCreate registers a new BluetoothReceiver for ACL connect, ACL disconnect and
        // adapter state changes.
        registerReceiver(BluetoothReceiver(),filter1)

        // This runs on every destination change, so the button highlight matches the screen even
        // when it was reached from the drawer. Any destination other than these three leaves the
        // three backgrounds as they were.
        navController.addOnDestinationChangedListener{controller, destination, arguments ->
            if (destination.id == R.id.nav_command) {
                binding.appBarBase.contentBase.lyBtns.btnFirmware.background = ContextCompat.getDrawable(this,R.drawable.main_button_normal)
                binding.appBarBase.contentBase.lyBtns.btnConfig.background = ContextCompat.getDrawable(this,R.drawable.main_button_normal)
                binding.appBarBase.contentBase.lyBtns.btnCommand.background = ContextCompat.getDrawable(this,R.drawable.main_button_select)
            }
            else if (destination.id == R.id.nav_firmware) {
                binding.appBarBase.contentBase.lyBtns.btnFirmware.background = ContextCompat.getDrawable(this,R.drawable.main_button_select)
                binding.appBarBase.contentBase.lyBtns.btnConfig.background = ContextCompat.getDrawable(this,R.drawable.main_button_normal)
                binding.appBarBase.contentBase.lyBtns.btnCommand.background = ContextCompat.getDrawable(this,R.drawable.main_button_normal)
            }
            else if (destination.id == R.id.nav_home) {
                binding.appBarBase.contentBase.lyBtns.btnFirmware.background = ContextCompat.getDrawable(this,R.drawable.main_button_normal)
                binding.appBarBase.contentBase.lyBtns.btnConfig.background = ContextCompat.getDrawable(this,R.drawable.main_button_select)
                binding.appBarBase.contentBase.lyBtns.btnCommand.background = ContextCompat.getDrawable(this,R.drawable.main_button_normal)
            }
        }

        // The return value tells the drawer whether to mark the item as selected. It is true after
        // a navigation that happened, and false when the link check blocks it, for exit, and for
        // about.
        navView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_command -> {
                    if (!G.bluetooth!!.isConnected()){
                        Toast.makeText(this,getString(R.string.msg_bluetooth_not_connected),Toast.LENGTH_LONG).show()
                        return@setNavigationItemSelectedListener false
                    }
                    else{
                        navController.navigate(R.id.nav_command)
                        return@setNavigationItemSelectedListener true
                    }
                }
                R.id.nav_firmware -> {
                    if (!G.bluetooth!!.isConnected()){
                        Toast.makeText(this,getString(R.string.msg_bluetooth_not_connected),Toast.LENGTH_LONG).show()
                        return@setNavigationItemSelectedListener false
                    }
                    else{
                        navController.navigate(R.id.nav_firmware)
                        return@setNavigationItemSelectedListener true
                    }
                }
                R.id.nav_home -> {
                    navController.navigate(R.id.nav_home)
                    return@setNavigationItemSelectedListener true
                }
                R.id.nav_exit -> {
                    // Returns false so the exit item is not marked selected while the dialog is
                    // open.
                    showExitDialog()
                    return@setNavigationItemSelectedListener false
                }
                R.id.nav_about -> {
                    val intent = Intent(this, AboutActivity::class.java)
                    // About opens as a separate activity, not as a nav destination, and then falls
                    // through to the false return at the end.
                    startActivity(intent)
                }
                else -> {
                    // An id not listed here is reported as handled without navigating anywhere.
                    return@setNavigationItemSelectedListener true
                }
            }
            // Only the about branch reaches this line.
            return@setNavigationItemSelectedListener false
        }
    }
    override fun onResume() {
        super.onResume()
    }
    /**
     * super is not called, so back never pops the nav stack; it always asks whether to exit.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
    /**
     * Yes finishes this activity, and NotSure has no listener, so it only dismisses the dialog.
     */
    fun showExitDialog() {
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(getString(R.string.Exit))
            .setMessage(getString(R.string.ExitConfirm))
            .setPositiveButton(getString(R.string.Yes)) { _, _ ->
                finish()
            }
            .setNegativeButton(getString(R.string.NotSure), null)
            .show()
    }
    /**
     * Returns true without inflating a menu, so the toolbar shows no option items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_base)
        // Tries the controller first with the same top-level set and the false fallback, and runs
        // super only when the controller did not handle it.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closes a live connection when the activity is destroyed; G.bluetooth must not be null at
        // this point.
        if (G.bluetooth!!.isConnected()){
            G.bluetooth!!.disconnnect()
        }
    }
}

/*
 * Hosts three tab fragments switched by a bottom navigation bar and restores the selected tab
 * after recreation. It also requests location and storage permissions, offers to import a GPX file
 * the activity was opened with, and blocks back-exit while a recording runs. onCreate binds the
 * layout first, because the fragment switcher and the keyboard listener both need the binding. The
 * recorder listener is registered only between onResume and onPause, and it shows a badge on the
 * home tab while tracking.
 */
package com.belridex.tracker.presentation.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.DialogNavigator
import com.belridex.tracker.R
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.core.base.navigation.FragmentSwitcher
import com.belridex.tracker.data.format.AppLog
import com.belridex.tracker.recorder.ScheduledTrackRecorder
import com.belridex.tracker.recorder.ManualTrackRecorder
import com.belridex.tracker.databinding.MainBinding
import com.belridex.tracker.presentation.common.ui.KeyboardState
import com.belridex.tracker.presentation.main.home.HomeHostFragment
import com.belridex.tracker.presentation.main.tracksHost.TracksHostFragment
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.GpxImportDialogFragment
import com.belridex.tracker.presentation.main.waypointshost.WaypointsHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URLDecoder

/**
 * handles bottom navigation with tabs
 */
class MainActivity : MainActivityBase(), ManualTrackRecorder.Listener {

    /**
     * These must be assigned before onCreate runs, since onCreate and onResume read them.
     */
    lateinit var appConfig: AppConfig
    lateinit var appSettings: AppPreferences
    lateinit var trackRecorder: ManualTrackRecorder
    lateinit var scheduledTrackRecorder: ScheduledTrackRecorder
    lateinit var navigator: DialogNavigator
    lateinit var keyboardState: KeyboardState

    /**
     * Created anew on each call to requestPermissions.
     */
    private lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions

    /**
     * Non-null only from setContentView in onCreate until onDestroy clears it.
     */
    private var binding: MainBinding? = null

    private lateinit var fragmentStateManager: FragmentSwitcher

    /**
     * Holds permission subscriptions and is disposed in onDestroy, so results cannot reach the
     * activity after it is destroyed.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * False selects follow-system rather than forcing light mode.
     */
    private object NightModeObserver : Observer<Boolean> {
        override fun onChanged(isNight: Boolean) {
            if (isNight) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    /**
     * Scoped to this activity's ViewModelStore, so the same instance survives configuration
     * changes.
     */
    private val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    /**
     * The !! throws a NullPointerException if this is read before onCreate or after onDestroy.
     */
    private val requireBinding: MainBinding
        get() {
            return binding!!
        }

    // asks whether to import a GPX file the activity was opened with
    private fun handleIncomingIntent(intent: Intent?) {
        if (intent != null) {
            val data: Uri? = intent.data

            if (data != null) {
                // Percent-escapes are decoded before splitting, so a URI ending in my%20ride.gpx
                // shows the file name my ride.gpx.
                val path =
                    URLDecoder.decode(data.toString(), "UTF-8")

                // The text after the last slash, or the whole string if it has no slash.
                val fileName = path.split("/").last()

                com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.BelridexDialogTheme)
                    .setTitle("${getString(R.string.import_gpx_track)} ?")
                    .setMessage(getString(R.string.from_file, fileName))
                    .setPositiveButton(
                        this.resources.getString(
                            android.R.string.ok
                        )
                    ) { dialog, _ ->

                        GpxImportDialogFragment.fromUri(data)
                            .show(supportFragmentManager, "import_track_progress_dialog")

                        // The intent survives recreation and is passed to this method again from
                        // onCreate, so clearing its data stops the same prompt from reappearing.
                        intent.data = null

                        // Selecting the item fires tabSelectionListener, which shows the tracks
                        // fragment.
                        requireBinding.bottomNavigation.selectedItemId =
                            R.id.navigation_tracks

                        dialog.dismiss()

                    }
                    .setNegativeButton(
                        this.resources.getString(
                            android.R.string.cancel
                        )
                    ) { _, _ ->
                        intent.data = null
                    }
                    .show()
            }
        }
    }

    private fun requestPermissions() {
        rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)

        val permissions = mutableListOf<String>()

        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        // Background location is added only on API 29 and later, where it is a separate
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // requestEach emits once per permission. With two granted permissions,
        // onPermissionsGranted runs twice, and each denied permission shows the message once.
        val disposable = rxPermissions.requestEach(*permissions.toTypedArray()).subscribe({ permission ->
            if (permission.granted) {
                // permission is granted
                appConfig.onPermissionsGranted()
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without asking anymore
                viewModel.showMessage(getString(R.string.access_location_and_write_storage_permissions_required))
            } else {
                // Denied permission with asking again
                viewModel.showMessage(getString(R.string.access_location_and_write_storage_permissions_required))
            }
        }, { throwable ->
            AppLog.log(this, "Error getting permissions: ${throwable.message}")
        })

        disposables.add(disposable)

    }

    /**
     * These tags must match getFragmentTag below, because onBackPressed finds the current fragment
     * by tag.
     */
    private fun currentTabFragmentTag(): String {
        return when (requireBinding.bottomNavigation.selectedItemId) {
            R.id.navigation_home -> "HomeHostFragment"
            R.id.navigation_waypoints -> "WaypointsHostFragment"
            else -> "TracksHostFragment"
        }
    }

    private fun setupFragmentStateManager() {
        fragmentStateManager = object : FragmentSwitcher(
            requireBinding.fragmentContainer, supportFragmentManager
        ) {
            // Positions match the showFragment calls in tabSelectionListener. Any position other
            // than 0 or 1 yields the tracks fragment.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeHostFragment()
                    1 -> WaypointsHostFragment()
                    else -> TracksHostFragment()
                }
            }

            override fun getFragmentTag(position: Int): String {
                return when (position) {
                    0 -> "HomeHostFragment"
                    1 -> "WaypointsHostFragment"
                    else -> "TracksHostFragment"
                }
            }
        }
    }


    /**
     * The observer is added before attaching, so ON_DESTROY detaches the layout listener on the
     * root view.
     */
    private fun setupKeyboardState() {
        lifecycle.addObserver(keyboardState)

        keyboardState.addKeyboardStateListener(requireBinding.root,
            object : KeyboardState.KeyboardVisibilityListener {
                override fun onVisibilityChanged(visible: Boolean) {
                    viewModel.keyboardVisible.value = visible
                }
            }
        )
    }

    private fun observeNightMode() {
        viewModel.darkMode.observe(this, NightModeObserver)
    }

    /**
     * Active tracking is checked first, so only one message shows even if both recorders run. True
     * means the back press is consumed.
     */
    private fun blockExitWhileRecording(): Boolean {

        return when {
            trackRecorder.isTracking -> {
                viewModel.showMessage(getString(R.string.stop_track_recording_before_exit))
                true
            }
            scheduledTrackRecorder.isRunning -> {
                viewModel.showMessage(getString(R.string.stop_scheduled_track_recording_before_exit))
                true
            }
            else -> false
        }
    }

    private fun showQuickHelp() {
        navigator.showQuickHelpDialog(supportFragmentManager)
    }

    /**
     * Called by trackRecorder while the activity is resumed. getOrCreateBadge reuses an existing
     * badge, so repeated calls add no second one.
     */
    override fun onStateChanged() {
        if (trackRecorder.isTracking) {
            requireBinding.bottomNavigation.getOrCreateBadge(R.id.navigation_home)
        } else {
            requireBinding.bottomNavigation.removeBadge(R.id.navigation_home)
        }
    }

    override fun onBackPressed() {
        // Check with current tab fragment
        val currentFragment = supportFragmentManager.findFragmentByTag(currentTabFragmentTag())

        // A tab fragment that handles back itself consumes the press. Otherwise the recording
        // check runs before the default handling.
        if (currentFragment != null && currentFragment is BackHandler) {
            when (currentFragment) {
                is HomeHostFragment -> {
                    if (currentFragment.handleBackPress()) return
                }
                is WaypointsHostFragment -> {
                    if (currentFragment.handleBackPress()) return
                }
                is TracksHostFragment -> {
                    if (currentFragment.handleBackPress()) return
                }
            }
        }

        if (blockExitWhileRecording()) return

        // Default behavior
        super.onBackPressed()
    }

    /**
     * Returning true marks the item as selected. An unknown id returns false and leaves the
     * selection unchanged.
     */
    private val tabSelectionListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                fragmentStateManager.showFragment(0)
                true
            }
            R.id.navigation_waypoints -> {
                fragmentStateManager.showFragment(1)
                true
            }
            R.id.navigation_tracks -> {
                fragmentStateManager.showFragment(2)
                true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, since every later step reads requireBinding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        requireBinding.lifecycleOwner = this

        requireBinding.viewModel = viewModel

        setupFragmentStateManager()

        setupKeyboardState()

        // The tab position saved by onSaveInstanceState is restored, falling back to the home tab
        // at 0.
        if (savedInstanceState == null) {
            fragmentStateManager.showFragment(0)
        } else {
            fragmentStateManager
                .showFragment(savedInstanceState.getInt("selected_tab_position", 0))

        }

        requireBinding.bottomNavigation
            .setOnNavigationItemSelectedListener(tabSelectionListener)

        requestPermissions()

        // Quick help is shown only on a fresh start, not after recreation.
        if (savedInstanceState == null) {
            if (appSettings.isQuickHelp) {
                showQuickHelp()
            }
        }

        observeNightMode()

        // Handles the launch intent; onNewIntent handles intents delivered later to this same
        // instance.
        handleIncomingIntent(this.intent)
    }

    override fun onDestroy() {
        // Subscriptions are disposed and the binding is released before the superclass tears the
        // activity down; requireBinding fails after this.
        disposables.dispose()
        requireBinding.lifecycleOwner = null
        requireBinding.viewModel = null
        this.binding = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleIncomingIntent(intent)
    }

    override fun onPause() {
        // While paused, onStateChanged is not called, so the badge catches up only after onResume
        // registers again.
        trackRecorder.unregisterListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        trackRecorder.registerListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key that onCreate reads back.
        outState.putInt("selected_tab_position", fragmentStateManager.getCurrentPosition())
    }
}

/*
 * Hosts the home area. The start screen, compass and settings are swapped inside one child
 * container, while the help, about, backup and scheduling dialogs are shown on the parent fragment
 * manager. It implements HomeHostNavigator, so callers request screens through that interface
 * without building transactions themselves.
 */
package com.belridex.tracker.presentation.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belridex.tracker.R
import com.belridex.tracker.core.base.BackHandlingFragment
import com.belridex.tracker.injection.fragments.AboutDialogFragment
import com.belridex.tracker.injection.presenters.BackupDialogFragment
import com.belridex.tracker.injection.views.QuickHelpDialogFragment
import com.belridex.tracker.presentation.main.hometab.compass.CompassFragment
import com.belridex.tracker.presentation.main.hometab.settings.SettingsFragment
import com.belridex.tracker.presentation.main.hometab.start.HomeFragment
import com.belridex.tracker.presentation.main.scheduler.TrackScheduleDialog

class HomeHostFragment : BackHandlingFragment(), HomeHostNavigator {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_home_host, container, false)
    }

    /**
     * Replaces the current child and records the change on the back stack, so going back returns
     * to the previous screen.
     */
    override fun showCompassTab() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentHomeHostContainer, CompassFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun showRestoreDatabaseDialog() {
        BackupDialogFragment().show(parentFragmentManager, "restore_database_dialog")
    }

    override fun showInfoDialog() {
        QuickHelpDialogFragment().show(parentFragmentManager, QuickHelpDialogFragment.getTagName())
    }

    override fun showLaunchSchedulerDialog() {
        TrackScheduleDialog().show(parentFragmentManager, "LaunchSchedulerDialog")
    }


    override fun showSettingsTab() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentHomeHostContainer, SettingsFragment())
            .addToBackStack(null)
            .commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation, the child manager restores its fragments, so the start screen is added
        // only when the container is empty; otherwise the restored screen would be replaced by a
        // fresh one and lose its state.
        if (childFragmentManager.findFragmentById(R.id.fragmentHomeHostContainer) == null) {
            // No back stack entry, so this start screen stays at the bottom of the child stack.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentHomeHostContainer, HomeFragment.newInstance())
                .commit()
        }

    }


    override fun showAboutDialog() {
        AboutDialogFragment().show(parentFragmentManager, AboutDialogFragment.getTag())
    }


}

/*
 * Screen requests a home host handles: two child tabs and four dialogs.
 */
package com.belridex.tracker.presentation.main.home

interface HomeHostNavigator {
    fun showCompassTab()
    fun showRestoreDatabaseDialog()
    fun showInfoDialog()
    fun showLaunchSchedulerDialog()
    fun showSettingsTab()
    fun showAboutDialog()
}

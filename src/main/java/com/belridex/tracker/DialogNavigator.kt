/*
 * Opens the app's dialogs and the main activity. Each method builds a DialogFragment, adds an
 * argument Bundle for track exports, and shows it on the given FragmentManager under a fixed tag.
 * The class holds no state, so one instance can serve any screen.
 */
package com.belridex.tracker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.injection.views.QuickHelpDialogFragment
import com.belridex.tracker.model.types.ExportFormat
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.main.trackstab.export.ExportTrackDialogFragment
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.TrackImportDialogFragment
import com.belridex.tracker.presentation.main.fragmentinjection.ImportWaypointsDialog
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.EditWaypointDialogFragment
import com.belridex.tracker.presentation.main.waypointstab.export.FilenameDialogFragment

class DialogNavigator {
    /**
     * Adding and editing share one fragment class, but they use different factories (location
     * versus stored id) and different tags.
     */
    fun showAddWaypointDialog(fragmentManager: FragmentManager, location: Location) {
        val editWaypointDialogFragment =
            EditWaypointDialogFragment.newInstanceByLocation(location)
        editWaypointDialogFragment.show(fragmentManager, "add_waypoint_dialog_fragment")
    }

    fun showEditWaypointDialog(fragmentManager: FragmentManager, id: Long) {
        val editWaypointDialogFragment = EditWaypointDialogFragment.newInstanceById(id)
        editWaypointDialogFragment.show(fragmentManager, "edit_waypoint_dialog_fragment")
    }

    fun showExportGpxDialog(context: Context, track: Track, fragmentManager: FragmentManager) {
        val dialogFragment = ExportTrackDialogFragment()
        val args = Bundle()
        args.putString("title", context.getString(R.string.export_to_gpx))
        args.putString("track_title", track.title)
        // The !! throws NullPointerException if the track has no id yet, so only tracks that
        // already have an id may be passed.
        args.putLong("track_id", track.id!!)
        // The export format is passed as a Serializable, and it is the only argument that differs
        // from the KML variant apart from the title text.
        args.putSerializable("export_destination", ExportFormat.GPX)

        dialogFragment.arguments = args
        // Both export methods use the same tag, so a GPX and a KML export dialog cannot be told
        // apart by tag.
        dialogFragment.show(fragmentManager, "export_track_dialog")
    }

    fun showExportKmlDialog(context: Context, track: Track, fragmentManager: FragmentManager) {
        val dialogFragment = ExportTrackDialogFragment()
        val args = Bundle()
        args.putString("title", context.getString(R.string.export_to_kml))
        args.putString("track_title", track.title)
        args.putLong("track_id", track.id!!)
        args.putSerializable("export_destination", ExportFormat.KML)

        dialogFragment.arguments = args
        dialogFragment.show(fragmentManager, "export_track_dialog")
    }

    fun showExportWaypointsDialog(fragmentManager: FragmentManager) {
        FilenameDialogFragment().show(fragmentManager, "EXPORT_WAYPOINTS_DIALOG")
    }

    fun showImportGpxDialog(fragmentManager: FragmentManager) {
        TrackImportDialogFragment()
            .show(fragmentManager, "import_gpx_track_dialog")
    }

    fun showImportWaypointsDialog(fragmentManager: FragmentManager) {
        ImportWaypointsDialog().show(fragmentManager, "import_waypoints_dialog")
    }

    fun showQuickHelpDialog(fragmentManager: FragmentManager) {
        QuickHelpDialogFragment().show(fragmentManager, "QuickHelp")
    }

    fun openMainActivity(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so the
        // user returns to it instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }
}

/*
 * Shows a single-choice list of the .gpx files in the app data directory's waypoints folder and
 * imports the chosen file as waypoints. Pressing OK first loads all stored waypoints through the
 * repository, then parses the file's wpt elements into Waypoint objects, and inserts only those
 * whose title is not already stored. The stored list is kept in a field so the title check can run
 * inside the load callback. Parse errors are shown through the shared activity view model and stop
 * the import before anything is inserted.
 */
package com.belridex.tracker.presentation.main.fragmentinjection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.app.room.Waypoint
import com.belridex.tracker.telemetry.AnalyticsLogger
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.WaypointRepository
import com.belridex.tracker.presentation.main.MainViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import javax.inject.Inject
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.NodeList

class ImportWaypointsDialog : InjectableFragment() {

    @Inject
    lateinit var settings: AppPreferences

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var waypointRepository: WaypointRepository

    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Set by tapping a list entry and stays null until the user picks one, which the OK handler
     * checks.
     */
    private var selectedFile: String? = null

    /**
     * Snapshot of stored waypoints, filled by loadWaypointsThenImport before parsing and read by
     * containsWaypoint.
     */
    private var waypoints : List<Waypoint> = arrayListOf()

    /**
     * Holds only names ending in .gpx; it stays empty when the folder is missing or unreadable,
     * which switches the dialog to the empty-folder message.
     */
    private var fileNames = arrayOf<String>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // list the gpx files in the waypoints folder
        val targetFolder = File("${appConfig.dataDirectory}/waypoints")
        // File.list returns null if the folder does not exist or cannot be read, so fileNames
        // keeps its empty default.
        if (targetFolder.list() != null) {
            fileNames = targetFolder.list().filter {
                return@filter it.endsWith(".gpx")
            }.toTypedArray()
        }

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.BelridexDialogTheme)

        // A listener is passed so the OK button is created; its real handling is attached in
        // onStart.
        dialogBuilder
            .setTitle(R.string.select_file)
            .setCancelable(true)
            .setPositiveButton(
                R.string.ok,
                NoOpDialogClickListener
            )

        if (fileNames.isNotEmpty()) {
            // -1 means no item is preselected, so selectedFile stays null until a tap.
            dialogBuilder.setSingleChoiceItems(fileNames, -1) { _, which ->
                selectedFile = fileNames[which]
            }
        } else {
            dialogBuilder.setMessage(R.string.source_folder_empty)
        }

        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog as AlertDialog

        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // Setting the button's own listener replaces the default one that closes the dialog on
        // every press, so the dialog stays open when no file is chosen; with no files listed, OK
        // just closes it.
        positiveButton.setOnClickListener {
            when {
                fileNames.isEmpty() -> {
                    dismiss()
                }
                selectedFile == null -> {
                    viewModel.showMessage(getString(R.string.select_file_to_import))
                }
                else -> {
                    selectedFile?.let { startImport(it) }
                }
            }
        }
    }


    private fun startImport(filename: String) {
        loadWaypointsThenImport(filename)
    }

    /**
     * parse gpx file
     */
    private fun parseGpxFile(filename: String) {

        // The file is resolved against the same folder the list was built from.
        val fileToImport = File("${appConfig.dataDirectory}/waypoints", filename)

        val dbFactory = DocumentBuilderFactory.newInstance()
        // gpx files need no DTD, so keep external entities out of the parser
        dbFactory.isExpandEntityReferences = false
        try {
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: ParserConfigurationException) {
            // the platform parser does not support this feature
        }
        // Waypoints are collected first and inserted only after the whole file has parsed, so a
        // failure anywhere in the file inserts nothing.
        val parsed = arrayListOf<Waypoint>()
        try {
            val dBuilder = dbFactory.newDocumentBuilder()
            val doc = dBuilder.parse(fileToImport)
            doc.documentElement.normalize()

            val waypointsList: NodeList = doc.getElementsByTagName("wpt")

            // Example: lat="47.123456" becomes 47123456, and toInt drops any digits beyond the
            // sixth decimal. A missing lat or lon attribute throws and ends the import through the
            // catch below.
            for (i in 0 until waypointsList.length) {
                // The title keeps this text when the wpt has no name child.
                val waypoint = Waypoint("New Waypoint")

                // coordinates are stored in millionths of a degree
                waypoint.latitudeE6 = (waypointsList.item(i).attributes.getNamedItem("lat").nodeValue.toDouble() * 1E6).toInt()
                waypoint.longitudeE6 = (waypointsList.item(i).attributes.getNamedItem("lon").nodeValue.toDouble() * 1E6).toInt()

                // Child names are matched case-insensitively. Children with no text node are
                // skipped, which leaves the defaults in place, and a later duplicate child
                // overwrites an earlier one.
                for (j in 0 until waypointsList.item(i).childNodes.length) {
                    val node = waypointsList.item(i).childNodes.item(j)
                    val nodeName = node.nodeName

                    if (nodeName.equals("ELE", ignoreCase = true)) {
                        if (node.firstChild != null) {
                            waypoint.elevation = node.firstChild.nodeValue.toFloat()
                        }
                    }
                    if (nodeName.equals("TIME", ignoreCase = true)) {
                        if (node.firstChild != null) {
                            waypoint.time = UnitFormatter.isoFormat.parse(node.firstChild.nodeValue).time
                        }
                    }
                    if (nodeName.equals("NAME", ignoreCase = true)) {
                        if (node.firstChild != null) {
                            waypoint.title = node.firstChild.nodeValue
                        }
                    }
                    if (nodeName.equals("DESC", ignoreCase = true)) {
                        if (node.firstChild != null) {
                            waypoint.description = node.firstChild.nodeValue
                        }
                    }
                }

                parsed.add(waypoint)
            }
        } catch (e: Exception) {
            // Any failure, from opening the file to a bad number or time, is shown as a message
            // and the dialog stays open.
            viewModel.showMessage(e.localizedMessage ?: e.toString())
            return
        }

        // Titles are compared only against the snapshot loaded before parsing, which is not
        // updated as inserts happen, so repeated titles within one file are all inserted.
        for (waypoint in parsed) {
            if (!containsWaypoint(waypoint.title)) {
                waypointRepository.insert(waypoint)
            }
        }

        viewModel.showMessage(getString(R.string.import_completed))

        analyticsManager.logWaypointsImported()

        dismiss()
    }

    /**
     * check whether a waypoint with the same title is already stored
     */
    private fun containsWaypoint(title: String): Boolean {
        // Uses an exact, case-sensitive title match over the snapshot, so an empty snapshot lets
        // every parsed waypoint through.
        for (waypoint in waypoints) {
            if (waypoint.title == title) {
                return true
            }
        }
        return false
    }

    private fun loadWaypointsThenImport(filename: String) {
        // Parsing runs inside the repository callback so the duplicate check sees the loaded list;
        // this.waypoints is assigned before parseGpxFile reads it.
        waypointRepository.loadAll { waypoints ->
            this.waypoints = waypoints
            parseGpxFile(filename)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing; it only gives the builder a listener for the OK button, whose behaviour comes
     * from onStart.
     */
    internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {

        }
    }
}

package com.belridex.tracker.presentation.main.trackstab

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.belridex.tracker.AppConfig
import com.belridex.tracker.AppDatabase
import com.belridex.tracker.R
import com.belridex.tracker.StartApp
import com.belridex.tracker.app.room.Segment
import com.belridex.tracker.app.room.Track
import com.belridex.tracker.app.room.TrackPoint
import com.belridex.tracker.databinding.TrackItemBinding
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.MainActivity
import com.belridex.tracker.presentation.main.trackstab.lists.TrackTabsFragment
import com.belridex.tracker.presentation.main.trackstab.lists.common.BaseTracksListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** The Tracks tab as a user reaches it: App, MainActivity from the launcher, then the tab. */
object TracksTab {
    val context: Context get() = RuntimeEnvironment.getApplication()

    const val T0 = 1_600_000_000_000L

    /**
     * A finished track of [type] with two segments of [points] points in all, heading north from
     * 45° N 7° E and climbing from 200 m; stored in the app's database file before the app opens it.
     */
    fun store(title: String, type: TrackType, descr: String = "", points: Int = 6): Long {
        val db = AppDatabase(context, AppConfig(context))
        try {
            return offMain {
                val dao = db.getDatabase()
                val track = Track(title).apply {
                    this.descr = descr; activity = type.ordinal; startTime = T0; finishTime = T0 + 1000L * points
                    distance = 100f * (points - 1); totalTime = 1000L * points; movingTime = 1000L * (points - 1)
                    maxSpeed = 7f; minElevation = 200f; maxElevation = 200f + 10 * (points - 1)
                    elevationGain = 10f * (points - 1); elevationLoss = 3f
                }
                val id = dao.trackDao().insertTrack(track)
                (0..1).forEach { dao.segmentDao().insertSegment(Segment(id, it)) }
                (0 until points).forEach { k ->
                    dao.trackPointDao().insertPoint(
                        TrackPoint(null, id, if (k < points / 2) 0 else 1, 100f * k, 45_000_000 + 900 * k, 7_000_000,
                            5f, 200f + 10 * k, 1f + k, T0 + 1000L * k)
                    )
                }
                id
            }
        } finally {
            db.getDatabase().close()
        }
    }

    fun <T> query(block: (AppDatabase) -> T): T {
        val db = AppDatabase(context, AppConfig(context))
        try {
            return offMain { block(db) }
        } finally {
            db.getDatabase().close()
        }
    }

    /** Starts the app from the launcher (quick help off) and opens the Tracks tab. */
    fun start(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("quick_help", false).commit()
        val activity = StartApp.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            as MainActivity
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_tracks
        idle()
        return activity
    }

    /** Lets the main looper (and the Rx io → main hops) settle for [ms] of clock time. */
    fun idle(ms: Long = 600) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((ms / 100).toInt().coerceAtLeast(1)) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
        }
    }

    /** The screen the Tracks host shows (the lists, details, points or map). */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentByTag("TracksHostFragment")!!
            .childFragmentManager.findFragmentById(R.id.fragmentTracksHostContainer)!!

    fun tabs(activity: MainActivity) = screen(activity) as TrackTabsFragment

    /** The list pages in tab order: recorded, scheduled, imported. */
    fun lists(activity: MainActivity): List<BaseTracksListFragment> =
        tabs(activity).childFragmentManager.fragments.filterIsInstance<BaseTracksListFragment>()
            .sortedBy { it.javaClass.simpleName.let { n -> listOf("Recorded", "Scheduled", "Imported").indexOfFirst { n.startsWith(it) } } }

    fun recycler(list: Fragment): RecyclerView = list.requireView().findViewById(R.id.trackList)

    /** The titles the list's rows show. */
    fun titles(list: Fragment): List<String> {
        val recycler = recycler(list)
        layout(recycler)
        return (0 until recycler.childCount).map {
            DataBindingUtil.getBinding<TrackItemBinding>(recycler.getChildAt(it))!!.nameView.text.toString()
        }
    }

    fun row(list: Fragment, title: String): View {
        val recycler = recycler(list)
        layout(recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.first {
            DataBindingUtil.getBinding<TrackItemBinding>(it)!!.nameView.text == title
        }
    }

    fun layout(view: View) {
        val width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        view.measure(width, height)
        view.layout(0, 0, 1080, 1920)
    }

    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().let { ex ->
        try { ex.submit(block).get() } finally { ex.shutdown() }
    }
}

/** Long-presses the row showing [title] in [list], then taps [itemId] in the action mode it opens. */
fun longPressAndPick(list: BaseTracksListFragment, title: String, itemId: Int) {
    TracksTab.row(list, title).performLongClick()
    TracksTab.idle()
    val field = BaseTracksListFragment::class.java.getDeclaredField("actionMode").apply { isAccessible = true }
    val mode = field.get(list) as androidx.appcompat.view.ActionMode
    mode.menu.performIdentifierAction(itemId, 0)
    TracksTab.idle()
}

/** The latest dialog's button [which] (DialogInterface.BUTTON_*) is tapped. */
fun tapDialogButton(which: Int) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    dialog.getButton(which).performClick()
    TracksTab.idle()
}

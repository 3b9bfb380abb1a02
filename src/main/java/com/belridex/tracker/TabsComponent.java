/*
 * Abstract fragment-level component type that gathers the injector and entry-point interfaces of
 * the home, track and waypoint tabs, their dialogs, presenters and views. Alongside them it
 * carries Hilt's FragmentComponent and the entry points for default fragment ViewModel factories
 * and for building view-with-fragment components. It declares no members itself, so its contract
 * comes entirely from the listed interfaces. A concrete subclass must implement every abstract
 * method they declare. Giving a new screen access to injection means adding its interface to this
 * list.
 */
package com.belridex.tracker;

import com.belridex.tracker.presentation.main.hometab.compass.CompassInjector;
import com.belridex.tracker.presentation.main.hometab.settings.SettingsInjector;
import com.belridex.tracker.presentation.main.hometab.start.HomeInjector;
import com.belridex.tracker.presentation.main.editTrack.ProfileFragmentInjector;
import com.belridex.tracker.presentation.main.dialog.feedback.RecordingFragmentInjector;
import com.belridex.tracker.presentation.main.scheduler.MapFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.details.DetailsFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsInjector;
import com.belridex.tracker.presentation.main.trackstab.details.chart.SummaryDetailsInjector;
import com.belridex.tracker.presentation.main.trackstab.export.ExportFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.export.ExportSheetInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.TrackListsEntryPoint;
import com.belridex.tracker.presentation.main.trackstab.lists.imported.ImportedTracksEntryPoint;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportDialogInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.regular.RegularTracksEntryPoint;
import com.belridex.tracker.presentation.main.trackstab.lists.scheduled.ScheduledTracksEntryPoint;
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsInjector;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointDetailsInjector;
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointEditInjector;
import com.belridex.tracker.presentation.main.waypointstab.export.ExportFragmentEntryPoint;
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListInjector;
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapInjector;
import com.belridex.tracker.injection.fragments.FragmentInjector;
import com.belridex.tracker.injection.presenters.PresenterInjector;
import com.belridex.tracker.injection.views.ViewInjector;

/**
 * Two pairs of interfaces share a simple name. ExportFragmentInjector from trackstab.export and
 * FragmentInjector from injection.fragments are imported. The waypointstab.export and
 * fragmentinjection versions are written fully qualified, because Java cannot import two types
 * with the same simple name. Any method that two listed interfaces declare with the same signature
 * becomes a single method here.
 */
public abstract class TabsComponent implements FragmentInjector,
        PresenterInjector,
        CompassInjector,
        RecordingFragmentInjector,
        MapFragmentInjector,
        SettingsInjector,
        HomeInjector,
        DetailsFragmentInjector,
        SummaryDetailsInjector,
        TrackStatsInjector,
        ProfileFragmentInjector,
        ExportFragmentInjector,
        ExportSheetInjector,
        TrackListsEntryPoint,
        RegularTracksEntryPoint,
        ImportFragmentInjector,
        ImportDialogInjector,
        ScheduledTracksEntryPoint,
        ImportedTracksEntryPoint,
        TrackMapFragmentInjector,
        TrackPointsInjector,
        WaypointDetailsInjector,
        WaypointEditInjector,
        ExportFragmentEntryPoint,
        com.belridex.tracker.presentation.main.waypointstab.export.ExportFragmentInjector,
        com.belridex.tracker.presentation.main.fragmentinjection.FragmentInjector,
        WaypointsListInjector,
        WaypointsMapInjector,
        ViewInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}

package com.belridex.tracker;

import com.belridex.tracker.presentation.main.extras.details.FragmentInjector2;
import com.belridex.tracker.presentation.main.hometab.compass.CompassInjector;
import com.belridex.tracker.presentation.main.hometab.settings.SettingsInjector;
import com.belridex.tracker.presentation.main.hometab.start.HomeInjector;
import com.belridex.tracker.presentation.main.editTrack.ProfileFragmentInjector;
import com.belridex.tracker.presentation.main.shared.list.ListInjector;
import com.belridex.tracker.presentation.main.scheduler.MapFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.details.DetailsFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsInjector;
import com.belridex.tracker.presentation.main.trackstab.details.chart.SummaryDetailsInjector;
import com.belridex.tracker.presentation.main.trackstab.export.ExportFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.export.ExportSheetInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.TrackListsEntryPoint;
import com.belridex.tracker.presentation.main.trackstab.lists.imported.ImportedListInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportDialogInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.regular.RegularListInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.scheduled.ScheduledListInjector;
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapFragmentInjector;
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsInjector;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointDetailsInjector;
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointEditInjector;
import com.belridex.tracker.presentation.main.waypointstab.export.ExportFragmentEntryPoint;
import com.belridex.tracker.presentation.main.waypointstab.export.ExportFragmentInjector2;
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListInjector;
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapInjector;
import com.belridex.tracker.ui.fragment.FragmentInjector;
import com.belridex.tracker.injection.presenters.PresenterInjector;
import com.belridex.tracker.injection.views.ViewInjector;

/**
 * One type that satisfies every injector interface listed, so a single instance can be cast to any
 * of them. The body is empty, so a concrete subclass must supply every method of every interface.
 * If two interfaces declare the same method name and parameters with incompatible return types,
 * this class stops compiling, so a new injector's methods must not clash with those already
 * listed. Removing an interface here makes any cast of this component to it throw
 * ClassCastException.
 */
public abstract class TabsComponent implements FragmentInjector,
        PresenterInjector,
        CompassInjector,
        ListInjector,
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
        RegularListInjector,
        ImportFragmentInjector,
        ImportDialogInjector,
        ScheduledListInjector,
        ImportedListInjector,
        TrackMapFragmentInjector,
        TrackPointsInjector,
        WaypointDetailsInjector,
        WaypointEditInjector,
        ExportFragmentEntryPoint,
        ExportFragmentInjector2,
        FragmentInjector2,
        WaypointsListInjector,
        WaypointsMapInjector,
        ViewInjector,
        g.a.b.a.c,
        g.a.b.b.b.a.b,
        g.a.b.b.c.h_2.c,
        g.a.c.a {

}

/*
 * Builds and wires the app's object graph for Hilt. An application-level component keeps lazily
 * built singletons in volatile fields and hands them to App, the workers, the broadcast receivers
 * and the services through members-injector calls. Nested classes form a chain of child components
 * (retained, activity, fragment and view), each made by a small builder that rejects null inputs
 * and reaches back to the outer instance for shared objects. SwitchingProvider and
 * ActivityViewModelProvider map an integer id to a getter, so ViewModel factories receive
 * Providers and resolve what they need only when asked. The root can only be created through
 * builder(), which requires an ApplicationContextModule.
 */
package com.belridex.tracker;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.app.receivers.BootCompletedBroadcastReceiver;
import com.belridex.tracker.app.receivers.StopSchedulerBroadcastReceiver;
import com.belridex.tracker.app.receivers.StopSchedulerMembersInjector;
import com.belridex.tracker.app.receivers.TrackRecorderBroadcastReceiver;
import com.belridex.tracker.app.receivers.TrackRecorderMembersInjector;
import com.belridex.tracker.app.recorder.workers.LocationRequestWorker;
import com.belridex.tracker.app.recorder.workers.LocationRequestWorkerMembersInjector;
import com.belridex.tracker.app.recorder.workers.TimeLimitCheckWorker;
import com.belridex.tracker.app.recorder.workers.TimeLimitCheckWorkerMembersInjector;
import com.belridex.tracker.app.recorder.workers.TimeUpdateWorker;
import com.belridex.tracker.app.recorder.workers.TimeUpdateWorkerMembersInjector;
import com.belridex.tracker.app.service.LocationTracker;
import com.belridex.tracker.app.service.OrientationTracker;
import com.belridex.tracker.app.service.ScheduledRecorderServiceFieldSetter;
import com.belridex.tracker.app.service.ScheduledTrackRecorderService;
import com.belridex.tracker.app.service.TrackRecorderService;
import com.belridex.tracker.app.service.TrackRecorderServiceFieldSetter;
import com.belridex.tracker.di.ContextProvider;
import com.belridex.tracker.di.DatabaseModule;
import com.belridex.tracker.di.ManagerProvider;
import com.belridex.tracker.di.PreferencesProvider;
import com.belridex.tracker.di.RepositoryProvider;
import com.belridex.tracker.di.ServiceModule;
import com.belridex.tracker.di.ServiceProvider;
import com.belridex.tracker.di.StorageProvider;
import com.belridex.tracker.di.TrackerProvider;
import com.belridex.tracker.imprt.GpxTrackImporter;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.TrackIdStore;
import com.belridex.tracker.recorder.ManualTrackRecorder;
import com.belridex.tracker.data.repository.TrackRepository;
import com.belridex.tracker.data.repository.WaypointRepository;
import com.belridex.tracker.resource.ResourceProvider;
import com.belridex.tracker.data.format.LocationMetrics;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.telemetry.AnalyticsLogger;
import com.belridex.tracker.telemetry.CrashReporter;
import com.belridex.tracker.telemetry.RecorderServiceController;
import com.belridex.tracker.telemetry.TrackNotifier;
import com.belridex.tracker.presentation.common.ui.KeyboardState;
import com.belridex.tracker.presentation.main.MainActivity;
import com.belridex.tracker.presentation.main.MainActivityFieldSetter;
import com.belridex.tracker.presentation.main.MainViewModelFactory;
import com.belridex.tracker.presentation.main.MainViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.editTrack.EditTrackDialog;
import com.belridex.tracker.presentation.main.editTrack.ProfileFragmentFieldSetter;
import com.belridex.tracker.presentation.main.hometab.compass.CompassFragment;
import com.belridex.tracker.presentation.main.hometab.compass.CompassFieldInjector;
import com.belridex.tracker.presentation.main.hometab.compass.CompassViewModelFactory;
import com.belridex.tracker.presentation.main.hometab.compass.CompassViewModelFactoryCreator;
import com.belridex.tracker.presentation.main.hometab.settings.SettingsFragment;
import com.belridex.tracker.presentation.main.hometab.settings.SettingsViewModelFactory;
import com.belridex.tracker.presentation.main.hometab.settings.SettingsViewModelFactoryCreator;
import com.belridex.tracker.presentation.main.hometab.start.HomeFragment;
import com.belridex.tracker.presentation.main.hometab.start.HomeFieldInjector;
import com.belridex.tracker.presentation.main.hometab.start.HomeViewModelFactory;
import com.belridex.tracker.presentation.main.hometab.start.HomeViewModelFactoryCreator;
import com.belridex.tracker.presentation.main.dialog.feedback.FeedbackDialogFragment;
import com.belridex.tracker.presentation.main.dialog.feedback.RecordingFragmentFieldSetter;
import com.belridex.tracker.presentation.main.scheduler.TrackScheduleDialog;
import com.belridex.tracker.presentation.main.scheduler.MapFragmentFieldSetter;
import com.belridex.tracker.presentation.main.trackstab.details.TrackDetailsFragment;
import com.belridex.tracker.presentation.main.trackstab.details.DetailsMembersInjector;
import com.belridex.tracker.presentation.main.trackstab.details.TrackDetailsViewModelFactory;
import com.belridex.tracker.presentation.main.trackstab.details.TrackDetailsViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.trackstab.details.chart.TrackChartFragment;
import com.belridex.tracker.presentation.main.trackstab.details.chart.SummaryDetailsMembersInjector;
import com.belridex.tracker.presentation.main.trackstab.details.chart2.SummaryDetailsView;
import com.belridex.tracker.presentation.main.trackstab.details.chart2.SummaryDetailsViewMembersInjector;
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsFragment;
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsMembersInjector;
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsViewModelFactory;
import com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.trackstab.export.ExportTrackDialogFragment;
import com.belridex.tracker.presentation.main.trackstab.export.ExportTrackFragment;
import com.belridex.tracker.presentation.main.trackstab.export.ExportMembersInjector;
import com.belridex.tracker.presentation.main.trackstab.export.ExportTrackViewModelFactory;
import com.belridex.tracker.presentation.main.trackstab.export.ExportTrackViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.trackstab.lists.TrackTabsFragment;
import com.belridex.tracker.presentation.main.trackstab.lists.TrackListsMembersInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.TrackListsViewModelFactory;
import com.belridex.tracker.presentation.main.trackstab.lists.TrackListsViewModelFactory_Factory;
import com.belridex.tracker.presentation.main.trackstab.lists.common.TracksMembersInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.common.TracksViewModelFactory;
import com.belridex.tracker.presentation.main.trackstab.lists.common.TracksViewModelFactory_Factory;
import com.belridex.tracker.presentation.main.trackstab.lists.imported.RecordedTracksFragment;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.TrackImportDialogFragment;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportFragmentFieldInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportGpxTrackViewModelFactory;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportGpxTrackViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.GpxImportDialogFragment;
import com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportDialogFieldInjector;
import com.belridex.tracker.presentation.main.trackstab.lists.scheduled.ScheduledTracksFragment;
import com.belridex.tracker.presentation.main.trackstab.lists.regular.ImportedTracksFragment;
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapFragment;
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapFieldInjector;
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModelFactory;
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsAdapter;
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsFragment;
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsFieldInjector;
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsViewModel_Factory;
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsViewModel_Factory_Factory;
import com.belridex.tracker.presentation.main.fragmentinjection.ImportWaypointsDialog;
import com.belridex.tracker.presentation.main.fragmentinjection.FragmentInjectorFields;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointDetailsFragment;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointDetailsFieldInjector;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointMapDetailsViewModel_Factory;
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointMapDetailsViewModel_Factory_Factory;
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.EditWaypointDialogFragment;
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointEditFieldInjector;
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel_Factory;
import com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel_Factory_Factory;
import com.belridex.tracker.presentation.main.waypointstab.export.FilenameDialogFragment;
import com.belridex.tracker.presentation.main.waypointstab.export.ExportWaypointsProgressFragment;
import com.belridex.tracker.presentation.main.waypointstab.export.ExportFieldInjector;
import com.belridex.tracker.presentation.main.waypointstab.export.ExportWaypointsViewModelFactory;
import com.belridex.tracker.presentation.main.waypointstab.export.ExportWaypointsViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListFragment;
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListFieldInjector;
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListViewModelFactory;
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListViewModelFactoryProvider;
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapFragment;
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapFieldInjector;
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModelFactory;
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModelFactoryProvider;
import com.belridex.tracker.presentation.notification.NotificationActivity;
import com.belridex.tracker.presentation.notification.NotificationInjector;
import com.belridex.tracker.core.base.ValueFieldInjector;
import com.belridex.tracker.core.base.SettingsFieldInjector;
import com.belridex.tracker.injection.fragments.AboutDialogFragment;
import com.belridex.tracker.injection.fragments.TrackerInjector;
import com.belridex.tracker.injection.presenters.BackupDialogFragment;
import com.belridex.tracker.injection.presenters.FragmentFieldInjector;
import com.belridex.tracker.injection.views.QuickHelpViewModelFactory;
import com.belridex.tracker.injection.views.QuickHelpRepository;
import com.belridex.tracker.injection.views.QuickHelpDialogFragment;
import com.belridex.tracker.injection.views.TrackerFieldInjector;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent extends ReceiverComponent {
  // Each Provider field stays null until its getter first runs. The fields are volatile, so a
  // Provider stored by one thread is seen fully built by the others. They are set without a lock
  // because a duplicate SwitchingProvider with the same id behaves exactly like the stored one: it
  // holds nothing but the id.
  private volatile Provider<ResourceProvider> resourceProviderProvider;

  private volatile Provider<AnalyticsLogger> analyticsLoggerProvider;

  private volatile Provider<AppPreferences> appSettingsProvider;

  private volatile Provider<UnitFormatter> unitFormatterProvider;

  private volatile Provider<AppConfig> appConfigProvider;

  private volatile Provider<TrackRepository> trackRepositoryProvider;

  private volatile Provider<WaypointRepository> waypointRepositoryProvider;

  private volatile Provider<ManualTrackRecorder> trackRecorderProvider;

  private volatile Provider<ScheduledTrackRecorder> scheduledTrackRecorderProvider;

  // Each instance field below starts as its own MemoizedSentinel. The sentinel is both the "not
  // built yet" marker and the lock for that one binding. Once the getter stores the real object,
  // the field no longer points at the sentinel, and later reads take no lock at all.
  private volatile Object crashReporterInstance = new MemoizedSentinel();

  private volatile Object contextInstance = new MemoizedSentinel();

  private volatile Object vibrationHelperInstance = new MemoizedSentinel();

  private volatile Object locationTrackerInstance = new MemoizedSentinel();

  private volatile Object appConfigInstance = new MemoizedSentinel();

  private volatile Object appDatabaseInstance = new MemoizedSentinel();

  private volatile Object trackRepositoryInstance = new MemoizedSentinel();

  private volatile Object sharedPreferencesInstance = new MemoizedSentinel();

  private volatile Object appSettingsInstance = new MemoizedSentinel();

  private volatile Object unitFormatterInstance = new MemoizedSentinel();

  private volatile Object analyticsLoggerInstance = new MemoizedSentinel();

  private volatile Object scheduledTrackRecorderInstance = new MemoizedSentinel();

  private volatile Object trackIdStoreInstance = new MemoizedSentinel();

  private volatile Object trackRecorderInstance = new MemoizedSentinel();

  private volatile Object dialogNavigatorInstance = new MemoizedSentinel();

  private volatile Object waypointRepositoryInstance = new MemoizedSentinel();

  private volatile Object resourceProviderInstance = new MemoizedSentinel();

  private volatile Object orientationTrackerInstance = new MemoizedSentinel();

  // Supplies the application context and the Application object. It is the only module the Builder
  // insists on, and several bindings read its context directly rather than through getContext().
  private final ApplicationContextModule appModule;

  // Passed to ContextProvider, ServiceProvider, PreferencesProvider and RepositoryProvider.
  // build() supplies a fresh default instance when none was set.
  private final ServiceModule serviceModule;

  // Passed to TrackerProvider for the AppDatabase, and to ManagerProvider and StorageProvider for
  // the two repositories. build() supplies a default instance when none was set.
  private final DatabaseModule databaseModule;

  // Private, so instances come only from Builder.build(), which passes the modules in this
  // parameter order. The constructor only stores the three modules and builds nothing, so every
  // binding is created on its first request.
  private DaggerAppComponent(ServiceModule serviceModuleParam, ApplicationContextModule appModuleParam,
      DatabaseModule databaseModuleParam) {
    this.appModule = appModuleParam;
    this.serviceModule = serviceModuleParam;
    this.databaseModule = databaseModuleParam;
  }

  // Entry point for creating the root component. appModule(...) must be called on the returned
  // Builder before build(), or build() throws.
  public static Builder builder() {
    return new Builder();
  }

  // This binding is unscoped, so every call builds a new TrackNotifier. ManualTrackRecorder,
  // ScheduledTrackRecorder and both recorder services each hold a different one.
  private TrackNotifier createTrackNotifier() {
    // On the first notifier, getUnitFormatter() may also build UnitFormatter, AppPreferences and
    // SharedPreferences, each under its own nested lock.
    return new TrackNotifier(getContext(), getUnitFormatter());
  }

  // The standard form of every scoped getter below: a lock-free fast path, then a double-checked
  // slow path locked on the sentinel. Only the constructor call changes from getter to getter.
  private AnalyticsLogger getAnalyticsLogger() {
    // Reads the volatile field once into a local. A thread that finds an already built object
    // returns it without ever synchronizing.
    Object local = analyticsLoggerInstance;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object, not on the component. Building one singleton therefore never
      // blocks callers of an unrelated binding.
      synchronized (local) {
        // The field is read again inside the lock because another thread may have built and stored
        // the logger while this one waited. In that case the stored object is returned and no
        // second one is built.
        local = analyticsLoggerInstance;
        if (local instanceof MemoizedSentinel) {
          local = new AnalyticsLogger(getContext());
          // Java monitors are reentrant. If constructing AnalyticsLogger led back into
          // getAnalyticsLogger on this thread, the inner call would see the sentinel too and build
          // its own object. DoubleCheck.reentrantCheck returns local when the field still holds
          // the sentinel or the same object. It throws IllegalStateException when a different
          // instance was already stored, so a dependency cycle surfaces as an error instead of two
          // live singletons.
          analyticsLoggerInstance = DoubleCheck.reentrantCheck(analyticsLoggerInstance, local);
        }
      }
    }
    // On the fast path local already held the built instance. After the slow path it holds
    // whatever reentrantCheck returned. Either way the cast matches the type this getter
    // constructs.
    return (AnalyticsLogger) local;
  }

  // Lazily creates SwitchingProvider id 8, whose get() calls getAnalyticsLogger(). Only
  // WaypointViewModel_Factory receives this Provider, so that factory resolves the logger only
  // when it asks.
  private Provider<AnalyticsLogger> analyticsLoggerProviderGetter() {
    Provider<AnalyticsLogger> local = analyticsLoggerProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(8);
      analyticsLoggerProvider = local;
    }
    return local;
  }

  // Needs SharedPreferences. The first call therefore builds SharedPreferences under its own lock
  // while this binding's lock is still held. UnitFormatter, MainActivity and many fragments share
  // the resulting AppPreferences.
  private AppPreferences getAppSettings() {
    Object local = appSettingsInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appSettingsInstance;
        if (local instanceof MemoizedSentinel) {
          local = new AppPreferences(getSharedPreferences());
          appSettingsInstance = DoubleCheck.reentrantCheck(appSettingsInstance, local);
        }
      }
    }
    return (AppPreferences) local;
  }

  // Id 0 routes to getAppSettings(). Because the Provider stores only the id, repeated get() calls
  // return the one memoized AppPreferences. Main, home, settings, compass and waypoint-list
  // factories receive it.
  private Provider<AppPreferences> appSettingsProviderGetter() {
    Provider<AppPreferences> local = appSettingsProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(0);
      appSettingsProvider = local;
    }
    return local;
  }

  // AppDatabase gets the application context straight from appModule, plus the AppConfig
  // singleton. Its first use therefore also builds AppConfig and the getContext() value, each
  // under its own lock.
  private AppDatabase getAppDatabase() {
    Object local = appDatabaseInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabaseInstance;
        if (local instanceof MemoizedSentinel) {
          local = TrackerProvider.provideAppDatabase(databaseModule,
              ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getAppConfig());
          appDatabaseInstance = DoubleCheck.reentrantCheck(appDatabaseInstance, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  // Has no dependencies. The single DialogNavigator goes to MainActivity, NotificationActivity and
  // every fragment here that takes a navigator, so all of them call the same object.
  private DialogNavigator getDialogNavigator() {
    Object local = dialogNavigatorInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dialogNavigatorInstance;
        if (local instanceof MemoizedSentinel) {
          local = new DialogNavigator();
          dialogNavigatorInstance = DoubleCheck.reentrantCheck(dialogNavigatorInstance, local);
        }
      }
    }
    return (DialogNavigator) local;
  }

  // Built on getContext(). LocationTracker, ManualTrackRecorder and the compass, track-map,
  // waypoint-details and waypoints-map fragments all receive this one instance. Because
  // LocationTracker depends on it, VibrationHelper is always built no later than LocationTracker.
  private VibrationHelper getVibrationHelper() {
    Object local = vibrationHelperInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = vibrationHelperInstance;
        if (local instanceof MemoizedSentinel) {
          local = new VibrationHelper(getContext());
          vibrationHelperInstance = DoubleCheck.reentrantCheck(vibrationHelperInstance, local);
        }
      }
    }
    return (VibrationHelper) local;
  }

  // Two context sources exist. This getter passes ApplicationContextModule's context through
  // ContextProvider with serviceModule. Several other bindings take ApplicationContextModule's
  // context directly. The choice is fixed per getter; don't assume the two sources give the same
  // object when moving a binding between them.
  private Context getContext() {
    Object local = contextInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contextInstance;
        if (local instanceof MemoizedSentinel) {
          local = ContextProvider.provideContext(serviceModule,
              ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          contextInstance = DoubleCheck.reentrantCheck(contextInstance, local);
        }
      }
    }
    return (Context) local;
  }

  // Uses a no-argument constructor, so building it never triggers another binding. The same
  // CrashReporter goes to App, both repositories, ManualTrackRecorder and
  // EditWaypointDialogFragment.
  private CrashReporter getCrashReporter() {
    Object local = crashReporterInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = crashReporterInstance;
        if (local instanceof MemoizedSentinel) {
          local = new CrashReporter();
          crashReporterInstance = DoubleCheck.reentrantCheck(crashReporterInstance, local);
        }
      }
    }
    return (CrashReporter) local;
  }

  // Takes the raw application context from appModule, not getContext(), plus AppPreferences. A
  // first call may therefore build AppPreferences and then SharedPreferences under nested locks.
  private UnitFormatter getUnitFormatter() {
    Object local = unitFormatterInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = unitFormatterInstance;
        if (local instanceof MemoizedSentinel) {
          local = new UnitFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appModule),
              getAppSettings());
          unitFormatterInstance = DoubleCheck.reentrantCheck(unitFormatterInstance, local);
        }
      }
    }
    return (UnitFormatter) local;
  }

  // Id 1 routes to getUnitFormatter(). Most ViewModel factories here take this Provider, so the
  // formatter is resolved when a factory asks, not when the factory is built.
  private Provider<UnitFormatter> unitFormatterProviderGetter() {
    Provider<UnitFormatter> local = unitFormatterProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(1);
      unitFormatterProvider = local;
    }
    return local;
  }

  // LocationTracker is built by ServiceProvider from serviceModule, the raw application context
  // and the VibrationHelper singleton. Its first use also builds VibrationHelper.
  private LocationTracker getLocationTracker() {
    Object local = locationTrackerInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = locationTrackerInstance;
        if (local instanceof MemoizedSentinel) {
          local = ServiceProvider.provideService(serviceModule,
              ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getVibrationHelper());
          locationTrackerInstance = DoubleCheck.reentrantCheck(locationTrackerInstance, local);
        }
      }
    }
    return (LocationTracker) local;
  }

  // Built on getContext(). CompassFragment, HomeFragment and the three waypoint fragments share
  // this one tracker.
  private OrientationTracker getOrientationTracker() {
    Object local = orientationTrackerInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = orientationTrackerInstance;
        if (local instanceof MemoizedSentinel) {
          local = new OrientationTracker(getContext());
          orientationTrackerInstance = DoubleCheck.reentrantCheck(orientationTrackerInstance, local);
        }
      }
    }
    return (OrientationTracker) local;
  }

  // Built on getContext(). TrackScheduleDialog and TrackMapFragment receive it directly. The
  // settings, track map and track stats factories reach it through id 7.
  private ResourceProvider getResourceProvider() {
    Object local = resourceProviderInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = resourceProviderInstance;
        if (local instanceof MemoizedSentinel) {
          local = new ResourceProvider(getContext());
          resourceProviderInstance = DoubleCheck.reentrantCheck(resourceProviderInstance, local);
        }
      }
    }
    return (ResourceProvider) local;
  }

  // Id 7 routes to getResourceProvider().
  private Provider<ResourceProvider> resourceProviderProviderGetter() {
    Provider<ResourceProvider> local = resourceProviderProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(7);
      resourceProviderProvider = local;
    }
    return local;
  }

  // Shares the LocationTracker, TrackRepository, AppPreferences and AnalyticsLogger singletons
  // with ManualTrackRecorder. It gets its own TrackNotifier and RecorderServiceController. This one
  // ScheduledTrackRecorder instance is handed to the three workers, the stop receiver, both
  // activities and several fragments, so they all act on the same scheduler.
  private ScheduledTrackRecorder getScheduledTrackRecorder() {
    Object local = scheduledTrackRecorderInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = scheduledTrackRecorderInstance;
        if (local instanceof MemoizedSentinel) {
          local = new ScheduledTrackRecorder(ApplicationContextModule_ProvideContextFactory.provideContext(appModule),
              getLocationTracker(), getTrackRepository(), getAppSettings(), createTrackNotifier(),
              getRecorderServiceController(), getAnalyticsLogger());
          scheduledTrackRecorderInstance = DoubleCheck.reentrantCheck(scheduledTrackRecorderInstance, local);
        }
      }
    }
    return (ScheduledTrackRecorder) local;
  }

  // Id 6 routes to getScheduledTrackRecorder(). In this component only HomeViewModelFactory
  // receives it.
  private Provider<ScheduledTrackRecorder> scheduledTrackRecorderProviderGetter() {
    Provider<ScheduledTrackRecorder> local = scheduledTrackRecorderProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(6);
      scheduledTrackRecorderProvider = local;
    }
    return local;
  }

  // Unscoped: no sentinel and no lock, so each call builds a new controller on getContext().
  private RecorderServiceController getRecorderServiceController() {
    return new RecorderServiceController(getContext());
  }

  // SharedPreferences comes from PreferencesProvider with serviceModule and the raw application
  // context. It is built once and shared by AppPreferences and TrackIdStore.
  private SharedPreferences getSharedPreferences() {
    Object local = sharedPreferencesInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sharedPreferencesInstance;
        if (local instanceof MemoizedSentinel) {
          local = PreferencesProvider.providePreferences(serviceModule,
              ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          sharedPreferencesInstance = DoubleCheck.reentrantCheck(sharedPreferencesInstance, local);
        }
      }
    }
    return (SharedPreferences) local;
  }

  // The constructor arguments are evaluated left to right while this binding's lock is held. Each
  // getter may build its own singleton under its own nested lock. A new dependency that calls back
  // into getTrackRecorder would trip reentrantCheck. createTrackNotifier and
  // getRecorderServiceController give this recorder objects not shared with ScheduledTrackRecorder.
  private ManualTrackRecorder getTrackRecorder() {
    Object local = trackRecorderInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = trackRecorderInstance;
        if (local instanceof MemoizedSentinel) {
          // Cold-start trace, following the argument order. LocationTracker builds VibrationHelper
          // and getContext(). TrackRepository builds AppDatabase, AppConfig and CrashReporter.
          // AppPreferences builds SharedPreferences. The new TrackNotifier then builds
          // UnitFormatter on the already cached AppPreferences, AnalyticsLogger follows, and
          // TrackIdStore reuses the cached SharedPreferences.
          local = new ManualTrackRecorder(ApplicationContextModule_ProvideContextFactory.provideContext(appModule),
              getLocationTracker(), getTrackRepository(), getAppSettings(), getVibrationHelper(),
              createTrackNotifier(), getRecorderServiceController(), getAnalyticsLogger(), getCrashReporter(), getUnitFormatter(),
              getTrackIdStore());
          trackRecorderInstance = DoubleCheck.reentrantCheck(trackRecorderInstance, local);
        }
      }
    }
    return (ManualTrackRecorder) local;
  }

  // Id 5 routes to getTrackRecorder(). HomeViewModelFactory and WaypointViewModel_Factory receive
  // it and resolve the recorder lazily.
  private Provider<ManualTrackRecorder> trackRecorderProviderGetter() {
    Provider<ManualTrackRecorder> local = trackRecorderProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(5);
      trackRecorderProvider = local;
    }
    return local;
  }

  // Built on the shared SharedPreferences. ManualTrackRecorder and HomeFragment receive this same
  // TrackIdStore object.
  private TrackIdStore getTrackIdStore() {
    Object local = trackIdStoreInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = trackIdStoreInstance;
        if (local instanceof MemoizedSentinel) {
          local = new TrackIdStore(getSharedPreferences());
          trackIdStoreInstance = DoubleCheck.reentrantCheck(trackIdStoreInstance, local);
        }
      }
    }
    return (TrackIdStore) local;
  }

  // The first call builds AppDatabase while this binding's lock is held. If AppDatabase has not
  // been built yet, AppConfig is built inside that as well.
  private TrackRepository getTrackRepository() {
    Object local = trackRepositoryInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = trackRepositoryInstance;
        if (local instanceof MemoizedSentinel) {
          // TrackRepository and WaypointRepository are both built from this one AppDatabase and
          // the getCrashReporter() singleton. The two repositories therefore always work on the
          // same database instance.
          local = ManagerProvider.provideTrackRepository(databaseModule, getAppDatabase(), getCrashReporter());
          trackRepositoryInstance = DoubleCheck.reentrantCheck(trackRepositoryInstance, local);
        }
      }
    }
    return (TrackRepository) local;
  }

  // Id 3 routes to getTrackRepository(). This is the most widely shared Provider: the home,
  // export-track, details, map, points, stats and tracks factories all take it.
  private Provider<TrackRepository> trackRepositoryProviderGetter() {
    Provider<TrackRepository> local = trackRepositoryProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(3);
      trackRepositoryProvider = local;
    }
    return local;
  }

  // Built by StorageProvider from databaseModule on the same AppDatabase and CrashReporter that
  // TrackRepository uses. ImportWaypointsDialog gets it directly; the waypoint factories reach it
  // through id 4.
  private WaypointRepository getWaypointRepository() {
    Object local = waypointRepositoryInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = waypointRepositoryInstance;
        if (local instanceof MemoizedSentinel) {
          local = StorageProvider.provideWaypointRepository(databaseModule, getAppDatabase(), getCrashReporter());
          waypointRepositoryInstance = DoubleCheck.reentrantCheck(waypointRepositoryInstance, local);
        }
      }
    }
    return (WaypointRepository) local;
  }

  // Id 4 routes to getWaypointRepository(). It goes to the five waypoint factories: export,
  // details, edit, map and list.
  private Provider<WaypointRepository> waypointRepositoryProviderGetter() {
    Provider<WaypointRepository> local = waypointRepositoryProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(4);
      waypointRepositoryProvider = local;
    }
    return local;
  }

  // Built on getContext(). getAppDatabase() calls this getter while computing its arguments, so
  // AppConfig exists before the database is constructed.
  private AppConfig getAppConfig() {
    Object local = appConfigInstance;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appConfigInstance;
        if (local instanceof MemoizedSentinel) {
          local = new AppConfig(getContext());
          appConfigInstance = DoubleCheck.reentrantCheck(appConfigInstance, local);
        }
      }
    }
    return (AppConfig) local;
  }

  // Id 2 routes to getAppConfig(). Only the two export factories receive it.
  private Provider<AppConfig> appConfigProviderGetter() {
    Provider<AppConfig> local = appConfigProvider;
    if (local == null) {
      local  = new SwitchingProvider<>(2);
      appConfigProvider = local;
    }
    return local;
  }

  // App receives the getCrashReporter() singleton.
  private App injectApp(App instance) {
    AppComponentInjector.injectCrashReporter(instance, getCrashReporter());
    return instance;
  }

  // RepositoryProvider.provideMainThreadRunner is called on every worker injection. Unlike the
  // scheduler, its result is not cached in this component.
  private LocationRequestWorker injectLocationRequestWorker2(LocationRequestWorker instance) {
    // The scheduler is fetched first. On a cold process this builds the scheduler's whole
    // dependency chain before the main-thread runner is requested.
    LocationRequestWorkerMembersInjector.injectScheduledTrackRecorder(instance, getScheduledTrackRecorder());
    LocationRequestWorkerMembersInjector.injectMainThreadQueue(instance, RepositoryProvider.provideMainThreadRunner(serviceModule));
    return instance;
  }

  // Same fields as LocationRequestWorker: the shared scheduler and a main-thread runner fetched
  // anew from serviceModule.
  private TimeLimitCheckWorker injectTimeLimitCheckWorker2(TimeLimitCheckWorker instance) {
    TimeLimitCheckWorkerMembersInjector.injectScheduledTrackRecorder(instance, getScheduledTrackRecorder());
    TimeLimitCheckWorkerMembersInjector.injectMainThreadQueue(instance, RepositoryProvider.provideMainThreadRunner(serviceModule));
    return instance;
  }

  // Same wiring as the other two workers. When the scheduler's injection changes, keep all three
  // worker injectors in step.
  private TimeUpdateWorker injectTimeUpdateWorker2(TimeUpdateWorker instance) {
    TimeUpdateWorkerMembersInjector.injectScheduledTrackRecorder(instance, getScheduledTrackRecorder());
    TimeUpdateWorkerMembersInjector.injectMainThreadQueue(instance, RepositoryProvider.provideMainThreadRunner(serviceModule));
    return instance;
  }

  // Sets only the scheduler. On a cold process this one call still builds everything
  // ScheduledTrackRecorder depends on.
  private StopSchedulerBroadcastReceiver injectStopSchedulerBroadcastReceiver(StopSchedulerBroadcastReceiver instance) {
    StopSchedulerMembersInjector.injectScheduledTrackRecorder(instance, getScheduledTrackRecorder());
    return instance;
  }

  // The receiver gets the same ManualTrackRecorder singleton the UI uses.
  private TrackRecorderBroadcastReceiver injectTrackRecorderBroadcastReceiver(TrackRecorderBroadcastReceiver instance) {
    TrackRecorderMembersInjector.injectTrackRecorder(instance, getTrackRecorder());
    return instance;
  }

  // The public inject methods below implement ReceiverComponent. Each one delegates to its private
  // injector, which returns the instance unchanged apart from the fields it set.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(LocationRequestWorker locationRequestWorker) {
    injectLocationRequestWorker2(locationRequestWorker);
  }

  @Override
  public void inject(TimeLimitCheckWorker timeLimitCheckWorker) {
    injectTimeLimitCheckWorker2(timeLimitCheckWorker);
  }

  @Override
  public void inject(TimeUpdateWorker timeUpdateWorker) {
    injectTimeUpdateWorker2(timeUpdateWorker);
  }

  // The boot receiver receives no members from this component, so this call builds nothing.
  @Override
  public void inject(BootCompletedBroadcastReceiver bootReceiver) {
  }

  @Override
  public void inject(StopSchedulerBroadcastReceiver stopReceiver) {
    injectStopSchedulerBroadcastReceiver(stopReceiver);
  }

  @Override
  public void inject(TrackRecorderBroadcastReceiver trackRecorderReceiver) {
    injectTrackRecorderBroadcastReceiver(trackRecorderReceiver);
  }

  // Returns a new builder on every call. The builder holds no state, and each of its build() calls
  // gives a separate retained component.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  // Returns a new builder on every call. A Service must be supplied before build().
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl();
  }

  // Collects modules for the root component. Only appModule has a setter here, and build() creates
  // the other two with their default constructors when they are unset.
  public static final class Builder {
    private ServiceModule serviceModule;

    private ApplicationContextModule appModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than later in build().
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fills in the optional modules first, then requires appModule. If appModule(...) was never
     * called, checkBuilderRequirement throws IllegalStateException. The result is typed as the
     * ReceiverComponent base.
     */
    public ReceiverComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(serviceModule, appModule, databaseModule);
    }
  }

  // Resolves an application-wide binding by its id, so one class serves every provider.
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Worked case: unitFormatterProviderGetter() stores new SwitchingProvider(1). Each get() on
      // it lands on case 1 and returns getUnitFormatter(), so every get() yields the same memoized
      // UnitFormatter. Ids 0 to 8 are the only ones the getters above create; any other id reaches
      // the AssertionError.
      switch (id) {
        case 0: // AppPreferences
        return (T) getAppSettings();

        case 1: // UnitFormatter
        return (T) getUnitFormatter();

        case 2: // AppConfig
        return (T) getAppConfig();

        case 3: // TrackRepository
        return (T) getTrackRepository();

        case 4: // WaypointRepository
        return (T) getWaypointRepository();

        case 5: // ManualTrackRecorder
        return (T) getTrackRecorder();

        case 6: // ScheduledTrackRecorder
        return (T) getScheduledTrackRecorder();

        case 7: // ResourceProvider
        return (T) getResourceProvider();

        case 8: // AnalyticsLogger
        return (T) getAnalyticsLogger();

        default: throw new AssertionError(id);
      }
    }
  }

  // Keeps no fields of its own. Each inject call reaches back to the outer component for a new
  // TrackNotifier.
  private final class ServiceComponentImpl extends ServiceComponent {
    private ServiceComponentImpl(Service service) {
    }

    private ScheduledTrackRecorderService injectScheduledTrackRecorderService(
        ScheduledTrackRecorderService instance) {
      ScheduledRecorderServiceFieldSetter.injectAppNotificationManager(instance, DaggerAppComponent.this.createTrackNotifier());
      return instance;
    }

    private TrackRecorderService injectTrackRecorderService(
        TrackRecorderService instance) {
      TrackRecorderServiceFieldSetter.injectAppNotificationManager(instance, DaggerAppComponent.this.createTrackNotifier());
      return instance;
    }

    @Override
    public void inject(TrackRecorderService trackRecorderService) {
      injectTrackRecorderService(trackRecorderService);
    }

    @Override
    public void inject(
        ScheduledTrackRecorderService scheduledTrackRecorderService) {
      injectScheduledTrackRecorderService(scheduledTrackRecorderService);
    }
  }

  // The service must be set before build(). A null service throws NullPointerException in
  // service(); one never set makes build() throw IllegalStateException.
  private final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(service);
    }
  }

  // Takes no inputs. Each build() returns a fresh ActivityRetainedComponentImpl typed as
  // DialogComponent.
  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    @Override
    public DialogComponent build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  // Holds no state and only hands out activity builders. All shared objects come from the
  // enclosing DaggerAppComponent.
  private final class ActivityRetainedComponentImpl extends DialogComponent {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderFactory();
    }

    /**
     * Requires the Activity before build(), with the same null checks as the service builder:
     * NullPointerException in activity(), IllegalStateException in build() if it was never set.
     */
    private final class ActivityComponentBuilderFactory implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityComponentBuilderFactory activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public MainActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    /**
     * Caches its ViewModel-factory Providers per activity component. Every get() on those
     * Providers still builds a new object, while app-wide singletons always come from
     * DaggerAppComponent.this.
     */
    private final class ActivityComponentImpl extends MainActivityComponent {
      /**
       * The id 1 Provider, shared by the home and compass factories. Each get() on it returns a
       * new LocationMetrics, so no two callers ever share one.
       */
      private volatile Provider<LocationMetrics> locationMetricsProvider;

      private volatile Provider<CompassViewModelFactory> compassFactoryProvider;

      private volatile Provider<ExportTrackViewModelFactory> tracksExportFactoryProvider;

      private volatile Provider<ExportWaypointsViewModelFactory> waypointsExportFactoryProvider;

      private volatile Provider<HomeViewModelFactory> homeStartFactoryProvider;

      private volatile Provider<GpxTrackImporter> gpxTrackImporterProvider;

      private volatile Provider<ImportGpxTrackViewModelFactory> importTrackFactoryProvider;

      private volatile Provider<MainViewModelFactory> mainViewModelFactoryProvider;

      private volatile Provider<SettingsViewModelFactory> settingsFactoryProvider;

      private volatile Provider<TrackDetailsViewModelFactory> trackDetailsFactoryProvider;

      private volatile Provider<TrackListsViewModelFactory> trackListsFactoryProvider;

      private volatile Provider<TrackMapViewModelFactory> trackMapFactoryProvider;

      private volatile Provider<TrackPointsViewModel_Factory> trackPointsFactoryProvider;

      private volatile Provider<TrackStatsViewModelFactory> trackStatsFactoryProvider;

      private volatile Provider<TracksViewModelFactory> tracksFactoryProvider;

      private volatile Provider<WaypointMapDetailsViewModel_Factory> waypointDetailsFactoryProvider;

      private volatile Provider<WaypointViewModel_Factory> waypointEditFactoryProvider;

      private volatile Provider<WaypointsMapViewModelFactory> waypointMapFactoryProvider;

      private volatile Provider<WaypointsListViewModelFactory> waypointListFactoryProvider;

      /**
       * Read only by createActivityViewModelFactory().
       */
      private final Activity activity;

      private ActivityComponentImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      /**
       * Id 2 routes to createExportTrackFactory(), so each get() returns a new factory object.
       */
      private Provider<ExportTrackViewModelFactory> getTracksExportFactoryProvider() {
        Provider<ExportTrackViewModelFactory> local = tracksExportFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(2);
          tracksExportFactoryProvider = local;
        }
        return local;
      }

      /**
       * Passes Providers, not instances. AppConfig, UnitFormatter and WaypointRepository are
       * resolved only when the factory asks for them, so building the factory forces none of them.
       */
      private ExportWaypointsViewModelFactory createExportWaypointsFactory() {
        return ExportWaypointsViewModelFactoryProvider.provide(DaggerAppComponent.this.appConfigProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter(), DaggerAppComponent.this.waypointRepositoryProviderGetter());
      }

      private Provider<ExportWaypointsViewModelFactory> getWaypointsExportFactoryProvider() {
        Provider<ExportWaypointsViewModelFactory> local = waypointsExportFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(3);
          waypointsExportFactoryProvider = local;
        }
        return local;
      }

      /**
       * Unscoped: each call builds a new importer on getContext() and the shared TrackRepository.
       * The first call may build the whole repository chain.
       */
      private GpxTrackImporter createGpxTrackImporter() {
        return new GpxTrackImporter(DaggerAppComponent.this.getContext(), DaggerAppComponent.this.getTrackRepository());
      }

      /**
       * Id 6 routes to createGpxTrackImporter(), so every get() gives a separate GpxTrackImporter.
       */
      private Provider<GpxTrackImporter> getGpxTrackImporterProvider() {
        Provider<GpxTrackImporter> local = gpxTrackImporterProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(6);
          gpxTrackImporterProvider = local;
        }
        return local;
      }

      /**
       * Takes six Providers. Five resolve to app-wide singletons; getLocationMetricsProvider()
       * instead gives a new LocationMetrics on each get().
       */
      private HomeViewModelFactory createHomeFactory() {
        return HomeViewModelFactoryCreator.newInstance(DaggerAppComponent.this.trackRecorderProviderGetter(),
            DaggerAppComponent.this.scheduledTrackRecorderProviderGetter(), DaggerAppComponent.this.trackRepositoryProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter(), DaggerAppComponent.this.appSettingsProviderGetter(),
            getLocationMetricsProvider());
      }

      private Provider<HomeViewModelFactory> getHomeStartFactoryProvider() {
        Provider<HomeViewModelFactory> local = homeStartFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(4);
          homeStartFactoryProvider = local;
        }
        return local;
      }

      /**
       * Receives the importer Provider, not an importer. Each get() the factory makes therefore
       * yields a new GpxTrackImporter.
       */
      private ImportGpxTrackViewModelFactory createImportGpxTrackFactory() {
        return ImportGpxTrackViewModelFactoryProvider.newInstance(getGpxTrackImporterProvider());
      }

      private Provider<ImportGpxTrackViewModelFactory> getImportTrackFactoryProvider() {
        Provider<ImportGpxTrackViewModelFactory> local = importTrackFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(5);
          importTrackFactoryProvider = local;
        }
        return local;
      }

      /**
       * Needs only AppPreferences, through SwitchingProvider id 0.
       */
      private MainViewModelFactory createMainFactory() {
        return MainViewModelFactoryProvider.createFactory(DaggerAppComponent.this.appSettingsProviderGetter());
      }

      private Provider<MainViewModelFactory> getMainViewModelFactoryProvider() {
        Provider<MainViewModelFactory> local = mainViewModelFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(7);
          mainViewModelFactoryProvider = local;
        }
        return local;
      }

      /**
       * Keyed by each ViewModel's fully qualified class name, which the Hilt factory looks up when
       * creating a ViewModel. Renaming or moving a ViewModel class requires the matching string
       * here. The 17 passed to newMapBuilder sizes the map for the 17 entries. The map is rebuilt
       * on every call, but the Providers in it are cached per activity component.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelFactoryMap() {
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(17);
        mapBuilder.put("com.belridex.tracker.presentation.main.hometab.compass.CompassViewModel", getCompassFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.export.ExportTrackViewModel", getTracksExportFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.waypointstab.export.ExportWaypointsViewModel", getWaypointsExportFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.hometab.start.HomeViewModel", getHomeStartFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.lists.imprt.ImportGpxTrackViewModel", getImportTrackFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.MainViewModel", getMainViewModelFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.hometab.settings.SettingsViewModel", getSettingsFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.details.TrackDetailsViewModel", getTrackDetailsFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.lists.TrackListsViewModel", getTrackListsFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel", getTrackMapFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsViewModel", getTrackPointsFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsViewModel", getTrackStatsFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.trackstab.lists.common.TracksViewModel", getTracksFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.waypointstab.details.WaypointMapDetailsViewModel", getWaypointDetailsFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel", getWaypointEditFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapViewModel", getWaypointMapFactoryProvider());
        mapBuilder.put("com.belridex.tracker.presentation.main.waypointstab.list.WaypointsViewModel", getWaypointListFactoryProvider());
        return mapBuilder.build();
      }

      /**
       * Id 1. LocationMetrics is not itself a map entry; it reaches ViewModels only through the
       * home and compass factories.
       */
      private Provider<LocationMetrics> getLocationMetricsProvider() {
        Provider<LocationMetrics> local = locationMetricsProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(1);
          locationMetricsProvider = local;
        }
        return local;
      }

      /**
       * Combines the activity, the Application taken from appModule and a freshly built factory
       * map into the ViewModelProvider.Factory that Hilt uses for this activity.
       */
      private ViewModelProvider.Factory createActivityViewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.this.appModule),
            getViewModelFactoryMap());
      }

      /**
       * Takes ResourceProvider, AppPreferences and UnitFormatter, all as Providers, so none is
       * built until the settings factory asks.
       */
      private SettingsViewModelFactory createSettingsFactory() {
        return SettingsViewModelFactoryCreator.newInstance(DaggerAppComponent.this.resourceProviderProviderGetter(),
            DaggerAppComponent.this.appSettingsProviderGetter(), DaggerAppComponent.this.unitFormatterProviderGetter());
      }

      private Provider<SettingsViewModelFactory> getSettingsFactoryProvider() {
        Provider<SettingsViewModelFactory> local = settingsFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(8);
          settingsFactoryProvider = local;
        }
        return local;
      }

      private TrackDetailsViewModelFactory createTrackDetailsFactory() {
        return TrackDetailsViewModelFactoryProvider.newInstance(DaggerAppComponent.this.trackRepositoryProviderGetter());
      }

      private Provider<TrackDetailsViewModelFactory> getTrackDetailsFactoryProvider() {
        Provider<TrackDetailsViewModelFactory> local = trackDetailsFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(9);
          trackDetailsFactoryProvider = local;
        }
        return local;
      }

      /**
       * Id 10 creates this factory through TrackListsViewModelFactory_Factory.newInstance() with
       * no arguments, so unlike its neighbours it has no create method.
       */
      private Provider<TrackListsViewModelFactory> getTrackListsFactoryProvider() {
        Provider<TrackListsViewModelFactory> local = trackListsFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(10);
          trackListsFactoryProvider = local;
        }
        return local;
      }

      /**
       * Track map and track stats take the same three Providers: TrackRepository, UnitFormatter
       * and ResourceProvider.
       */
      private TrackMapViewModelFactory createTrackMapFactory() {
        return TrackMapViewModelFactoryProvider.newInstance(DaggerAppComponent.this.trackRepositoryProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter(), DaggerAppComponent.this.resourceProviderProviderGetter());
      }

      private Provider<TrackMapViewModelFactory> getTrackMapFactoryProvider() {
        Provider<TrackMapViewModelFactory> local = trackMapFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(11);
          trackMapFactoryProvider = local;
        }
        return local;
      }

      /**
       * Needs only TrackRepository. TrackPointsFragment gets its TrackPointsAdapter from the
       * fragment component, not from this factory.
       */
      private TrackPointsViewModel_Factory createTrackPointsFactory() {
        return TrackPointsViewModel_Factory_Factory.newInstance(DaggerAppComponent.this.trackRepositoryProviderGetter());
      }

      private Provider<TrackPointsViewModel_Factory> getTrackPointsFactoryProvider() {
        Provider<TrackPointsViewModel_Factory> local = trackPointsFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(12);
          trackPointsFactoryProvider = local;
        }
        return local;
      }

      /**
       * Same three Providers as the track map factory.
       */
      private TrackStatsViewModelFactory createTrackStatsFactory() {
        return TrackStatsViewModelFactoryProvider.newInstance(DaggerAppComponent.this.trackRepositoryProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter(), DaggerAppComponent.this.resourceProviderProviderGetter());
      }

      private Provider<TrackStatsViewModelFactory> getTrackStatsFactoryProvider() {
        Provider<TrackStatsViewModelFactory> local = trackStatsFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(13);
          trackStatsFactoryProvider = local;
        }
        return local;
      }

      /**
       * Needs only the TrackRepository Provider.
       */
      private TracksViewModelFactory createTracksFactory() {
        return TracksViewModelFactory_Factory.newInstance(DaggerAppComponent.this.trackRepositoryProviderGetter());
      }

      private Provider<TracksViewModelFactory> getTracksFactoryProvider() {
        Provider<TracksViewModelFactory> local = tracksFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(14);
          tracksFactoryProvider = local;
        }
        return local;
      }

      /**
       * Takes WaypointRepository and UnitFormatter Providers.
       */
      private WaypointMapDetailsViewModel_Factory createWaypointDetailsFactory() {
        return WaypointMapDetailsViewModel_Factory_Factory.newInstance(DaggerAppComponent.this.waypointRepositoryProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter());
      }

      private Provider<WaypointMapDetailsViewModel_Factory> getWaypointDetailsFactoryProvider() {
        Provider<WaypointMapDetailsViewModel_Factory> local = waypointDetailsFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(15);
          waypointDetailsFactoryProvider = local;
        }
        return local;
      }

      /**
       * The only factory here given the AnalyticsLogger Provider. It also shares the
       * ManualTrackRecorder Provider with the home factory.
       */
      private WaypointViewModel_Factory createWaypointEditFactory() {
        return WaypointViewModel_Factory_Factory.newInstance(DaggerAppComponent.this.waypointRepositoryProviderGetter(),
            DaggerAppComponent.this.trackRecorderProviderGetter(), DaggerAppComponent.this.analyticsLoggerProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter());
      }

      private Provider<WaypointViewModel_Factory> getWaypointEditFactoryProvider() {
        Provider<WaypointViewModel_Factory> local = waypointEditFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(16);
          waypointEditFactoryProvider = local;
        }
        return local;
      }

      /**
       * Same two Providers as the waypoint details factory.
       */
      private WaypointsMapViewModelFactory createWaypointMapFactory() {
        return WaypointsMapViewModelFactoryProvider.provide(DaggerAppComponent.this.waypointRepositoryProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter());
      }

      private Provider<WaypointsMapViewModelFactory> getWaypointMapFactoryProvider() {
        Provider<WaypointsMapViewModelFactory> local = waypointMapFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(17);
          waypointMapFactoryProvider = local;
        }
        return local;
      }

      /**
       * Adds AppPreferences to the two Providers the other waypoint factories take.
       */
      private WaypointsListViewModelFactory createWaypointListFactory() {
        return WaypointsListViewModelFactoryProvider.provide(DaggerAppComponent.this.waypointRepositoryProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter(), DaggerAppComponent.this.appSettingsProviderGetter());
      }

      private Provider<WaypointsListViewModelFactory> getWaypointListFactoryProvider() {
        Provider<WaypointsListViewModelFactory> local = waypointListFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(18);
          waypointListFactoryProvider = local;
        }
        return local;
      }

      /**
       * On a cold process the first MainActivity injection builds singletons in this order:
       * logger, config, preferences, then the manual recorder chain, the scheduler and the
       * navigator.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        ValueFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
        MainActivityFieldSetter.injectAppConfig(instance, DaggerAppComponent.this.getAppConfig());
        MainActivityFieldSetter.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
        MainActivityFieldSetter.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
        MainActivityFieldSetter.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
        MainActivityFieldSetter.injectNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
        // A new KeyboardState on every injection; unlike the other fields, it is shared with
        // nothing else.
        MainActivityFieldSetter.injectKeyboardState(instance, new KeyboardState());
        return instance;
      }

      /**
       * Gets the same logger, navigator and both recorders as MainActivity, but no AppConfig or
       * AppPreferences fields.
       */
      private NotificationActivity injectNotificationActivity(
          NotificationActivity instance) {
        ValueFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
        NotificationInjector.injectNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
        NotificationInjector.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
        NotificationInjector.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
        return instance;
      }

      /**
       * Takes the same LocationMetrics Provider as the home factory. That Provider builds a new
       * object per get(), so the compass and home factories never obtain the same LocationMetrics.
       */
      private CompassViewModelFactory createCompassFactory() {
        return CompassViewModelFactoryCreator.newInstance(DaggerAppComponent.this.appSettingsProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter(), getLocationMetricsProvider());
      }

      private Provider<CompassViewModelFactory> getCompassFactoryProvider() {
        Provider<CompassViewModelFactory> local = compassFactoryProvider;
        if (local == null) {
          local  = new ActivityViewModelProvider<>(0);
          compassFactoryProvider = local;
        }
        return local;
      }

      /**
       * Takes AppConfig, UnitFormatter and TrackRepository Providers, mirroring the waypoint
       * export factory with the track repository in place of the waypoint one.
       */
      private ExportTrackViewModelFactory createExportTrackFactory() {
        return ExportTrackViewModelFactoryProvider.newInstance(DaggerAppComponent.this.appConfigProviderGetter(),
            DaggerAppComponent.this.unitFormatterProviderGetter(), DaggerAppComponent.this.trackRepositoryProviderGetter());
      }

      @Override
      public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
      }

      /**
       * Calls createActivityViewModelFactory() on every call, so each call builds a new map and
       * factory. Collections.singleton wraps the factory in an immutable one-element set.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.singleton(createActivityViewModelFactory());
      }

      /**
       * Returns a new builder on every call. A View must be supplied before build().
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
      }

      @Override
      public void inject(NotificationActivity notificationActivity) {
        injectNotificationActivity(notificationActivity);
      }

      /**
       * Returns a new builder on every call. A Fragment must be supplied before build().
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      // Resolves an activity-scoped binding by its id.
      private final class ActivityViewModelProvider<T> implements Provider<T> {
        private final int id;

        ActivityViewModelProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Worked case: getHomeStartFactoryProvider() stores id 4, and each get() lands on case 4
          // and calls createHomeFactory(), returning a new HomeViewModelFactory. Ids 0 to 18 are
          // each created by exactly one getter in this class. An id outside that range throws
          // AssertionError.
          switch (id) {
            case 0: // CompassViewModelFactory
            return (T) createCompassFactory();

            case 1: // LocationMetrics
            return (T) new LocationMetrics();

            case 2: // ExportTrackViewModelFactory
            return (T) createExportTrackFactory();

            case 3: // ExportWaypointsViewModelFactory
            return (T) createExportWaypointsFactory();

            case 4: // HomeViewModelFactory
            return (T) createHomeFactory();

            case 5: // ImportGpxTrackViewModelFactory
            return (T) createImportGpxTrackFactory();

            case 6: // GpxTrackImporter
            return (T) createGpxTrackImporter();

            case 7: // MainViewModelFactory
            return (T) createMainFactory();

            case 8: // SettingsViewModelFactory
            return (T) createSettingsFactory();

            case 9: // TrackDetailsViewModelFactory
            return (T) createTrackDetailsFactory();

            case 10: // TrackListsViewModelFactory
            return (T) TrackListsViewModelFactory_Factory.newInstance();

            case 11: // TrackMapViewModelFactory
            return (T) createTrackMapFactory();

            case 12: // TrackPointsViewModelFactory
            return (T) createTrackPointsFactory();

            case 13: // TrackStatsViewModelFactory
            return (T) createTrackStatsFactory();

            case 14: // TracksViewModelFactory
            return (T) createTracksFactory();

            case 15: // WaypointMapDetailsViewModelFactory
            return (T) createWaypointDetailsFactory();

            case 16: // WaypointViewModelFactory
            return (T) createWaypointEditFactory();

            case 17: // WaypointsMapViewModelFactory
            return (T) createWaypointMapFactory();

            case 18: // WaypointsViewModelFactory
            return (T) createWaypointListFactory();

            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Injects only SummaryDetailsView, giving it the app-wide UnitFormatter.
       */
      private final class ViewComponentImpl extends TrackDetailsComponent {
        private ViewComponentImpl(View view) {
        }

        private SummaryDetailsView injectSummaryDetailsView(SummaryDetailsView instance) {
          SummaryDetailsViewMembersInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          return instance;
        }

        @Override
        public void inject(SummaryDetailsView summaryDetailsView) {
          injectSummaryDetailsView(summaryDetailsView);
        }
      }

      /**
       * The View is required. A null view throws NullPointerException in view(); one never set
       * makes build() throw IllegalStateException.
       */
      private final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewComponentBuilderImpl view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public TrackDetailsComponent build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewComponentImpl(view);
        }
      }

      /**
       * The fragment is used only for the fragment ViewModel factory. The injection methods take
       * singletons from DaggerAppComponent.this and build unscoped objects fresh on each call.
       */
      private final class FragmentComponentImpl extends TabsComponent {
        private final Fragment fragment;

        private FragmentComponentImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Reuses the enclosing activity component's getViewModelFactoryMap(), so the fragment and
         * activity factories draw on the same cached Providers.
         */
        private ViewModelProvider.Factory createFragmentViewModelFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.this.appModule),
              ActivityComponentImpl.this.getViewModelFactoryMap());
        }

        /**
         * A new repository per call, on the application context taken straight from appModule.
         */
        private QuickHelpRepository createQuickHelpRepository() {
          return new QuickHelpRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerAppComponent.this.appModule));
        }

        /**
         * A new factory and repository for every QuickHelpDialogFragment injection, sharing only
         * AppPreferences.
         */
        private QuickHelpViewModelFactory createQuickHelpViewModelFactory() {
          return new QuickHelpViewModelFactory(createQuickHelpRepository(), DaggerAppComponent.this.getAppSettings());
        }

        /**
         * A new adapter for every TrackPointsFragment injection, built on the shared
         * UnitFormatter.
         */
        private TrackPointsAdapter createTrackPointsAdapter() {
          return new TrackPointsAdapter(DaggerAppComponent.this.getUnitFormatter());
        }

        /**
         * Sets only AppConfig.
         */
        private AboutDialogFragment injectAboutDialogFragment(AboutDialogFragment instance) {
          TrackerInjector.injectAppConfig(instance, DaggerAppComponent.this.getAppConfig());
          return instance;
        }

        /**
         * The logger goes through SettingsFieldInjector here, as in most tab fragments. The other
         * fields are the shared preferences, VibrationHelper and both trackers.
         */
        private CompassFragment injectCompassFragment2(CompassFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          CompassFieldInjector.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
          CompassFieldInjector.injectAppUtils(instance, DaggerAppComponent.this.getVibrationHelper());
          CompassFieldInjector.injectOrientationService(instance, DaggerAppComponent.this.getOrientationTracker());
          CompassFieldInjector.injectLocationService(instance, DaggerAppComponent.this.getLocationTracker());
          return instance;
        }

        /**
         * Receives both AppDatabase and TrackRepository. The repository is built on that same
         * database object, so direct database work and repository calls act on one database.
         */
        private EditTrackDialog injectEditTrackDialog(EditTrackDialog instance) {
          ProfileFragmentFieldSetter.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
          ProfileFragmentFieldSetter.injectAppDatabase(instance, DaggerAppComponent.this.getAppDatabase());
          ProfileFragmentFieldSetter.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
          ProfileFragmentFieldSetter.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
          ProfileFragmentFieldSetter.injectTrackRepository(instance, DaggerAppComponent.this.getTrackRepository());
          return instance;
        }

        /**
         * Sets only the analytics logger.
         */
        private ExportTrackFragment injectExportTrackFragment(ExportTrackFragment instance) {
          ExportMembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          return instance;
        }

        /**
         * Sets only the analytics logger.
         */
        private ExportWaypointsProgressFragment injectExportWaypointsProgressFragment(ExportWaypointsProgressFragment instance) {
          ExportFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          return instance;
        }

        /**
         * Sets only the analytics logger.
         */
        private FeedbackDialogFragment injectFeedbackDialogFragment(FeedbackDialogFragment instance) {
          RecordingFragmentFieldSetter.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          return instance;
        }

        /**
         * Sets ten fields, more than any other fragment here. On a cold process this one injection
         * can build most app singletons, including both recorders and the database. TrackIdStore
         * is set through injectTrackRecorderSession.
         */
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          HomeFieldInjector.injectAppNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          HomeFieldInjector.injectLocationService(instance, DaggerAppComponent.this.getLocationTracker());
          HomeFieldInjector.injectOrientationService(instance, DaggerAppComponent.this.getOrientationTracker());
          HomeFieldInjector.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
          HomeFieldInjector.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
          HomeFieldInjector.injectTrackRecorderSession(instance, DaggerAppComponent.this.getTrackIdStore());
          HomeFieldInjector.injectAppDatabase(instance, DaggerAppComponent.this.getAppDatabase());
          HomeFieldInjector.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
          HomeFieldInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          return instance;
        }

        /**
         * The importer comes from createGpxTrackImporter() directly. This fragment's importer is
         * therefore a separate object from any that the ImportGpxTrackViewModel factory obtains
         * through id 6.
         */
        private TrackImportDialogFragment injectTrackImportDialogFragment(TrackImportDialogFragment instance) {
          ImportFragmentFieldInjector.injectAppConfig(instance, DaggerAppComponent.this.getAppConfig());
          ImportFragmentFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          ImportFragmentFieldInjector.injectDataStore(instance, DaggerAppComponent.this.getTrackRepository());
          ImportFragmentFieldInjector.injectDataManager(instance, ActivityComponentImpl.this.createGpxTrackImporter());
          return instance;
        }

        /**
         * Gets the logger and the shared UnitFormatter.
         */
        private GpxImportDialogFragment injectGpxImportDialogFragment(GpxImportDialogFragment instance) {
          ImportDialogFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          ImportDialogFieldInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          return instance;
        }

        /**
         * Receives WaypointRepository directly, along with preferences, config and the logger.
         */
        private ImportWaypointsDialog injectImportWaypointsDialog2(ImportWaypointsDialog instance) {
          FragmentInjectorFields.injectSettings(instance, DaggerAppComponent.this.getAppSettings());
          FragmentInjectorFields.injectAppConfig(instance, DaggerAppComponent.this.getAppConfig());
          FragmentInjectorFields.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          FragmentInjectorFields.injectWaypointRepository(instance, DaggerAppComponent.this.getWaypointRepository());
          return instance;
        }

        /**
         * The recorded, scheduled and imported track-list fragments get the same seven fields
         * through the same injectors. Keep the three methods in step when those dependencies
         * change.
         */
        private RecordedTracksFragment injectRecordedTracksFragment(RecordedTracksFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          TracksMembersInjector.injectNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          TracksMembersInjector.injectPreferences(instance, DaggerAppComponent.this.getAppSettings());
          TracksMembersInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          TracksMembersInjector.injectTrackRepository(instance, DaggerAppComponent.this.getTrackRepository());
          TracksMembersInjector.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
          TracksMembersInjector.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
          return instance;
        }

        /**
         * Besides TrackMapFragment, the only fragment given ResourceProvider directly. It also
         * holds the shared scheduler.
         */
        private TrackScheduleDialog injectTrackScheduleDialog(TrackScheduleDialog instance) {
          MapFragmentFieldSetter.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
          MapFragmentFieldSetter.injectResourceProvider(instance, DaggerAppComponent.this.getResourceProvider());
          MapFragmentFieldSetter.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
          MapFragmentFieldSetter.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          return instance;
        }

        private QuickHelpDialogFragment injectQuickHelpDialogFragment(QuickHelpDialogFragment instance) {
          TrackerFieldInjector.injectQuickHelpViewModelFactory(instance, createQuickHelpViewModelFactory());
          return instance;
        }

        /**
         * Receives AppDatabase directly rather than a repository, plus logger and config.
         */
        private BackupDialogFragment injectBackupDialogFragment(BackupDialogFragment instance) {
          FragmentFieldInjector.injectAppDatabase(instance, DaggerAppComponent.this.getAppDatabase());
          FragmentFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          FragmentFieldInjector.injectAppConfig(instance, DaggerAppComponent.this.getAppConfig());
          return instance;
        }

        /**
         * Identical to injectRecordedTracksFragment.
         */
        private ScheduledTracksFragment injectScheduledTracksFragment(ScheduledTracksFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          TracksMembersInjector.injectNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          TracksMembersInjector.injectPreferences(instance, DaggerAppComponent.this.getAppSettings());
          TracksMembersInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          TracksMembersInjector.injectTrackRepository(instance, DaggerAppComponent.this.getTrackRepository());
          TracksMembersInjector.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
          TracksMembersInjector.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
          return instance;
        }

        /**
         * Sets only the analytics logger.
         */
        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          return instance;
        }

        /**
         * Gets preferences, formatter and TrackRepository through SummaryDetailsMembersInjector.
         */
        private TrackChartFragment injectTrackChartFragment(TrackChartFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          SummaryDetailsMembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.getAppSettings());
          SummaryDetailsMembersInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          SummaryDetailsMembersInjector.injectTrackRepository(instance, DaggerAppComponent.this.getTrackRepository());
          return instance;
        }

        /**
         * Sets only the logger and the navigator.
         */
        private TrackDetailsFragment injectTrackDetailsFragment(TrackDetailsFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          DetailsMembersInjector.injectAppNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          return instance;
        }

        /**
         * Identical to injectRecordedTracksFragment.
         */
        private ImportedTracksFragment injectImportedTracksFragment(ImportedTracksFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          TracksMembersInjector.injectNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          TracksMembersInjector.injectPreferences(instance, DaggerAppComponent.this.getAppSettings());
          TracksMembersInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          TracksMembersInjector.injectTrackRepository(instance, DaggerAppComponent.this.getTrackRepository());
          TracksMembersInjector.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
          TracksMembersInjector.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
          return instance;
        }

        /**
         * Sets only the logger and the navigator.
         */
        private TrackTabsFragment injectTrackTabsFragment(TrackTabsFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          TrackListsMembersInjector.injectAppNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          return instance;
        }

        /**
         * Nine fields, including both recorders, LocationTracker and TrackRepository. A cold first
         * injection builds every chain those depend on.
         */
        private TrackMapFragment injectTrackMapFragment(TrackMapFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          TrackMapFieldInjector.injectNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          TrackMapFieldInjector.injectAppUtils(instance, DaggerAppComponent.this.getVibrationHelper());
          TrackMapFieldInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          TrackMapFieldInjector.injectLocationService(instance, DaggerAppComponent.this.getLocationTracker());
          TrackMapFieldInjector.injectTrackRecorder(instance, DaggerAppComponent.this.getTrackRecorder());
          TrackMapFieldInjector.injectTrackRepository(instance, DaggerAppComponent.this.getTrackRepository());
          TrackMapFieldInjector.injectResourceProvider(instance, DaggerAppComponent.this.getResourceProvider());
          TrackMapFieldInjector.injectScheduledTrackRecorder(instance, DaggerAppComponent.this.getScheduledTrackRecorder());
          return instance;
        }

        /**
         * The adapter comes from createTrackPointsAdapter(), so each injection gets its own.
         */
        private TrackPointsFragment injectTrackPointsFragment(TrackPointsFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          TrackPointsFieldInjector.injectTrackPointsAdapter(instance, createTrackPointsAdapter());
          TrackPointsFieldInjector.injectNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          return instance;
        }

        /**
         * Sets the same preferences, formatter and repository as TrackChartFragment, through
         * TrackStatsMembersInjector.
         */
        private TrackStatsFragment injectTrackStatsFragment(TrackStatsFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          TrackStatsMembersInjector.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
          TrackStatsMembersInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          TrackStatsMembersInjector.injectTrackRepository(instance, DaggerAppComponent.this.getTrackRepository());
          return instance;
        }

        /**
         * Sets no analytics logger. It gets CrashReporter and AppPreferences instead.
         */
        private EditWaypointDialogFragment injectEditWaypointDialogFragment(EditWaypointDialogFragment instance) {
          WaypointEditFieldInjector.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
          WaypointEditFieldInjector.injectCrashReportManager(instance, DaggerAppComponent.this.getCrashReporter());
          return instance;
        }

        /**
         * Gets both trackers, VibrationHelper, the formatter and the navigator.
         */
        private WaypointDetailsFragment injectWaypointDetailsFragment(WaypointDetailsFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          WaypointDetailsFieldInjector.injectAppNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          WaypointDetailsFieldInjector.injectAppUtils(instance, DaggerAppComponent.this.getVibrationHelper());
          WaypointDetailsFieldInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          WaypointDetailsFieldInjector.injectLocationService(instance, DaggerAppComponent.this.getLocationTracker());
          WaypointDetailsFieldInjector.injectOrientationService(instance, DaggerAppComponent.this.getOrientationTracker());
          return instance;
        }

        /**
         * Gets both trackers but not VibrationHelper, unlike the details and map fragments.
         */
        private WaypointsListFragment injectWaypointsListFragment(WaypointsListFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          WaypointsListFieldInjector.injectAppNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          WaypointsListFieldInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          WaypointsListFieldInjector.injectOrientationService(instance, DaggerAppComponent.this.getOrientationTracker());
          WaypointsListFieldInjector.injectLocationService(instance, DaggerAppComponent.this.getLocationTracker());
          return instance;
        }

        /**
         * Seven fields: the waypoint-details set plus AppPreferences.
         */
        private WaypointsMapFragment injectWaypointsMapFragment(WaypointsMapFragment instance) {
          SettingsFieldInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.getAnalyticsLogger());
          WaypointsMapFieldInjector.injectAppNavigator(instance, DaggerAppComponent.this.getDialogNavigator());
          WaypointsMapFieldInjector.injectAppUtils(instance, DaggerAppComponent.this.getVibrationHelper());
          WaypointsMapFieldInjector.injectLocationService(instance, DaggerAppComponent.this.getLocationTracker());
          WaypointsMapFieldInjector.injectOrientationService(instance, DaggerAppComponent.this.getOrientationTracker());
          WaypointsMapFieldInjector.injectFormatter(instance, DaggerAppComponent.this.getUnitFormatter());
          WaypointsMapFieldInjector.injectAppSettings(instance, DaggerAppComponent.this.getAppSettings());
          return instance;
        }

        /**
         * The public methods below implement TabsComponent, so their names (inject,
         * injectFragment, injectHomeFragment and so on) follow that type's declarations. Each one
         * delegates to its matching private method.
         */
        @Override
        public void inject(WaypointsMapFragment waypointsMapFragment) {
          injectWaypointsMapFragment(waypointsMapFragment);
        }

        @Override
        public void inject(ScheduledTracksFragment scheduledTracksFragment) {
          injectScheduledTracksFragment(scheduledTracksFragment);
        }

        /**
         * The private helper carries a 2 suffix because a private injectHomeFragment(HomeFragment)
         * would have the same signature as this override.
         */
        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
          injectHomeFragment2(homeFragment);
        }

        @Override
        public void inject(BackupDialogFragment backupDialogFragment) {
          injectBackupDialogFragment(backupDialogFragment);
        }

        @Override
        public void injectFragment(FeedbackDialogFragment feedbackDialogFragment) {
          injectFeedbackDialogFragment(feedbackDialogFragment);
        }

        @Override
        public void inject(TrackMapFragment trackMapFragment) {
          injectTrackMapFragment(trackMapFragment);
        }

        @Override
        public void inject(ExportTrackFragment exportTrackFragment) {
          injectExportTrackFragment(exportTrackFragment);
        }

        @Override
        public void inject(WaypointDetailsFragment waypointDetailsFragment) {
          injectWaypointDetailsFragment(waypointDetailsFragment);
        }

        @Override
        public void inject(ExportWaypointsProgressFragment exportWaypointsFragment) {
          injectExportWaypointsProgressFragment(exportWaypointsFragment);
        }

        @Override
        public void injectCompassFragment(CompassFragment compassFragment) {
          injectCompassFragment2(compassFragment);
        }

        @Override
        public void injectFragment(EditTrackDialog editTrackDialog) {
          injectEditTrackDialog(editTrackDialog);
        }

        @Override
        public void inject(WaypointsListFragment waypointsFragment) {
          injectWaypointsListFragment(waypointsFragment);
        }

        @Override
        public void injectFragment(TrackScheduleDialog trackScheduleDialog) {
          injectTrackScheduleDialog(trackScheduleDialog);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentComponentBuilderImpl();
        }

        @Override
        public void inject(TrackChartFragment trackChartFragment) {
          injectTrackChartFragment(trackChartFragment);
        }

        @Override
        public void inject(ImportedTracksFragment importedTracksFragment) {
          injectImportedTracksFragment(importedTracksFragment);
        }

        @Override
        public void inject(TrackDetailsFragment trackDetailsFragment) {
          injectTrackDetailsFragment(trackDetailsFragment);
        }

        @Override
        public void injectImportWaypointsDialog(ImportWaypointsDialog importWaypointsDialog) {
          injectImportWaypointsDialog2(importWaypointsDialog);
        }

        @Override
        public void inject(AboutDialogFragment aboutDialogFragment) {
          injectAboutDialogFragment(aboutDialogFragment);
        }

        @Override
        public void inject(RecordedTracksFragment recordedTracksFragment) {
          injectRecordedTracksFragment(recordedTracksFragment);
        }

        @Override
        public void injectFragment(TrackPointsFragment trackPointsFragment) {
          injectTrackPointsFragment(trackPointsFragment);
        }

        @Override
        public void inject(EditWaypointDialogFragment editWaypointFragment) {
          injectEditWaypointDialogFragment(editWaypointFragment);
        }

        /**
         * Rebuilds the factory and its map on each call and wraps it in an immutable singleton
         * set.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.singleton(createFragmentViewModelFactory());
        }

        @Override
        public void inject(TrackTabsFragment trackTabsFragment) {
          injectTrackTabsFragment(trackTabsFragment);
        }

        @Override
        public void inject(GpxImportDialogFragment gpxImportDialogFragment) {
          injectGpxImportDialogFragment(gpxImportDialogFragment);
        }

        @Override
        public void inject(TrackImportDialogFragment trackImportDialogFragment) {
          injectTrackImportDialogFragment(trackImportDialogFragment);
        }

        @Override
        public void inject(QuickHelpDialogFragment quickHelpDialogFragment) {
          injectQuickHelpDialogFragment(quickHelpDialogFragment);
        }

        @Override
        public void inject(TrackStatsFragment trackStatsFragment) {
          injectTrackStatsFragment(trackStatsFragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
          injectSettingsFragment2(settingsFragment);
        }

        /**
         * This dialog receives no fields from this component.
         */
        @Override
        public void inject(FilenameDialogFragment filenameDialogFragment) {
        }

        /**
         * This dialog receives no fields from this component.
         */
        @Override
        public void inject(ExportTrackDialogFragment exportTrackDialogFragment) {
        }

        /**
         * One per view built within a fragment; it has no bindings of its own.
         */
        private final class ViewWithFragmentComponentImpl extends ComponentBase {
          private ViewWithFragmentComponentImpl(View view) {
          }
        }

        /**
         * The View is required, with the same null checks as the other builders.
         */
        private final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
          private View view;

          @Override
          public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public ComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(view);
          }
        }
      }

      /**
       * The Fragment is required. A null fragment throws NullPointerException in fragment(); one
       * never set makes build() throw IllegalStateException.
       */
      private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public TabsComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }
    }
  }
}

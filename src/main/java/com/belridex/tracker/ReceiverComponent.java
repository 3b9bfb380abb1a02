package com.belridex.tracker;

import com.belridex.tracker.app.receivers.BootCompletedInjector;
import com.belridex.tracker.app.receivers.StopSchedulerInjector;
import com.belridex.tracker.app.receivers.TrackRecorderInjector;
import com.belridex.tracker.di.WorkerInjector;

/**
 * The only component shown that implements AppInjector, which BaseApplication.onCreate requires of
 * the object returned by j().
 */
public abstract class ReceiverComponent implements AppInjector,
        WorkerInjector,
        BootCompletedInjector,
        StopSchedulerInjector,
        TrackRecorderInjector,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}

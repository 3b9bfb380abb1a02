/*
 * Abstract application-level component type. It carries inject(App) from AppInjector, the
 * injectors for the boot, stop-scheduler and track-recorder receivers, and the WorkerInjector
 * methods. It also carries Hilt's entry points for building activity-retained and service
 * components. The three inject...Worker overrides each forward to the matching abstract inject
 * overload, so a subclass supplies only those overloads.
 */
package com.belridex.tracker;

import com.belridex.tracker.app.receivers.BootCompletedInjector;
import com.belridex.tracker.app.receivers.StopSchedulerInjector;
import com.belridex.tracker.app.receivers.TrackRecorderInjector;
import com.belridex.tracker.app.recorder.workers.LocationRequestWorker;
import com.belridex.tracker.app.recorder.workers.TimeLimitCheckWorker;
import com.belridex.tracker.app.recorder.workers.TimeUpdateWorker;
import com.belridex.tracker.di.WorkerInjector;

/**
 * The only component shown that implements AppInjector, which BaseApplication.onCreate requires of
 * the object returned by generatedComponent().
 */
public abstract class ReceiverComponent implements AppInjector,
        WorkerInjector,
        BootCompletedInjector,
        StopSchedulerInjector,
        TrackRecorderInjector,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    // The workers call App.appComponent.inject(this); WorkerInjector's methods lead to the same.
    public abstract void inject(LocationRequestWorker worker);

    /**
     * Java picks the overload from the argument's static type, so injectTimeLimitCheckWorker lands
     * here.
     */
    public abstract void inject(TimeLimitCheckWorker worker);

    public abstract void inject(TimeUpdateWorker worker);

    /**
     * These forwarding methods are final, so a subclass cannot make a WorkerInjector method bypass
     * the abstract inject overloads.
     */
    @Override
    public final void injectLocationRequestWorker(LocationRequestWorker worker) {
        inject(worker);
    }

    @Override
    public final void injectTimeLimitCheckWorker(TimeLimitCheckWorker worker) {
        inject(worker);
    }

    @Override
    public final void injectTimeUpdateWorker(TimeUpdateWorker worker) {
        inject(worker);
    }
}

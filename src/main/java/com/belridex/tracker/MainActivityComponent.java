/*
 * Abstract activity-level component type joining MainActivityInjector and NotificationComponent
 * with Hilt's ActivityComponent. It also carries the entry points for default ViewModel factories
 * and for building fragment and view components, and declares no members of its own.
 */
package com.belridex.tracker;

import com.belridex.tracker.presentation.main.MainActivityInjector;
import com.belridex.tracker.presentation.notification.NotificationComponent;

public abstract class MainActivityComponent implements
        MainActivityInjector,
        NotificationComponent,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}

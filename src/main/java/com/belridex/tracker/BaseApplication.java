package com.belridex.tracker;

import android.app.Application;

/**
 * Base class for the application that creates the dependency
 * injection component and injects the application with it.
 */
public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Component creation sits inside get(), so it does not run while this field is initialized.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager component = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().appModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponent() {
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The object from generatedComponent() must implement AppInjector, or this cast throws ClassCastException
        // at startup.
        AppInjector injector = (AppInjector) generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // The running subclass must be App, or this cast fails. Injection runs before
        // super.onCreate().
        injector.inject((App) this);
        super.onCreate();
    }

}

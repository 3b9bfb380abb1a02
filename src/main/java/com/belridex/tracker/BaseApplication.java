package com.belridex.tracker;

import android.app.Application;

/**
 * Base class for the application that creates the dependency
 * injection component and injects the application with it.
 */
public abstract class BaseApplication extends Application implements g.a.c.b {
    /**
     * Component creation sits inside get(), so it does not run while this field is initialized.
     */
    private final g.a.b.b.c.c component = new g.a.b.b.c.c(new g.a.b.b.c.e_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().setAppModule(new g.a.b.b.d.a(BaseApplication.this)).build();
        }
    });

    public final g.a.b.b.c.c getComponent() {
        return component;
    }

    @Override
    public final Object j() {
        return getComponent().j();
    }

    @Override
    public void onCreate() {
        // The object from j() must implement AppInjector, or this cast throws ClassCastException
        // at startup.
        AppInjector injector = (AppInjector) j();
        g.a.c.d_2.a(this);
        // The running subclass must be App, or this cast fails. Injection runs before
        // super.onCreate().
        injector.inject((App) this);
        super.onCreate();
    }

}

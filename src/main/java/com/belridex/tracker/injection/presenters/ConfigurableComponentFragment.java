package com.belridex.tracker.injection.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseDialog;

import g.a.b.b.c.f_2;

public abstract class ConfigurableComponentFragment
        extends BaseDialog
        implements g.a.c.b {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // Null wrapper marks the fragment as not yet injected; whichever attach callback runs
        // first injects, the other skips.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.K(), this);
            // The wrapper is set before this call, so a second attach callback does not inject
            // twice.
            injectMembers();
        }
    }

    @Override
    public Context K() {
        // Null until an attach callback has run injectIfNeeded.
        return contextWrapper;
    }

    @Override
    public g0.b L() {
        // Prefer the Hilt view model factory, fall back to the default one.
        g0.b factory = g.a.b.b.b.a.c(this);
        if (factory != null) {
            return factory;
        }
        return super.L();
    }

    @Override
    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.L0(savedInstanceState);

        return LayoutInflater.from(
                f_2.c(localInflater, this));
    }

    // Returns the generated component held by the component manager.
    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: once the volatile field is set, callers return it without taking
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new componentManager to be used in the lazy getter for {@link
     * ConfigurableComponentFragment#getComponentManager}. Override this method to construct a different one.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Injected dagger fields for the subclass will be initialized from the generated implementation
     * that can be accessed from the provided Hilt entry point. This method is called once the
     * context for this Fragment has been attached to this Fragment's parent.
     */
    protected void injectMembers() {
        // Fails with ClassCastException if the component does not implement PresenterInjector.
        PresenterInjector injector = (PresenterInjector) j();

        g.a.c.d_2.a(this);
        // This cast fails for any subclass other than BackupDialogFragment.
        injector.inject((BackupDialogFragment) this);
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // The check passes on the first attach or when the same activity attaches again; another
        // activity fails it.
        g.a.c.c.d(
                contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
    }

    @Override
    public void z0(Context context) {
        super.z0(context);

        injectIfNeeded();
    }
}

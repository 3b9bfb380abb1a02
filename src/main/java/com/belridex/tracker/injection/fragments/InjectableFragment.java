package com.belridex.tracker.injection.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseDialog;

import g.a.b.b.c.f_2;

public abstract class InjectableFragment
        extends BaseDialog
        implements g.a.c.b {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // A null wrapper means injection has not run yet; both attach callbacks call this, and
        // only the first injects.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.K(), this);
            // Runs after the wrapper is assigned, so the second attach callback finds it set and
            // skips injecting again.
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
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists.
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
     * InjectableFragment#getComponentManager}. Override this method to construct a different one.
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
        // Fails with ClassCastException if the component does not implement FragmentInjector.
        FragmentInjector injector = (FragmentInjector) j();

        g.a.c.d_2.a(this);
        // This cast fails for any subclass other than AboutDialogFragment.
        injector.inject((AboutDialogFragment) this);
    }

    @Override
    public void y0(Activity activity) {
        super.y0(activity);

        // The first attach, or a repeat attach to the same activity, passes; a different activity
        // fails with this message.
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

/*
 * Attaches a Hilt fragment component to ImportWaypointsDialog. The first onAttach wraps the host
 * context and calls inject, which gets the component from a lazily built FragmentComponentManager
 * and passes this dialog to FragmentInjector. After that, getContext and inflated layouts use the
 * wrapper, and view models come from Hilt's fragment factory whenever it returns one.
 */
package com.belridex.tracker.presentation.main.fragmentinjection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BaseDialog implements GeneratedComponentManager<Object> {

    // ContextWrapper for this Fragment.
    private ContextWrapper componentContext;
    // Lazily created manager of this Fragment's component.
    private volatile FragmentComponentManager componentManager;
    // Used to ensure thread-safe creation of componentManager.
    private final Object componentLock = new Object();

    /**
     * The null check lets repeated attach calls run injection only once per instance, because once
     * componentContext is set both steps are skipped.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is stored before inject runs, so getContext already returns it while
            // fields are being injected.
            inject();
        }
    }

    /**
     * Returns null until the first onAttach has reached initContext; after that it returns the
     * wrapper, not the raw host context.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (hiltFactory != null) {
            return hiltFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Returns the generated component used to inject into {@code this}.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager that manages the component.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
     * Creates an instance of {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment.
     */
    protected void inject() {
        // Throws ClassCastException if the component does not implement FragmentInjector or if
        // this instance is not an ImportWaypointsDialog.
        FragmentInjector injector = ((FragmentInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        injector.injectImportWaypointsDialog((ImportWaypointsDialog) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapped context must belong to the activity this Fragment is attached to.
        ContextWrapper componentContext = this.componentContext;
        // On a repeat attach, the activity behind the stored wrapper must be the one now
        // attaching, or checkState fails with this message. initContext then does nothing, because
        // the wrapper is already set.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }
}

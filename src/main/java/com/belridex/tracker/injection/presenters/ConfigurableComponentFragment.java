package com.belridex.tracker.injection.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ConfigurableComponentFragment
        extends BaseDialog
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // Null wrapper marks the fragment as not yet injected; whichever attach callback runs
        // first injects, the other skips.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is set before this call, so a second attach callback does not inject
            // twice.
            injectMembers();
        }
    }

    @Override
    public Context getContext() {
        // Null until an attach callback has run injectIfNeeded.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefer the Hilt view model factory, fall back to the default one.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);

        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    // Returns the generated component held by the component manager.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injected dagger fields for the subclass will be initialized from the generated implementation
     * that can be accessed from the provided Hilt entry point. This method is called once the
     * context for this Fragment has been attached to this Fragment's parent.
     */
    protected void injectMembers() {
        // Fails with ClassCastException if the component does not implement PresenterInjector.
        PresenterInjector injector = (PresenterInjector) generatedComponent();

        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // This cast fails for any subclass other than BackupDialogFragment.
        injector.inject((BackupDialogFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The check passes on the first attach or when the same activity attaches again; another
        // activity fails it.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectIfNeeded();
    }
}

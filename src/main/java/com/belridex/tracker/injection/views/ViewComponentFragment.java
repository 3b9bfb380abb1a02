package com.belridex.tracker.injection.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ViewComponentFragment
        extends BaseDialog
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // A null wrapper means injection has not run; whichever attach callback comes first
        // injects, the other skips.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Called after the wrapper is set, so a repeated attach callback cannot inject a
            // second time.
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
        // Double-checked locking: the volatile field makes later reads lock-free once the manager
        // is created.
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
     * ViewComponentFragment#getComponentManager}. Override this method to construct a different one.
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
        // Fails with ClassCastException if the component does not implement ViewInjector.
        ViewInjector injector = (ViewInjector) generatedComponent();

        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // This cast fails for any subclass other than QuickHelpDialogFragment.
        injector.inject((QuickHelpDialogFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes on the first attach or a repeat attach to the same activity; a different activity
        // fails it.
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

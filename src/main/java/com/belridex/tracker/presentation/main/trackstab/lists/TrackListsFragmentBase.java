/*
 * Connects a fragment to Hilt dependency injection. On the first onAttach, it wraps the host
 * context and injects fields through TrackListsEntryPoint. Control runs from onAttach to
 * initContextWrapper, then injectFragment, then generatedComponent, then getComponentManager. The
 * contextWrapper field makes injection happen only once. The concrete subclass must be a
 * TrackTabsFragment, or the cast in injectFragment throws.
 */
package com.belridex.tracker.presentation.main.trackstab.lists;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class TrackListsFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext() because this class's getContext() still returns null here.
      // Assigning the wrapper before injecting makes later attach calls no-ops.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public Context getContext() {
    // Null until onAttach has run initContextWrapper.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    return factory == null ? super.getDefaultViewModelProviderFactory() : factory;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the base class inflater so that views inflated for this fragment see a context bound
    // to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Uses double-checked locking. The volatile field lets callers skip the lock once it is set,
    // and the inner check limits createComponentManager to one call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    TrackListsEntryPoint trackListsEntryPoint = (TrackListsEntryPoint) generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    trackListsEntryPoint.inject((TrackTabsFragment) this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes only when no wrapper exists yet or FragmentComponentManager.d of the wrapper is this same activity
    // instance.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // On a repeat attach to the same activity, the wrapper is already set, so fields are not
    // injected again.
    initContextWrapper();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads end here. Whichever runs first injects, and the null guard turns the
    // other into a no-op.
    initContextWrapper();
  }
}

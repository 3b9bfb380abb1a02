/*
 * Base fragment that hooks a TrackMapFragment into Hilt. The first attach wraps the host context
 * with a component-aware wrapper and injects the subclass through the component cast to
 * TrackMapFragmentInjector. The component manager is built lazily under a lock and shared by every
 * generatedComponent call. getContext, the layout inflater and the default ViewModel factory all
 * route through Hilt's fragment machinery, with a fallback to the superclass factory.
 */
package com.belridex.tracker.presentation.main.trackstab.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TrackMapFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; once set it blocks a second injection.
   */
  private ContextWrapper contextWrapper;

  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation below hands other threads a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Wraps the host context once and injects the fragment on first attach.
  private void ensureInjected() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  /**
   * Treats this as TrackMapFragment, so the concrete subclass has to be that class.
   */
  protected void inject() {
    ((TrackMapFragmentInjector) generatedComponent()).inject(UnsafeCasts.<TrackMapFragment>unsafeCast(this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On a repeat attach the wrapper's activity must match the one now attaching, or the check
    // fails with the message shown.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureInjected();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureInjected();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context so views inflated here can reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since only ensureInjected assigns the wrapper.
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Hilt's factory is used when non-null; otherwise the superclass default applies.
    if (defaultFactory != null)
      return defaultFactory; 
    return super.getDefaultViewModelProviderFactory();
  }

  public final FragmentComponentManager componentManager() {
    // The outer null check avoids locking on later calls; the inner one stops two threads from
    // both creating a manager.
    if (componentManager == null)
      synchronized (componentLock) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }  
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}

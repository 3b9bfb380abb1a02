package com.belridex.tracker.presentation.main.scheduler;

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

public abstract class MapFragmentBase extends BaseDialog implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. Its non-null value marks injection as done and is what getContext()
   * returns.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Called from both onAttach overloads. Because of the null guard, injectMembers runs only once.
   */
  private void injectOnce() {
    if (contextWrapper == null) {
      // Assigned before injecting, so getContext() is non-null while injection runs.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectMembers();
    }
  }

  protected void injectMembers() {
    MapFragmentInjector injector = (MapFragmentInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.injectFragment((TrackScheduleDialog) this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // On a later attach, the stored wrapper's activity must be the same activity. Otherwise
    // checkState receives false along with the message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Null until the first attach has run.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultProviderFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultProviderFactory != null) {
      return defaultProviderFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}

/*
 * Adds Hilt injection to a BaseConfirmDialog whose concrete class must be EditTrackDialog. Either
 * onAttach overload calls injectOnce, which on the first attach stores a Hilt context wrapper and
 * injects through a lazily built FragmentComponentManager. That wrapper then serves as
 * getContext() and as the marker that blocks re-injection; inflaters and the default ViewModel
 * factory also go through Hilt.
 */
package com.belridex.tracker.presentation.main.editTrack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseConfirmDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ProfileFragmentBase extends BaseConfirmDialog
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. It doubles as the injected-once flag and is returned by getContext().
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The volatile field plus a second null check inside the lock means at most one
   * FragmentComponentManager is created, even under racing threads.
   */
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
   * Both onAttach overloads call this. The null check limits injectMembers to a single run.
   */
  private void injectOnce() {
    if (contextWrapper == null) {
      // Set before injectMembers, so getContext() already returns non-null during injection.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectMembers();
    }
  }

  protected void injectMembers() {
    ProfileFragmentInjector injector = (ProfileFragmentInjector) generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    injector.injectFragment((EditTrackDialog) this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A second attach is accepted only when FragmentComponentManager.findActivity of the stored wrapper equals this activity.
    // Otherwise Preconditions.checkState is given false.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The activity check comes first, so on a repeat attach injectOnce is reached only for the
    // same activity, where the non-null wrapper makes it do nothing.
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload has no activity check and relies only on the null guard in injectOnce.
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Null until injectOnce runs; afterwards the Hilt wrapper, not the raw super.getContext().
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater from super anew, so views inflated here get a Hilt wrapper
    // context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultProviderFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultProviderFactory != null) {
      return defaultProviderFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}

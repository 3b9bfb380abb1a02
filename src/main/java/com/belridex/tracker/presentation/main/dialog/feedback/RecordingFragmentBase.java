package com.belridex.tracker.presentation.main.dialog.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseConfirmDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class RecordingFragmentBase extends BaseConfirmDialog
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. It also serves as the inject-once flag and as the value getContext()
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
   * Both onAttach overloads call this. The null guard makes injection run only on the first call.
   */
  private void injectOnce() {
    if (contextWrapper == null) {
      // Set before injectMembers, so code that runs during injection already gets a non-null getContext().
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectMembers();
    }
  }

  protected void injectMembers() {
    RecordingFragmentInjector injector = (RecordingFragmentInjector) generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    injector.injectFragment((FeedbackDialogFragment) this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A repeat attach passes only if FragmentComponentManager.findActivity of the stored wrapper is this same activity. Otherwise
    // Preconditions.checkState gets false with this message.
    dagger.hilt.internal.Preconditions.checkState(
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
    // Returns null before the first attach.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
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

/*
 * Base dialog that hooks a GpxImportDialogFragment into Hilt. On the first attach it wraps the
 * host context with a fragment component context, then casts the component to ImportDialogInjector
 * and injects the subclass's fields. The component manager is built lazily at most once through
 * double-checked locking, and both inject and generatedComponent go through it. getContext and the
 * layout inflater hand out component-aware contexts, and ViewModel creation prefers Hilt's
 * fragment factory.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseAdvancedProgressDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ImportListDialogFragmentBase extends BaseAdvancedProgressDialog implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; its being set is also what tells ensureInjected that injection
   * already ran.
   */
  private ContextWrapper contextWrapper;

  private final Object componentLock = new Object();

  /**
   * Volatile so a manager assigned by one thread is seen fully by others reading outside the lock.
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
   * Treats this as GpxImportDialogFragment, so the concrete subclass has to be that class for the
   * injector to receive it.
   */
  protected void inject() {
    ((ImportDialogInjector) generatedComponent()).inject(UnsafeCasts.<GpxImportDialogFragment>unsafeCast(this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On a repeat attach the wrapper built the first time must belong to this same activity;
    // otherwise the state check fails with the message shown.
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
    // Wraps the inflater's context as well, so views inflated for this dialog see its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the wrapper is only built in ensureInjected.
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wins when present; only a null result falls back to the superclass
    // default.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (defaultFactory != null)
      return defaultFactory; 
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once a manager exists; the inner one, under the lock, keeps
    // two racing threads from each creating a manager.
    if (componentManager == null)
      synchronized (componentLock) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }  
    return componentManager;
  }
}

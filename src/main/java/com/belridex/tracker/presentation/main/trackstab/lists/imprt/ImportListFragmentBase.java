/*
 * Base dialog that hooks a TrackImportDialogFragment into Hilt. The first onAttach builds a
 * component-aware context wrapper and asks the component, cast to ImportFragmentInjector, to
 * inject the subclass. Later attaches only check that the activity is unchanged. The component
 * manager is created lazily under a lock and reused for every generatedComponent call. getContext
 * and the layout inflater expose the wrapped context, and ViewModels come from Hilt's fragment
 * factory when it exists.
 */
package com.belridex.tracker.presentation.main.trackstab.lists.imprt;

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

public abstract class ImportListFragmentBase extends BaseDialog implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach; being non-null marks that inject has run and must not run
   * again.
   */
  private ContextWrapper contextWrapper;

  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation below publishes a fully built manager to other
   * threads.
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
   * Treats this as TrackImportDialogFragment, so the concrete subclass has to be that class.
   */
  protected void inject() {
    ((ImportFragmentInjector) generatedComponent()).inject(UnsafeCasts.<TrackImportDialogFragment>unsafeCast(this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper already exists, its activity must equal the one now attaching, or the check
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
    // The inflater gets its own component-aware wrapper so inflated views can reach this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public Context getContext() {
    // Null before the first attach; anything that needs a context must run after onAttach.
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // A null Hilt factory means falling back to the superclass default.
    if (defaultFactory != null)
      return defaultFactory; 
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Checked twice, once without the lock and once under it, so at most one manager is ever
    // created.
    if (componentManager == null)
      synchronized (componentLock) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }  
    return componentManager;
  }
}

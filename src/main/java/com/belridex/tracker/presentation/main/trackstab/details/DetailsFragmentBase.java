/*
 * Supplies dependency injection for TrackDetailsFragment, which must be the concrete subclass. The
 * first onAttach wraps the host context, stores the wrapper in baseContext, and asks the lazily
 * created FragmentComponentManager for its component. That component is cast to
 * DetailsFragmentInjector, which then injects the fragment. baseContext is shared state: it is
 * what getContext returns, and it also marks that injection has already happened. Layout inflation
 * and the default ViewModel factory are also routed through Hilt-provided objects.
 */
package com.belridex.tracker.presentation.main.trackstab.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Base that wraps the fragment context and injects {@link TrackDetailsFragment} when it is first attached. */
public abstract class DetailsFragmentBase
  extends BaseFragment
  implements dagger.hilt.internal.GeneratedComponentManager<Object>
{
  /**
   * Null until the first attach and never reset here, so getContext returns null before that
   * point.
   */
  private ContextWrapper baseContext;
  
  /**
   * Volatile so that a thread reading it outside the lock in getComponentManager sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentLock = new Object();
  
  private void injectIfNecessary() {
    // The null check makes later calls no-ops, so if both onAttach overloads run for one attach,
    // inject runs only once.
    if (this.baseContext == null) {
      // Uses super.getContext because this class's getContext returns the still-null field.
      this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    } 
  }
  
  @Override
  public Context getContext() {
    return this.baseContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the inherited factory when Hilt returns null.
    return (defaultFactory != null) ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }
  
  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        // The second check under the lock keeps two racing first calls to one manager.
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  protected void inject() {
    // The cast fails if generatedComponent() returns something that is not a DetailsFragmentInjector.
    DetailsFragmentInjector injector = (DetailsFragmentInjector)generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    // Only valid when the concrete object is a TrackDetailsFragment.
    injector.inject((TrackDetailsFragment)this);
  }
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    boolean sameActivity = true;
    if (this.baseContext != null && FragmentComponentManager.findActivity(this.baseContext) != activity)
      sameActivity = false; 
    dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }
}

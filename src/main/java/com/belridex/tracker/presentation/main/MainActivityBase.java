/*
 * Gives MainActivity Hilt injection on top of BaseActivity. onCreate casts the component from a
 * lazily built ActivityComponentManager to MainActivityInjector and injects this object as
 * MainActivity, which the concrete class must be. ViewModel creation is also routed through Hilt's
 * activity factory when one exists.
 */
package com.belridex.tracker.presentation.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseActivity;

public abstract class MainActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  private final Object componentLock = new Object();

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponent() {
    // Double-checked locking on a volatile field: at most one ActivityComponentManager is created
    // even if threads race.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  protected void injectMembers() {
    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    injector.inject((MainActivity) this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are already set when BaseActivity's
    // onCreate runs.
    injectMembers();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wins; only when getActivityFactory returns null does the call fall back to
    // the inherited default.
    ViewModelProvider.Factory defaultProviderFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (defaultProviderFactory != null) {
      return defaultProviderFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}

/*
 * Base activity that lazily creates one ActivityComponentManager per instance and exposes its
 * generated component. In onCreate it injects NotificationActivity's fields through
 * NotificationComponent, before the superclass runs. It prefers the view-model factory from
 * DefaultViewModelFactories and falls back to the inherited one when that returns null.
 */
package com.belridex.tracker.presentation.notification;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class NotificationActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  private final Object componentLock = new Object();

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock makes createComponent run at most once when threads race.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectMembers() {
    // Both casts assume this activity is a NotificationActivity and that generatedComponent() yields a
    // NotificationComponent. Otherwise a ClassCastException is thrown.
    NotificationComponent notificationComponent = (NotificationComponent) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    notificationComponent.inject((NotificationActivity) (this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes first, so fields are assigned before super.onCreate and anything it calls
    // runs.
    injectMembers();
    super.onCreate(savedInstanceState);
  }
}

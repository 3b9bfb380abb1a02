/*
 * Gives a Service subclass Hilt field injection: onCreate first casts the generated component to
 * TrackRecorderServiceInjector and injects this object as a TrackRecorderService, then runs
 * Service.onCreate, so the concrete class must be TrackRecorderService.
 */
package com.belridex.tracker.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TrackRecorderServiceBase extends Service
    implements GeneratedComponentManager<Object> {

  private volatile ServiceComponentManager component;

  private final Object componentLock = new Object();

  TrackRecorderServiceBase() {}

  protected ServiceComponentManager createComponent() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager getComponent() {
    // The volatile read skips the lock once set, and the re-check under componentLock keeps racing
    // threads from creating a second manager.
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
    TrackRecorderServiceInjector injector = (TrackRecorderServiceInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.inject((TrackRecorderService) this);
  }

  @Override
  public void onCreate() {
    injectMembers();
    super.onCreate();
  }
}

/*
 * Gives a Service subclass Hilt field injection: onCreate first casts the generated component to
 * ScheduledRecorderServiceInjector and injects this object as a ScheduledTrackRecorderService,
 * then runs Service.onCreate, so the concrete class must be ScheduledTrackRecorderService.
 */
package com.belridex.tracker.app.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScheduledRecorderServiceBase extends Service
    implements GeneratedComponentManager<Object> {

  private volatile ServiceComponentManager component;

  private final Object componentLock = new Object();

  ScheduledRecorderServiceBase() {}

  protected ServiceComponentManager createComponent() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager getComponent() {
    // The volatile field lets later calls skip the lock, and the second null check under
    // componentLock stops two racing threads from each creating a manager.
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
    ScheduledRecorderServiceInjector injector = (ScheduledRecorderServiceInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.inject((ScheduledTrackRecorderService) this);
  }

  @Override
  public void onCreate() {
    injectMembers();
    super.onCreate();
  }
}

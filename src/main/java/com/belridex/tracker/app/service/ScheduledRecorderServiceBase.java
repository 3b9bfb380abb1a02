package com.belridex.tracker.app.service;

import android.app.Service;

/**
 * Base for ScheduledTrackRecorderService. injectMembers casts this to that type, so any other
 * subclass would fail with ClassCastException.
 */
public abstract class ScheduledRecorderServiceBase extends Service
    implements g.a.c.b {

  /**
   * Volatile so the double-checked creation in getComponent hands other threads a fully built
   * component.
   */
  private volatile g.a.b.b.c.g_2 component;

  private final Object componentLock = new Object();

  ScheduledRecorderServiceBase() {}

  protected g.a.b.b.c.g_2 createComponent() {
    return new g.a.b.b.c.g_2(this);
  }

  public final g.a.b.b.c.g_2 getComponent() {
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
  public final Object j() {
    return getComponent().j();
  }

  protected void injectMembers() {
    ScheduledRecorderServiceInjector injector = (ScheduledRecorderServiceInjector) j();
    g.a.c.d_2.a(this);
    injector.inject((ScheduledTrackRecorderService) this);
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are set once a subclass's super.onCreate
    // call returns.
    injectMembers();
    super.onCreate();
  }
}

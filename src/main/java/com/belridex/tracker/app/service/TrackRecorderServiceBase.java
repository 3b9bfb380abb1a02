package com.belridex.tracker.app.service;

import android.app.Service;

/**
 * Base for TrackRecorderService. The cast in injectMembers throws ClassCastException for any other
 * subclass.
 */
public abstract class TrackRecorderServiceBase extends Service
    implements g.a.c.b {

  /**
   * Volatile so the double-checked creation in getComponent publishes a fully built component.
   */
  private volatile g.a.b.b.c.g_2 component;

  private final Object componentLock = new Object();

  TrackRecorderServiceBase() {}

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
    TrackRecorderServiceInjector injector = (TrackRecorderServiceInjector) j();
    g.a.c.d_2.a(this);
    injector.inject((TrackRecorderService) this);
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are set once a subclass's super.onCreate
    // returns.
    injectMembers();
    super.onCreate();
  }
}

package com.belridex.tracker.presentation.notification;

import android.os.Bundle;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseActivity;

import g.a.c.d_2;

/**
 * Base for NotificationActivity. It builds its component lazily and injects members before the
 * superclass onCreate runs.
 */
public abstract class NotificationActivityBase extends BaseActivity implements g.a.c.b {
  private volatile g.a.b.b.c.a component;

  private final Object componentLock = new Object();

  /**
   * The field is volatile so the unlocked first read sees a fully built component. The second
   * check under the lock keeps createComponent to one call.
   */
  public final g.a.b.b.c.a getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected g.a.b.b.c.a createComponent() {
    return new g.a.b.b.c.a(this);
  }

  protected void injectMembers() {
    // Both casts assume this activity is a NotificationActivity and that j() yields a
    // NotificationComponent. Otherwise a ClassCastException is thrown.
    NotificationComponent notificationComponent = (NotificationComponent) j();
    d_2.a(this);
    notificationComponent.inject((NotificationActivity) (this));
  }

  @Override
  public final Object j() {
    return getComponent().j();
  }

  @Override
  public g0.b m() {
    g0.b factory = g.a.b.b.b.a.a(this);
    if (factory != null) {
      return factory;
    }
    return super.m();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must precede super.onCreate so the fields are set before the superclass creation
    // code runs.
    injectMembers();
    super.onCreate(savedInstanceState);
  }
}

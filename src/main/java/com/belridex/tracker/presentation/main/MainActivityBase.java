package com.belridex.tracker.presentation.main;

import android.os.Bundle;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseActivity;

public abstract class MainActivityBase extends BaseActivity implements g.a.c.b {
  /**
   * Volatile so the double-checked creation in getComponent publishes a fully built component to
   * other threads.
   */
  private volatile g.a.b.b.c.a component;

  private final Object componentLock = new Object();

  protected g.a.b.b.c.a createComponent() {
    return new g.a.b.b.c.a(this);
  }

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

  @Override
  public final Object j() {
    return getComponent().j();
  }

  protected void injectMembers() {
    MainActivityInjector injector = (MainActivityInjector) j();
    g.a.c.d_2.a(this);
    injector.inject((MainActivity) this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the fields are already set when BaseActivity's
    // onCreate runs.
    injectMembers();
    super.onCreate(savedInstanceState);
  }

  @Override
  public g0.b m() {
    // The superclass factory is used only when this call returns null.
    g0.b defaultProviderFactory = g.a.b.b.b.a.a(this);
    if (defaultProviderFactory != null) {
      return defaultProviderFactory;
    }
    return super.m();
  }
}

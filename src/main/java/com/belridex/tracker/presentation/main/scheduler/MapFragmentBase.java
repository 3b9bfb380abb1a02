package com.belridex.tracker.presentation.main.scheduler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseDialog;

import g.a.b.b.c.f_2;

public abstract class MapFragmentBase extends BaseDialog implements g.a.c.b {
  /**
   * Null until the first attach. Its non-null value marks injection as done and is what K()
   * returns.
   */
  private ContextWrapper contextWrapper;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object j() {
    return getComponentManager().j();
  }

  /**
   * Called from both y0 and z0. Because of the null guard, injectMembers runs only once.
   */
  private void injectOnce() {
    if (contextWrapper == null) {
      // Assigned before injecting, so K() is non-null while injection runs.
      contextWrapper = f_2.b(super.K(), this);
      injectMembers();
    }
  }

  protected void injectMembers() {
    MapFragmentInjector injector = (MapFragmentInjector) j();
    g.a.c.d_2.a(this);
    injector.injectFragment((TrackScheduleDialog) this);
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);

    ContextWrapper wrapper = contextWrapper;
    // On a later attach, f_2.d of the stored wrapper must be the same activity. Otherwise
    // g.a.c.c.d receives false along with the message.
    g.a.c.c.d(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectOnce();
  }

  @Override
  public void z0(Context context) {
    super.z0(context);
    injectOnce();
  }

  @Override
  public Context K() {
    // Null until the first attach has run.
    return contextWrapper;
  }

  @Override
  public LayoutInflater L0(Bundle savedInstanceState) {
    return LayoutInflater.from(
        f_2.c(super.L0(savedInstanceState), this));
  }

  @Override
  public g0.b L() {
    g0.b defaultProviderFactory = g.a.b.b.b.a.c(this);
    if (defaultProviderFactory != null) {
      return defaultProviderFactory;
    }
    return super.L();
  }
}

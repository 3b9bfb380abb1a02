package com.belridex.tracker.presentation.main.trackstab.lists.imported;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.belridex.tracker.presentation.main.trackstab.lists.common.BaseTracksListFragment;
import g.a.b.b.c.f_2;

/**
 * Base for RecordedTracksFragment. It builds a wrapped context and injects dependencies the first
 * time the fragment is attached.
 */
public abstract class RecordedTrackListBase extends BaseTracksListFragment implements g.a.c.b {
  private ContextWrapper contextWrapper;

  /**
   * volatile so that the double-checked read in getComponentManager sees a fully built instance.
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private void initContextWrapper() {
    // The null check means injection runs once per instance, and later attaches reuse the first
    // wrapper.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.K(), this);
      injectFragment();
    }
  }

  @Override
  public Context K() {
    // Null until y0 or z0 has run initContextWrapper.
    return contextWrapper;
  }

  @Override
  public g0.b L() {
    g0.b factory =
        g.a.b.b.b.a.c(this);
    return factory == null ? super.L() : factory;
  }

  @Override
  public LayoutInflater L0(Bundle savedInstanceState) {
    return LayoutInflater.from(f_2.c(super.L0(savedInstanceState), this));
  }

  @Override
  public final Object j() {
    return getComponentManager().j();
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

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void injectFragment() {
    // The cast below throws ClassCastException unless this is a RecordedTracksFragment.
    ImportedTracksEntryPoint importedTracksEntryPoint = (ImportedTracksEntryPoint) j();
    g.a.c.d_2.a(this);
    importedTracksEntryPoint.inject((RecordedTracksFragment) this);
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes only when no wrapper exists yet or f_2.d of the wrapper is this same activity
    // instance.
    g.a.c.c.d(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
  }

  @Override
  public void z0(Context context) {
    super.z0(context);
    initContextWrapper();
  }
}

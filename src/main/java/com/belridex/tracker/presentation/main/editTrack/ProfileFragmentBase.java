package com.belridex.tracker.presentation.main.editTrack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseConfirmDialog;

import g.a.b.b.c.f_2;

public abstract class ProfileFragmentBase extends BaseConfirmDialog
    implements g.a.c.b {
  /**
   * Null until the first attach. It doubles as the injected-once flag and is returned by K().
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
   * y0 and z0 both call this. The null check limits injectMembers to a single run.
   */
  private void injectOnce() {
    if (contextWrapper == null) {
      // Set before injectMembers, so K() already returns non-null during injection.
      contextWrapper = f_2.b(super.K(), this);
      injectMembers();
    }
  }

  protected void injectMembers() {
    ProfileFragmentInjector injector = (ProfileFragmentInjector) j();
    g.a.c.d_2.a(this);
    injector.injectFragment((EditTrackDialog) this);
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);

    ContextWrapper wrapper = contextWrapper;
    // A second attach is accepted only when f_2.d of the stored wrapper equals this activity.
    // Otherwise g.a.c.c.d is given false.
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
    // Returns null before the first attach.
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

package com.belridex.tracker.presentation.main.dialog.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseConfirmDialog;

import g.a.b.b.c.f_2;

public abstract class RecordingFragmentBase extends BaseConfirmDialog
    implements g.a.c.b {
  /**
   * Null until the first attach. It also serves as the inject-once flag and as the value K()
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
   * Both y0 and z0 call this. The null guard makes injection run only on the first call.
   */
  private void injectOnce() {
    if (contextWrapper == null) {
      // Set before injectMembers, so code that runs during injection already gets a non-null K().
      contextWrapper = f_2.b(super.K(), this);
      injectMembers();
    }
  }

  protected void injectMembers() {
    RecordingFragmentInjector injector = (RecordingFragmentInjector) j();
    g.a.c.d_2.a(this);
    injector.injectFragment((FeedbackDialogFragment) this);
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);

    ContextWrapper wrapper = contextWrapper;
    // A repeat attach passes only if f_2.d of the stored wrapper is this same activity. Otherwise
    // g.a.c.c.d gets false with this message.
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

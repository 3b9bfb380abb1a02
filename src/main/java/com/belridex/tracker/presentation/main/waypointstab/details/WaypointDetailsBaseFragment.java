package com.belridex.tracker.presentation.main.waypointstab.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belridex.tracker.core.base.BaseFragment;

/**
 * Only WaypointDetailsFragment may extend this class, because injectFragment casts to it.
 */
public abstract class WaypointDetailsBaseFragment extends BaseFragment implements g.a.c.b {
  private ContextWrapper componentContext;
  private volatile g.a.b.b.c.f_2 componentManager;
  private final Object componentLock = new Object();

  // Wraps the host context once and injects the fragment on first attach
  private void attachComponentContext() {
    // This check makes wrapping and injection happen once, though both attach overloads call this
    // method.
    if (componentContext == null) {
      componentContext = g.a.b.b.c.f_2.b(super.K(), this);
      injectFragment();
    }
  }

  @Override
  public Context K() {
    // Null before the first attach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory L() {
    // The superclass factory is used only when this call returns null.
    ViewModelProvider.Factory factory = g.a.b.b.b.a.c(this);
    if (factory != null) {
      return factory;
    }
    return super.L();
  }

  @Override
  public LayoutInflater L0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.L0(savedInstanceState);
    return LayoutInflater.from(g.a.b.b.c.f_2.c(inflater, this));
  }

  @Override
  public final Object j() {
    return getComponentManager().j();
  }

  /**
   * Double-checked locking. The volatile field makes a manager built on one thread fully visible
   * to other threads.
   */
  public final g.a.b.b.c.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g.a.b.b.c.f_2 createComponentManager() {
    return new g.a.b.b.c.f_2(this);
  }

  protected void injectFragment() {
    WaypointDetailsInjector injector = (WaypointDetailsInjector) j();
    g.a.c.d_2.a(this);
    injector.inject((WaypointDetailsFragment) this
      );
  }

  @Override
  public void y0(Activity activity) {
    super.y0(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Holds on the first attach. After that, the wrapped context must match this activity.
    g.a.c.c.d(
      wrappedActivity == null || g.a.b.b.c.f_2.d(wrappedActivity) == activity,
      "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained."
      );
    attachComponentContext();
  }

  @Override
  public void z0(Context context) {
    super.z0(context);
    attachComponentContext();
  }

}

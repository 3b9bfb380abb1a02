package com.belridex.tracker.presentation.main.trackstab.details.chart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.belridex.tracker.core.base.BaseFragment;
import g.a.b.b.c.f_2;

/** Base that wraps the fragment context and injects {@link SummaryDetailsFragment} when it is first attached. */
public abstract class SummaryDetailsFragmentBase
  extends BaseFragment
  implements g.a.c.b
{
  private ContextWrapper baseContext;
  
  private volatile f_2 componentManager;
  
  private final Object componentLock = new Object();
  
  /**
   * Runs its body only once per instance: a non-null baseContext marks injection as done, so both
   * overrides below may call this safely.
   */
  private void injectIfNecessary() {
    if (this.baseContext == null) {
      this.baseContext = f_2.b(super.K(), this);
      inject();
    } 
  }
  
  @Override
  public Context K() {
    // Null until injectIfNecessary has run; callers before then get null.
    return this.baseContext;
  }
  
  @Override
  public g0.b L() {
    g0.b defaultFactory = g.a.b.b.b.a.c(this);
    // Falls back to the inherited factory only when the helper returns null.
    return (defaultFactory != null) ? defaultFactory : super.L();
  }
  
  @Override
  public LayoutInflater L0(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = LayoutInflater.from(f_2.c(super.L0(savedInstanceState), this));
    return cloneInContext;
  }
  
  public final f_2 getComponentManager() {
    // Double-checked locking; the volatile field lets other threads see a fully built manager
    // without taking the lock.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  protected f_2 createComponentManager() {
    return new f_2(this);
  }
  
  protected void inject() {
    // The cast fails if j() returns something that is not a SummaryDetailsInjector.
    SummaryDetailsInjector injector = (SummaryDetailsInjector)j();
    g.a.c.d_2.a(this);
    // Only valid when the concrete object is a SummaryDetailsFragment.
    injector.inject((SummaryDetailsFragment)this);
  }
  
  @Override
  public final Object j() {
    return getComponentManager().j();
  }
  
  @Override
  public void y0(Activity activity) {
    super.y0(activity);
    // A retained fragment must not be attached to a different activity.
    boolean sameActivity = true;
    // On the first call baseContext is still null, so only a later call with another activity
    // clears sameActivity.
    if (this.baseContext != null && f_2.d(this.baseContext) != activity)
      sameActivity = false; 
    g.a.c.c.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
  
  @Override
  public void z0(Context context) {
    super.z0(context);
    // The null check inside injectIfNecessary keeps this from injecting a second time.
    injectIfNecessary();
  }
}

package com.belridex.tracker.presentation.main.trackstab.details.chart2;

import android.content.Context;
import android.view.View;

import g.a.b.b.c.h_2;

/** Base that injects {@link SummaryDetailsView} as soon as it is constructed. */
public abstract class SummaryDetailsViewBase
  extends View
  implements g.a.c.b
{
  private h_2 componentManager;
  
  /**
   * Injection runs inside this constructor, so SummaryDetailsView's fields are set before its own
   * constructor body runs.
   */
  SummaryDetailsViewBase(Context context) {
    super(context);
    createComponentManagerAndInject();
  }
  
  public final h_2 getComponentManager() {
    if (this.componentManager == null)
      this.componentManager = createComponentManager(); 
    return this.componentManager;
  }
  
  protected h_2 createComponentManager() {
    return new h_2(this, false);
  }
  
  protected void createComponentManagerAndInject() {
    // The cast fails if j() returns something that is not a SummaryDetailsViewInjector.
    SummaryDetailsViewInjector injector = (SummaryDetailsViewInjector)j();
    g.a.c.d_2.a(this);
    // Only valid when the concrete object is a SummaryDetailsView.
    injector.inject((SummaryDetailsView)this);
  }
  
  @Override
  public final Object j() {
    return getComponentManager().j();
  }
}

/*
 * Injects SummaryDetailsView, the required concrete subclass, from inside the View constructor.
 * The constructor asks the lazily created ViewComponentManager for its component, casts it to
 * SummaryDetailsViewInjector and injects. As a result, a subclass constructor finds its fields
 * already set right after super(context) returns.
 */
package com.belridex.tracker.presentation.main.trackstab.details.chart2;

import android.content.Context;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/** Base that injects {@link SummaryDetailsView} as soon as it is constructed. */
public abstract class SummaryDetailsViewBase
  extends View
  implements dagger.hilt.internal.GeneratedComponentManager<Object>
{
  private ViewComponentManager componentManager;
  
  SummaryDetailsViewBase(Context context) {
    super(context);
    createComponentManagerAndInject();
  }
  
  public final ViewComponentManager getComponentManager() {
    // Lazy creation without locking; during construction this runs first, before any subclass
    // field initializers.
    if (this.componentManager == null)
      this.componentManager = createComponentManager(); 
    return this.componentManager;
  }
  
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
  
  protected void createComponentManagerAndInject() {
    // The cast fails if generatedComponent() returns something that is not a SummaryDetailsViewInjector.
    SummaryDetailsViewInjector injector = (SummaryDetailsViewInjector)generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    injector.inject((SummaryDetailsView)this);
  }
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

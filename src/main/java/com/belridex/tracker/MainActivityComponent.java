package com.belridex.tracker;

import com.belridex.tracker.presentation.main.MainActivityInjector;
import com.belridex.tracker.presentation.notification.NotificationComponent;

/**
 * Empty abstract body: every method comes from the listed interfaces, and a concrete subclass must
 * implement all of them.
 */
public abstract class MainActivityComponent implements
        MainActivityInjector,
        NotificationComponent,
        g.a.b.a.a,
        g.a.b.b.b.a.a_2,
        g.a.b.b.c.f_2.a,
        g.a.b.b.c.h_2.b,
        g.a.c.a {

}

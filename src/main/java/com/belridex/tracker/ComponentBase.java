package com.belridex.tracker;

/**
 * Empty abstract body; all members come from the two interfaces.
 */
public abstract class ComponentBase implements g.a.b.a.f_2, g.a.c.a {

}

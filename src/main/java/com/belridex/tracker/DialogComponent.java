package com.belridex.tracker;

/**
 * Declares no members of its own; it only gathers these interfaces so one object satisfies all of
 * them.
 */
public abstract class DialogComponent implements g.a.b.a.b,
        g.a.b.b.c.a.a_2,
        g.a.c.a {

}

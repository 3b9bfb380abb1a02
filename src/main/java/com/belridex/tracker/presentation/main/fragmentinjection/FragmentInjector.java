/*
 * Lets the fragment component inject ImportWaypointsDialog; InjectableFragment casts its component
 * to this type.
 */
package com.belridex.tracker.presentation.main.fragmentinjection;

public interface FragmentInjector {
    void injectImportWaypointsDialog(ImportWaypointsDialog importWaypointsDialog);
}

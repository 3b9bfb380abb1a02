/*
 * Abstract type joining Hilt's ActivityRetainedComponent with the entry point for building
 * activity components; it declares no members.
 */
package com.belridex.tracker;

public abstract class DialogComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}

/*
 * Abstract type joining Hilt's ViewWithFragmentComponent and GeneratedComponent; it declares no
 * members.
 */
package com.belridex.tracker;

public abstract class ComponentBase implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

}

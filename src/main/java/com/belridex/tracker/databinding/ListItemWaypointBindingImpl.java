/*
 * Binds one WaypointListItem to the row's views. setWaypoint stores the item, sets dirty bit 0x1
 * and requests a rebind; invalidateAll, which the constructor calls, sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads all
 * eight properties of the item and writes all seven views in one pass, so no single view is
 * updated on its own. A null item leaves the defaults: bearing 0, null texts and a hidden
 * description.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointListItem;

@SuppressWarnings("unchecked")
public class ListItemWaypointBindingImpl extends ListItemWaypointBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the waypoint was replaced and 0x2 means a full invalidation. The starting
     * value of -1 has every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id table and no includes, mapBindings fills all eight slots from the layout
        // itself: slot 0 for the root and 1 to 7 for the views cast below.
        sViewsWithIds = null;
    }

    public ListItemWaypointBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemWaypointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belridex.tracker.presentation.common.ui.CompassImage) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.compassImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.detailText.setTag(null);
        this.distanceText.setTag(null);
        this.coordinatesText.setTag(null);
        setRootTag(root);
        // The first pass runs with mWaypoint still null, so the row starts with empty texts and a
        // hidden description until setWaypoint is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId)
    {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the waypoint variable id, as in notifyPropertyChanged below.
        if (4 == variableId) {
            // A value of another type throws ClassCastException at this cast; null passes the cast
            // and blanks the row on the next pass.
            setWaypoint((WaypointListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWaypoint(final WaypointListItem Waypoint) {
        this.mWaypoint = Waypoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 4, the id setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float waypointRelativeBearing = 0.0f;
        java.lang.String waypointName = null;
        java.lang.String waypointDistanceText = null;
        java.lang.String waypointDateText = null;
        boolean waypointHasDescription = false;
        java.lang.String waypointDescription = null;
        java.lang.String waypointAltitudeAndBearingText = null;
        java.lang.String waypointCoordinatesText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means every getter below uses the same item, even if setWaypoint
        // replaces it during the pass.
        final WaypointListItem Waypoint = mWaypoint;

        // 0x3 covers both bits. Example: after setWaypoint only 0x1 is set, and 0x1 & 0x3 = 1, so
        // the block runs. A later pass with flags 0 skips both blocks and leaves the views as they
        // were.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Waypoint != null) {
                    // read waypoint.relativeBearing
                    waypointRelativeBearing = Waypoint.getRelativeBearing();
                    // read waypoint.name
                    waypointName = Waypoint.getName();
                    // read waypoint.distanceText
                    waypointDistanceText = Waypoint.getDistanceText();
                    // read waypoint.dateText
                    waypointDateText = Waypoint.getDateText();
                    // read waypoint.hasDescription
                    waypointHasDescription = Waypoint.hasDescription();
                    // read waypoint.description
                    waypointDescription = Waypoint.getDescription();
                    // read waypoint.altitudeAndBearingText
                    waypointAltitudeAndBearingText = Waypoint.getAltitudeAndBearingText();
                    // read waypoint.coordinatesText
                    waypointCoordinatesText = Waypoint.getCoordinatesText();
                }
        }
        // Same mask as above, so the views are written exactly when the values were read; for a
        // null item they receive the defaults, which blanks every text.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingsKt.setCompassAngle(this.compassImage, waypointRelativeBearing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, waypointName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, waypointDateText);
            // descriptionText is visible only when hasDescription is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, waypointDescription);
                ViewBindingsKt.setVisible(this.descriptionText, waypointHasDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, waypointAltitudeAndBearingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, waypointDistanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coordinatesText, waypointCoordinatesText);
        }
    }
}

/*
 * Binds a track statistics layout to a TrackStatsViewModel by observing 22 LiveData values, each
 * under its own local field id (0-21) and its own dirty bit. The constructor maps the layout's
 * views into a 25-slot array, hands most of them to the base binding, resets their tags and marks
 * everything dirty. When a LiveData emits, onFieldChange sets the matching bit in mDirtyFlags;
 * setTrackStatsViewModel sets bit 22 and invalidateAll sets bit 23, and every read block also
 * tests both of these. executeBindings then snapshots and clears the flags, re-reads and
 * re-registers only the LiveData whose bits are set, and pushes their values into text or
 * visibility. Every change to the flags happens under this object's lock, so an update that
 * arrives during a pass is kept for the next pass.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;

public class TrackStatsBindingImpl extends TrackStatsBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and resolves only views
     * of this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the views that mapBindings finds by id;
     * each slot must stay below the 25 entries requested in the public constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 22-24 come after slots 0-21, which hold the layout's other views; slot 22 is cast
        // to TrackBitmapView and slots 23 and 24 to ImageButton when they are passed to the base
        // constructor.
        sViewsWithIds.put(R.id.trackBitmapView, 22);
        sViewsWithIds.put(R.id.prevSegment, 23);
        sViewsWithIds.put(R.id.nextSegment, 24);
    }

    // views
    private final android.widget.RelativeLayout bottomLayout;
    /**
     * The two layouts are kept only in this class, because none of the base constructor's
     * arguments is a RelativeLayout; statsLayout (slot 0) only has its tag reset, while
     * bottomLayout (slot 3) gets its visibility from hasTemperature.
     */
    private final android.widget.RelativeLayout statsLayout;
    /**
     * endTime shows getEndTime(), speedRange shows getMaxSpeed(), and the three temperature fields
     * show getMinTemperature(), getMaxTemperature() and getAvgTemperature(); executeBindings
     * writes to these views through these fields.
     */
    private final android.widget.TextView endTime;
    private final android.widget.TextView speedRange;
    private final android.widget.TextView minTemperature;
    private final android.widget.TextView maxTemperature;
    private final android.widget.TextView avgTemperature;

    /**
     * mapBindings walks the root's view tree once and fills a 25-entry array, indexed by slot,
     * which the private constructor then distributes to the base and to this class's fields.
     */
    public TrackStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * The 22 passed to the base is the number of observed local fields and matches ids 0-21 in
     * onFieldChange and updateLiveDataRegistration. Observing another LiveData means changing this
     * count, the switch, the dirty-bit masks and the flag mapping together.
     */
    private TrackStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageButton) bindings[24]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageButton) bindings[23]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (com.belridex.tracker.presentation.main.trackstab.details.trackbitmap.TrackBitmapView) bindings[22]
        );
        // The five views this class binds that its base keeps under other names (the base's
        // startTime, duration, heartRate, maxHeartRate and pointCount slots).
        this.endTime = (android.widget.TextView) bindings[8];
        this.speedRange = (android.widget.TextView) bindings[13];
        this.minTemperature = (android.widget.TextView) bindings[4];
        this.maxTemperature = (android.widget.TextView) bindings[7];
        this.avgTemperature = (android.widget.TextView) bindings[17];
        // mapBindings located these views through their tags; once a view is held in a field, its
        // tag is reset to null.
        this.avgPace.setTag(null);
        this.steps.setTag(null);
        this.temperature.setTag(null);
        this.minTemperature.setTag(null);
        this.avgSpeed.setTag(null);
        this.movingTime.setTag(null);
        this.maxTemperature.setTag(null);
        this.minAltitude.setTag(null);
        this.endTime.setTag(null);
        this.bestPace.setTag(null);
        this.calories.setTag(null);
        this.maxAltitude.setTag(null);
        this.speedRange.setTag(null);
        // The layouts are cast and have their tags reset here, after the text views, since only
        // this class holds references to them.
        this.statsLayout = (android.widget.RelativeLayout) bindings[0];
        this.statsLayout.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.distance.setTag(null);
        this.totalDescent.setTag(null);
        this.avgTemperature.setTag(null);
        this.elapsedTime.setTag(null);
        this.totalAscent.setTag(null);
        this.cadence.setTag(null);
        this.maxSpeed.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be retrieved from
        // that view later.
        setRootTag(root);
        // invalidateAll runs after every field above is assigned, so the pass it requests finds
        // all views set. With no view model yet, that first pass writes null text, makes
        // bottomLayout GONE and passes false to setVisible for steps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 23 alone is enough because each read block's mask
            // includes 0xc00000 (bits 22 and 23), so all 22 LiveData are re-read and
            // re-registered. The assignment also replaces the all-ones value set at the field's
            // declaration.
            mDirtyFlags = 0x800000L;
        }
        // Scheduling happens after the lock is released, so requestRebind never runs while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits that arrived after the last pass began. A
        // fresh binding therefore reports true until its first executeBindings clears the 0x800000
        // left by the constructor.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Each
        // case casts the object back to the LiveData type registered in that slot: Boolean for 5
        // and 19 and String for the rest. Any id outside 0-21 returns false.
        switch (localFieldId) {
            case 0: {
                return onField0Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onField1Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onField2Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onField3Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onField4Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onField5Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                return onField6Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onField7Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 8: {
                return onField8Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 9: {
                return onField9Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 10: {
                return onField10Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 11: {
                return onField11Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 12: {
                return onField12Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 13: {
                return onField13Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 14: {
                return onField14Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 15: {
                return onField15Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 16: {
                return onField16Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 17: {
                return onField17Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 18: {
                return onField18Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 19: {
                return onField19Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 20: {
                return onField20Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 21: {
                return onField21Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, so only that id marks bit 0 dirty; a true return
     * reports the change as relevant and the binding schedules a rebind. Example: the LiveData
     * from getMaxSpeed() emits, localFieldId 0 arrives here, 0x1 is ORed in, and the next pass
     * runs only the read block masked 0xc00001 and the speedRange write.
     */
    private boolean onField0Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelSpeedRange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for field 1 (bit 0x2). ORing keeps other pending bits: if bit 0x1 is already
     * set, the flags become 0x3 and both the speedRange and endTime blocks run in the next pass.
     */
    private boolean onField1Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelElapsedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMovingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 triggers only the hasTemperature read and the bottomLayout visibility write; the
     * temperature text views have their own bits (6, 16, 17 and 18), so toggling visibility does
     * not rewrite their text.
     */
    private boolean onField5Changed(androidx.lifecycle.LiveData<java.lang.Boolean> trackStatsViewModelHasTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelCadence, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelAvgSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 is the LiveData returned by getStartDateTime(); its value ends up in the avgPace
     * view.
     */
    private boolean onField9Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelAvgPace, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 is the LiveData returned by getMovingSpeed(); its value ends up in the maxSpeed
     * view.
     */
    private boolean onField10Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMaxSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onField11Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelBestPace, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onField12Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelTotalAscent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField13Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelTotalDescent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField14Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMaxAltitude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField15Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMinAltitude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField16Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelAvgTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField17Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMaxTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField18Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMinTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 drives only the steps view's visibility, while bit 0x100000 (field 20) drives
     * its text, so either can change without redoing the other.
     */
    private boolean onField19Changed(androidx.lifecycle.LiveData<java.lang.Boolean> trackStatsViewModelHasSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField20Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) is the highest per-field bit; bits 22 and 23 are set only by the
     * view-model setter and invalidateAll.
     */
    private boolean onField21Changed(androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is the generic entry for setting a variable by id. Any other id returns false to tell
     * the caller that the variable is not part of this layout. A value of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the id of the trackStatsViewModel variable
        if (4 == variableId) {
            setTrackStatsViewModel((com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTrackStatsViewModel(com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsViewModel TrackStatsViewModel) {
        // Bit 22 (0x400000) is in every read block's mask, so any replacement, including null or
        // the same instance, re-runs all 22 getters and re-points each local-field registration at
        // whatever they now return. notifyPropertyChanged(4) then tells observers of this binding
        // that the variable changed.
        this.mTrackStatsViewModel = TrackStatsViewModel;
        synchronized (this) {
                    mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: bits that listeners set while views are being written
        // land in the now-empty mDirtyFlags and cause another pass, instead of being wiped by a
        // later reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once into a local keeps every block of this pass on the same
        // instance, even if the setter runs meanwhile.
        com.belridex.tracker.presentation.main.trackstab.details.stats.TrackStatsViewModel trackStatsViewModel = mTrackStatsViewModel;
        // Each local stays at its default (null, false or 0) only when its block is skipped, and
        // the matching write below is then skipped too because it tests the same mask, so an
        // unchanged view is never reset.
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelSpeedRange = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelEndTime = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelElapsedTime = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMovingTime = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelDistance = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> trackStatsViewModelHasTemperature = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelTemperature = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelCadence = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelAvgSpeed = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelAvgPace = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMaxSpeed = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelBestPace = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelTotalAscent = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelTotalDescent = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMaxAltitude = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMinAltitude = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelAvgTemperature = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMaxTemperature = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelMinTemperature = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> trackStatsViewModelHasSteps = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelSteps = null;
        androidx.lifecycle.LiveData<java.lang.String> trackStatsViewModelCalories = null;
        java.lang.String trackStatsViewModelSpeedRangeGetValue = null;
        java.lang.String trackStatsViewModelEndTimeGetValue = null;
        java.lang.String trackStatsViewModelElapsedTimeGetValue = null;
        java.lang.String trackStatsViewModelMovingTimeGetValue = null;
        java.lang.String trackStatsViewModelDistanceGetValue = null;
        java.lang.Boolean trackStatsViewModelHasTemperatureGetValue = null;
        boolean trackStatsViewModelHasTemperatureGetValueBoolean = false;
        int trackStatsViewModelHasTemperatureGetValueViewVISIBLEViewGONE = 0;
        java.lang.String trackStatsViewModelTemperatureGetValue = null;
        java.lang.String trackStatsViewModelCadenceGetValue = null;
        java.lang.String trackStatsViewModelAvgSpeedGetValue = null;
        java.lang.String trackStatsViewModelAvgPaceGetValue = null;
        java.lang.String trackStatsViewModelMaxSpeedGetValue = null;
        java.lang.String trackStatsViewModelBestPaceGetValue = null;
        java.lang.String trackStatsViewModelTotalAscentGetValue = null;
        java.lang.String trackStatsViewModelTotalDescentGetValue = null;
        java.lang.String trackStatsViewModelMaxAltitudeGetValue = null;
        java.lang.String trackStatsViewModelMinAltitudeGetValue = null;
        java.lang.String trackStatsViewModelAvgTemperatureGetValue = null;
        java.lang.String trackStatsViewModelMaxTemperatureGetValue = null;
        java.lang.String trackStatsViewModelMinTemperatureGetValue = null;
        java.lang.Boolean trackStatsViewModelHasStepsGetValue = null;
        boolean trackStatsViewModelHasStepsGetValueBoolean = false;
        java.lang.String trackStatsViewModelStepsGetValue = null;
        java.lang.String trackStatsViewModelCaloriesGetValue = null;

        // 0xffffff covers bits 0-23, which are all the bits a listener, the setter or
        // invalidateAll can set; with none of them set, the whole read phase is skipped and every
        // write test below fails as well.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // Each block tests its own field bit together with 0xc00000 (bit 22 from
            // setTrackStatsViewModel, bit 23 from invalidateAll). This block reads the LiveData
            // from getMaxSpeed() as local field 0, and its value goes to the speedRange view.
            if ((dirtyFlags & 0xc00001L) != 0) {

                // With no view model the LiveData stays null, so slot 0 is registered with null
                // and speedRange receives null text.
                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.speedRange
                    trackStatsViewModelSpeedRange = trackStatsViewModel.getMaxSpeed();
                }
                // Registration comes before getValue, so later emissions of this LiveData return
                // through onFieldChange as local field 0.
                updateLiveDataRegistration(0, trackStatsViewModelSpeedRange);

                if (trackStatsViewModelSpeedRange != null) {
                    // read trackStatsViewModel.speedRange.getValue()
                    trackStatsViewModelSpeedRangeGetValue = trackStatsViewModelSpeedRange.getValue();
                }
            }
            // Field 1: getEndTime() feeds the endTime view held in this class's own field; mask
            // 0xc00002.
            if ((dirtyFlags & 0xc00002L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.endTime
                    trackStatsViewModelEndTime = trackStatsViewModel.getEndTime();
                }
                updateLiveDataRegistration(1, trackStatsViewModelEndTime);

                if (trackStatsViewModelEndTime != null) {
                    // read trackStatsViewModel.endTime.getValue()
                    trackStatsViewModelEndTimeGetValue = trackStatsViewModelEndTime.getValue();
                }
            }
            // Field 2: getElapsedTime() feeds the elapsedTime view; mask 0xc00004 = 0xc00000 |
            // 0x4.
            if ((dirtyFlags & 0xc00004L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.elapsedTime
                    trackStatsViewModelElapsedTime = trackStatsViewModel.getElapsedTime();
                }
                updateLiveDataRegistration(2, trackStatsViewModelElapsedTime);

                if (trackStatsViewModelElapsedTime != null) {
                    // read trackStatsViewModel.elapsedTime.getValue()
                    trackStatsViewModelElapsedTimeGetValue = trackStatsViewModelElapsedTime.getValue();
                }
            }
            // Field 3: getMovingTime() feeds the movingTime view; mask 0xc00008.
            if ((dirtyFlags & 0xc00008L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.movingTime
                    trackStatsViewModelMovingTime = trackStatsViewModel.getMovingTime();
                }
                updateLiveDataRegistration(3, trackStatsViewModelMovingTime);

                if (trackStatsViewModelMovingTime != null) {
                    // read trackStatsViewModel.movingTime.getValue()
                    trackStatsViewModelMovingTimeGetValue = trackStatsViewModelMovingTime.getValue();
                }
            }
            // Field 4: getDistance() feeds the distance view; mask 0xc00010.
            if ((dirtyFlags & 0xc00010L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.distance
                    trackStatsViewModelDistance = trackStatsViewModel.getDistance();
                }
                updateLiveDataRegistration(4, trackStatsViewModelDistance);

                if (trackStatsViewModelDistance != null) {
                    // read trackStatsViewModel.distance.getValue()
                    trackStatsViewModelDistanceGetValue = trackStatsViewModelDistance.getValue();
                }
            }
            // Field 5 is a Boolean LiveData. safeUnbox turns a null view model, a null LiveData or
            // a null value into false, so bottomLayout is GONE (8) unless the value is exactly
            // TRUE, which gives VISIBLE (0).
            if ((dirtyFlags & 0xc00020L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.hasTemperature
                    trackStatsViewModelHasTemperature = trackStatsViewModel.getHasTemperature();
                }
                updateLiveDataRegistration(5, trackStatsViewModelHasTemperature);

                if (trackStatsViewModelHasTemperature != null) {
                    // read trackStatsViewModel.hasTemperature.getValue()
                    trackStatsViewModelHasTemperatureGetValue = trackStatsViewModelHasTemperature.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(trackStatsViewModel.hasTemperature.getValue())
                trackStatsViewModelHasTemperatureGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(trackStatsViewModelHasTemperatureGetValue);
                if((dirtyFlags & 0xc00020L) != 0) {
                    if(trackStatsViewModelHasTemperatureGetValueBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read trackStatsViewModel.hasTemperature.getValue()? View.VISIBLE : View.GONE
                trackStatsViewModelHasTemperatureGetValueViewVISIBLEViewGONE = ((trackStatsViewModelHasTemperatureGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field 6: getTemperature() feeds the temperature view, which is separate from the
            // min, max and average temperature views.
            if ((dirtyFlags & 0xc00040L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.temperature
                    trackStatsViewModelTemperature = trackStatsViewModel.getTemperature();
                }
                updateLiveDataRegistration(6, trackStatsViewModelTemperature);

                if (trackStatsViewModelTemperature != null) {
                    // read trackStatsViewModel.temperature.getValue()
                    trackStatsViewModelTemperatureGetValue = trackStatsViewModelTemperature.getValue();
                }
            }
            // Field 7: getCadence() feeds the cadence view; mask 0xc00080.
            if ((dirtyFlags & 0xc00080L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.cadence
                    trackStatsViewModelCadence = trackStatsViewModel.getCadence();
                }
                updateLiveDataRegistration(7, trackStatsViewModelCadence);

                if (trackStatsViewModelCadence != null) {
                    // read trackStatsViewModel.cadence.getValue()
                    trackStatsViewModelCadenceGetValue = trackStatsViewModelCadence.getValue();
                }
            }
            // Field 8: getAvgSpeed() feeds the avgSpeed view; mask 0xc00100.
            if ((dirtyFlags & 0xc00100L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.avgSpeed
                    trackStatsViewModelAvgSpeed = trackStatsViewModel.getAvgSpeed();
                }
                updateLiveDataRegistration(8, trackStatsViewModelAvgSpeed);

                if (trackStatsViewModelAvgSpeed != null) {
                    // read trackStatsViewModel.avgSpeed.getValue()
                    trackStatsViewModelAvgSpeedGetValue = trackStatsViewModelAvgSpeed.getValue();
                }
            }
            // Field 9 reads getStartDateTime() and its value is written to the avgPace view; mask
            // 0xc00200.
            if ((dirtyFlags & 0xc00200L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.avgPace
                    trackStatsViewModelAvgPace = trackStatsViewModel.getStartDateTime();
                }
                updateLiveDataRegistration(9, trackStatsViewModelAvgPace);

                if (trackStatsViewModelAvgPace != null) {
                    // read trackStatsViewModel.avgPace.getValue()
                    trackStatsViewModelAvgPaceGetValue = trackStatsViewModelAvgPace.getValue();
                }
            }
            // Field 10 reads getMovingSpeed() and its value is written to the maxSpeed view; mask
            // 0xc00400.
            if ((dirtyFlags & 0xc00400L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.maxSpeed
                    trackStatsViewModelMaxSpeed = trackStatsViewModel.getMovingSpeed();
                }
                updateLiveDataRegistration(10, trackStatsViewModelMaxSpeed);

                if (trackStatsViewModelMaxSpeed != null) {
                    // read trackStatsViewModel.maxSpeed.getValue()
                    trackStatsViewModelMaxSpeedGetValue = trackStatsViewModelMaxSpeed.getValue();
                }
            }
            // Field 11: getBestPace() feeds the bestPace view; mask 0xc00800.
            if ((dirtyFlags & 0xc00800L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.bestPace
                    trackStatsViewModelBestPace = trackStatsViewModel.getBestPace();
                }
                updateLiveDataRegistration(11, trackStatsViewModelBestPace);

                if (trackStatsViewModelBestPace != null) {
                    // read trackStatsViewModel.bestPace.getValue()
                    trackStatsViewModelBestPaceGetValue = trackStatsViewModelBestPace.getValue();
                }
            }
            // Fields 12-15 follow the same pattern for the ascent, descent and altitude views,
            // with bits 0x1000, 0x2000, 0x4000 and 0x8000 on top of 0xc00000.
            if ((dirtyFlags & 0xc01000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.totalAscent
                    trackStatsViewModelTotalAscent = trackStatsViewModel.getTotalAscent();
                }
                updateLiveDataRegistration(12, trackStatsViewModelTotalAscent);

                if (trackStatsViewModelTotalAscent != null) {
                    // read trackStatsViewModel.totalAscent.getValue()
                    trackStatsViewModelTotalAscentGetValue = trackStatsViewModelTotalAscent.getValue();
                }
            }
            if ((dirtyFlags & 0xc02000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.totalDescent
                    trackStatsViewModelTotalDescent = trackStatsViewModel.getTotalDescent();
                }
                updateLiveDataRegistration(13, trackStatsViewModelTotalDescent);

                if (trackStatsViewModelTotalDescent != null) {
                    // read trackStatsViewModel.totalDescent.getValue()
                    trackStatsViewModelTotalDescentGetValue = trackStatsViewModelTotalDescent.getValue();
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.maxAltitude
                    trackStatsViewModelMaxAltitude = trackStatsViewModel.getMaxAltitude();
                }
                updateLiveDataRegistration(14, trackStatsViewModelMaxAltitude);

                if (trackStatsViewModelMaxAltitude != null) {
                    // read trackStatsViewModel.maxAltitude.getValue()
                    trackStatsViewModelMaxAltitudeGetValue = trackStatsViewModelMaxAltitude.getValue();
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.minAltitude
                    trackStatsViewModelMinAltitude = trackStatsViewModel.getMinAltitude();
                }
                updateLiveDataRegistration(15, trackStatsViewModelMinAltitude);

                if (trackStatsViewModelMinAltitude != null) {
                    // read trackStatsViewModel.minAltitude.getValue()
                    trackStatsViewModelMinAltitudeGetValue = trackStatsViewModelMinAltitude.getValue();
                }
            }
            // Fields 16-18 feed the avgTemperature, maxTemperature and minTemperature views, which
            // this class holds directly; their bits are 0x10000, 0x20000 and 0x40000.
            if ((dirtyFlags & 0xc10000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.avgTemperature
                    trackStatsViewModelAvgTemperature = trackStatsViewModel.getAvgTemperature();
                }
                updateLiveDataRegistration(16, trackStatsViewModelAvgTemperature);

                if (trackStatsViewModelAvgTemperature != null) {
                    // read trackStatsViewModel.avgTemperature.getValue()
                    trackStatsViewModelAvgTemperatureGetValue = trackStatsViewModelAvgTemperature.getValue();
                }
            }
            if ((dirtyFlags & 0xc20000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.maxTemperature
                    trackStatsViewModelMaxTemperature = trackStatsViewModel.getMaxTemperature();
                }
                updateLiveDataRegistration(17, trackStatsViewModelMaxTemperature);

                if (trackStatsViewModelMaxTemperature != null) {
                    // read trackStatsViewModel.maxTemperature.getValue()
                    trackStatsViewModelMaxTemperatureGetValue = trackStatsViewModelMaxTemperature.getValue();
                }
            }
            if ((dirtyFlags & 0xc40000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.minTemperature
                    trackStatsViewModelMinTemperature = trackStatsViewModel.getMinTemperature();
                }
                updateLiveDataRegistration(18, trackStatsViewModelMinTemperature);

                if (trackStatsViewModelMinTemperature != null) {
                    // read trackStatsViewModel.minTemperature.getValue()
                    trackStatsViewModelMinTemperatureGetValue = trackStatsViewModelMinTemperature.getValue();
                }
            }
            // Field 19 only yields a boolean for the steps view's visibility, unboxed so that null
            // counts as false; mask 0xc80000 = 0xc00000 | 0x80000.
            if ((dirtyFlags & 0xc80000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.hasSteps
                    trackStatsViewModelHasSteps = trackStatsViewModel.getHasSteps();
                }
                updateLiveDataRegistration(19, trackStatsViewModelHasSteps);

                if (trackStatsViewModelHasSteps != null) {
                    // read trackStatsViewModel.hasSteps.getValue()
                    trackStatsViewModelHasStepsGetValue = trackStatsViewModelHasSteps.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(trackStatsViewModel.hasSteps.getValue())
                trackStatsViewModelHasStepsGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(trackStatsViewModelHasStepsGetValue);
            }
            // 0xd00000 is still 0xc00000 plus the field bit: 0xc00000 | 0x100000 (bit 20) carries
            // into the same hex digit, giving 0xd00000.
            if ((dirtyFlags & 0xd00000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.steps
                    trackStatsViewModelSteps = trackStatsViewModel.getSteps();
                }
                updateLiveDataRegistration(20, trackStatsViewModelSteps);

                if (trackStatsViewModelSteps != null) {
                    // read trackStatsViewModel.steps.getValue()
                    trackStatsViewModelStepsGetValue = trackStatsViewModelSteps.getValue();
                }
            }
            // Likewise, 0xc00000 | 0x200000 (bit 21) = 0xe00000 for calories.
            if ((dirtyFlags & 0xe00000L) != 0) {

                if (trackStatsViewModel != null) {
                    // read trackStatsViewModel.calories
                    trackStatsViewModelCalories = trackStatsViewModel.getCalories();
                }
                updateLiveDataRegistration(21, trackStatsViewModelCalories);

                if (trackStatsViewModelCalories != null) {
                    // read trackStatsViewModel.calories.getValue()
                    trackStatsViewModelCaloriesGetValue = trackStatsViewModelCalories.getValue();
                }
            }
        }
        // Write phase: each view is updated only when the same mask that guarded its read is set.
        // The order of these writes does not follow field order, and no write depends on another.
        if ((dirtyFlags & 0xc00200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgPace, trackStatsViewModelAvgPaceGetValue);
        }
        // The steps text uses bit 20; its visibility is written separately below under bit 19.
        if ((dirtyFlags & 0xd00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.steps, trackStatsViewModelStepsGetValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, trackStatsViewModelTemperatureGetValue);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTemperature, trackStatsViewModelMinTemperatureGetValue);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgSpeed, trackStatsViewModelAvgSpeedGetValue);
        }
        // setVisible receives the unboxed hasSteps value, which is false when any link in the
        // chain is null.
        if ((dirtyFlags & 0xc80000L) != 0) {
            ViewBindingsKt.setVisible(this.steps, trackStatsViewModelHasStepsGetValueBoolean);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movingTime, trackStatsViewModelMovingTimeGetValue);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxTemperature, trackStatsViewModelMaxTemperatureGetValue);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minAltitude, trackStatsViewModelMinAltitudeGetValue);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            // Writes to the endTime field assigned in the constructor; the existing tag reset
            // there applies to the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, trackStatsViewModelEndTimeGetValue);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bestPace, trackStatsViewModelBestPaceGetValue);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calories, trackStatsViewModelCaloriesGetValue);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxAltitude, trackStatsViewModelMaxAltitudeGetValue);
        }
        // speedRange shows the value read from getMaxSpeed() under field 0.
        if ((dirtyFlags & 0xc00001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedRange, trackStatsViewModelSpeedRangeGetValue);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            // The int computed in the hasTemperature block, VISIBLE or GONE, is applied only to
            // bottomLayout.
            this.bottomLayout.setVisibility(trackStatsViewModelHasTemperatureGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, trackStatsViewModelDistanceGetValue);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDescent, trackStatsViewModelTotalDescentGetValue);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            // avgTemperature shows getAvgTemperature() from field 16, independent of the
            // hasTemperature visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgTemperature, trackStatsViewModelAvgTemperatureGetValue);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elapsedTime, trackStatsViewModelElapsedTimeGetValue);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAscent, trackStatsViewModelTotalAscentGetValue);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cadence, trackStatsViewModelCadenceGetValue);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            // maxSpeed shows the value read from getMovingSpeed() under field 10; this is the last
            // write of the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxSpeed, trackStatsViewModelMaxSpeedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackStatsViewModel.speedRange
        flag 1 (0x2L): trackStatsViewModel.endTime
        flag 2 (0x4L): trackStatsViewModel.elapsedTime
        flag 3 (0x8L): trackStatsViewModel.movingTime
        flag 4 (0x10L): trackStatsViewModel.distance
        flag 5 (0x20L): trackStatsViewModel.hasTemperature
        flag 6 (0x40L): trackStatsViewModel.temperature
        flag 7 (0x80L): trackStatsViewModel.cadence
        flag 8 (0x100L): trackStatsViewModel.avgSpeed
        flag 9 (0x200L): trackStatsViewModel.avgPace
        flag 10 (0x400L): trackStatsViewModel.maxSpeed
        flag 11 (0x800L): trackStatsViewModel.bestPace
        flag 12 (0x1000L): trackStatsViewModel.totalAscent
        flag 13 (0x2000L): trackStatsViewModel.totalDescent
        flag 14 (0x4000L): trackStatsViewModel.maxAltitude
        flag 15 (0x8000L): trackStatsViewModel.minAltitude
        flag 16 (0x10000L): trackStatsViewModel.avgTemperature
        flag 17 (0x20000L): trackStatsViewModel.maxTemperature
        flag 18 (0x40000L): trackStatsViewModel.minTemperature
        flag 19 (0x80000L): trackStatsViewModel.hasSteps
        flag 20 (0x100000L): trackStatsViewModel.steps
        flag 21 (0x200000L): trackStatsViewModel.calories
        flag 22 (0x400000L): trackStatsViewModel
        flag 23 (0x800000L): null
        flag 24 (0x1000000L): trackStatsViewModel.hasTemperature.getValue()?View.VISIBLE:View.GONE
        flag 25 (0x2000000L): trackStatsViewModel.hasTemperature.getValue()?View.VISIBLE:View.GONE
      flag mapping end*/
}

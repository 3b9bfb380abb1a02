/*
 * Keeps a layout's root LinearLayout and its TextViews in step with 25 LiveData values taken from
 * a HomeViewModel. Each LiveData owns one local field id, 0 to 24, and the bit 1 << id in
 * dirtyFlags. Bit 25 marks a newly set view model and bit 26 marks a full invalidation.
 * onFieldChange sets a field's bit when its observed LiveData reports a change, and setViewModel
 * and invalidateAll set the upper bits. Each of these leads to executeBindings, which takes and
 * clears the bits under the lock, re-reads and re-registers only the LiveData whose masks match,
 * and writes each value into its view.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.BR;
import com.belridex.tracker.R;

/**
 * The superclass constructor fills the inherited view fields from the bindings array. This class
 * adds the root, four TextViews of its own, eight final aliases and all of the binding logic.
 */
public class HomeStartBindingImpl extends HomeRecordingBinding {

    /**
     * Both tables are static and shared by every instance, and only mapBindings in the public
     * constructor reads them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to bind inside sub-layouts.
        sIncludes = null;
        // Views that carry no binding expression are located by their id, and each id maps to the
        // slot it fills in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // The six containers take slots 25 to 30, after the 25 bound views in slots 0 to 24, so
        // the array handed around holds 31 entries.
        sViewsWithIds.put(R.id.distanceContainer, 25);
        sViewsWithIds.put(R.id.timeContainer, 26);
        sViewsWithIds.put(R.id.speedOrPaceContainer, 27);
        sViewsWithIds.put(R.id.paceContainer, 28);
        sViewsWithIds.put(R.id.elevationContainer, 29);
        sViewsWithIds.put(R.id.coordinatesContainer, 30);
    }
    /**
     * The root (slot 0) and the TextViews in slots 11 to 14 are not passed to the superclass
     * constructor, so this class keeps its own references to bind them.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    /** Names executeBindings writes to for eight of HomeRecordingBinding's views. */
    private final TextView caloriesText, speedUnit2, longitudeText, totalAscentText;
    private final TextView timeText, endTimeText, speedText, speedUnitText;

    /**
     * mapBindings walks the view tree under root once and returns an Object[31] indexed by slot,
     * and the private constructor then unpacks that array.
     */
    public HomeStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HomeStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 is the number of local fields, matching ids 0 to 24 that onFieldChange and
        // updateLiveDataRegistration use. The remaining arguments are 26 of the 31 slots, cast to
        // the types the superclass expects. Slots 0 and 11 to 14 stay with this class instead.
        super(bindingComponent, root, 25
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            );
        // The fields on the right were set by the super call above, so the final aliases can only
        // be assigned after it. executeBindings writes through the alias names; for example,
        // getTrackMaxSpeed's text goes to caloriesText, which is the footerText view.
        this.caloriesText = footerText;
        this.speedUnit2 = speedUnit;
        this.longitudeText = subtitleText;
        this.totalAscentText = elevationUnit;
        this.timeText = startValue;
        this.endTimeText = endValue;
        this.speedText = startLabel;
        this.speedUnitText = endLabel;
        // mapBindings found each bound view through its binding tag, and that tag is cleared once
        // the view has been stored.
        this.statusText.setTag(null);
        this.caloriesText.setTag(null);
        this.caloriesValue.setTag(null);
        this.caloriesUnit.setTag(null);
        this.distanceValue.setTag(null);
        this.distanceUnit.setTag(null);
        this.timeValue.setTag(null);
        this.timeUnit.setTag(null);
        this.speedValue.setTag(null);
        this.speedUnit2.setTag(null);
        this.paceValue.setTag(null);
        this.paceUnit.setTag(null);
        this.longitudeText.setTag(null);
        this.totalAscentText.setTag(null);
        this.elevationValue.setTag(null);
        // Slot 0 is the root LinearLayout, and executeBindings sets its visibility from getHasFix.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 11 to 14 receive the values of getSpeedConverted, getTrackAvgPace, getTrackMaxPace
        // and getTrackAvgMovingPace, in that order.
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.timeText.setTag(null);
        this.endTimeText.setTag(null);
        this.speedText.setTag(null);
        this.speedUnitText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can later
        // return it.
        setRootTag(root);
        // This runs last, so the first pass is scheduled only after every field above is assigned.
        // It sets bit 26, which every mask in executeBindings includes, so that first pass reads
        // all 25 LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 26 alone (0x4000000) already
                // matches every read and write mask, so dropping other pending bits loses nothing.
                dirtyFlags = 0x4000000l;
        }
        // Scheduling happens outside the synchronized block, and the pass itself reads and clears
        // the flags under the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment a change is recorded until executeBindings takes and
            // clears the flags. There are no included bindings to ask as well, since sIncludes is
            // null.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called with the local id that executeBindings gave to updateLiveDataRegistration. The id
     * picks the handler, and the cast matches the LiveData registered under that id; only id 6
     * holds a Boolean.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackAvgSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAltitudeUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalDescent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTrackDistanceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHasFix((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAccuracy((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTrackMovingTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelLatitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLongitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAltitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTrackDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelSpeedUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelTrackAscent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelMinAltitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelMaxAltitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelTrackDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelTrackMaxSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelTotalAscent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelSpeedConverted((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Only ids 0 to 24 are ever registered, so any other id reports no change and marks
        // nothing dirty.
        return false;
    }
    /**
     * Local field 0 is the LiveData from getTrackAvgMovingSpeed. Only fieldId BR._all marks it:
     * bit 0x1 is ORed in under the lock, so it cannot be lost against executeBindings clearing the
     * flags, and returning true makes the runtime schedule a rebind. Any other fieldId changes
     * nothing and returns false. The next pass then refreshes elevationValue alone.
     */
    private boolean onChangeViewModelTrackAvgSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackAvgSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1, bit 0x2, is the LiveData from getAltitudeUnit. Its mask, 0x6000002, then rewrites
     * speedValue only.
     */
    private boolean onChangeViewModelAltitudeUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAltitudeUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2, bit 0x4, is the LiveData that executeBindings gets from getTrackDistance, and it is
     * shown in caloriesUnit.
     */
    private boolean onChangeViewModelStartDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3, bit 0x8, is getTotalDescent's LiveData, shown in timeText, the alias of the
     * inherited startValue.
     */
    private boolean onChangeViewModelTotalDescent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalDescent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4, bit 0x10, is getTrackAvgPace's LiveData, shown in the slot-12 TextView
     * mboundView12.
     */
    private boolean onChangeViewModelTrackDistanceText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackDistanceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5, bit 0x20, is getSpeed's LiveData, shown in speedText, the alias of startLabel.
     */
    private boolean onChangeViewModelSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6, bit 0x40, is the only Boolean LiveData and comes from getHasFix. The pass turns its
     * value into the root's visibility rather than into text.
     */
    private boolean onChangeViewModelHasFix(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasFix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7, bit 0x80, is getAccuracy's LiveData, shown in statusText.
     */
    private boolean onChangeViewModelAccuracy(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccuracy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8, bit 0x100, is getTrackMaxPace's LiveData, shown in mboundView13.
     */
    private boolean onChangeViewModelTrackMovingTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackMovingTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9, bit 0x200, is getLatitude's LiveData. Worked case: a change sets 0x200; in the next
     * pass 0x200 & 0x7ffffff is non-zero, only mask 0x6000200 matches, and paceUnit is the one
     * view rewritten while every other local stays null with its write skipped.
     */
    private boolean onChangeViewModelLatitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLatitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10, bit 0x400, is getLongitude's LiveData, shown in longitudeText, the alias of
     * subtitleText.
     */
    private boolean onChangeViewModelLongitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLongitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11, bit 0x800, is getAltitude's LiveData, shown in distanceUnit.
     */
    private boolean onChangeViewModelAltitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAltitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12, bit 0x1000, is getTrackTotalTime's LiveData, shown in titleText.
     */
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13, bit 0x2000, is getTrackIdleTime's LiveData, shown in speedUnit2, the alias of
     * speedUnit.
     */
    private boolean onChangeViewModelTrackDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14, bit 0x4000, is getTrackMovingTime's LiveData, shown in endTimeText, the alias of
     * endValue.
     */
    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15, bit 0x8000, is getSpeedUnit's LiveData, shown in speedUnitText, the alias of
     * endLabel.
     */
    private boolean onChangeViewModelSpeedUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeedUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16, bit 0x10000, is getTrackAvgMovingPace's LiveData, shown in mboundView14.
     */
    private boolean onChangeViewModelTrackAscent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackAscent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17, bit 0x20000, is getMinAltitude's LiveData, shown in timeUnit.
     */
    private boolean onChangeViewModelMinAltitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMinAltitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 18, bit 0x40000, is getMaxAltitude's LiveData, shown in timeValue.
     */
    private boolean onChangeViewModelMaxAltitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMaxAltitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 19, bit 0x80000, is getTrackAvgSpeed's LiveData, shown in caloriesValue.
     */
    private boolean onChangeViewModelTrackDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20, bit 0x100000, is getTime's LiveData, shown in paceValue.
     */
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 21, bit 0x200000, is getTrackMaxSpeed's LiveData, shown in caloriesText, the alias of
     * footerText.
     */
    private boolean onChangeViewModelTrackMaxSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackMaxSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 22, bit 0x400000, is getTotalAscent's LiveData, shown in totalAscentText, the alias of
     * elevationUnit.
     */
    private boolean onChangeViewModelTotalAscent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalAscent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 23, bit 0x800000, is getSpeedConverted's LiveData, shown in mboundView11.
     */
    private boolean onChangeViewModelSpeedConverted(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeedConverted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 24, bit 0x1000000, is the highest per-LiveData bit and holds getTrackDistanceUnit's
     * LiveData, shown in distanceValue. Bit 25, just above it, belongs to the view model itself.
     */
    private boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Each LiveData block runs when its own bit, bit 25 (new view model) or bit 26 (invalidate
     * all) is set, so its mask is 0x6000000 plus 1 << id; for example, id 9 gives 0x6000200. The
     * write step repeats the same masks, so a view is written only in a pass that also read its
     * value. Any edit to one mask must be matched in the other, or the view receives a null
     * default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field in one synchronized step means a change recorded while
            // this pass runs sets a fresh bit, which the next pass applies instead of this one
            // clearing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mViewModel is read once, so a setViewModel call during the pass cannot mix getters from
        // two view models. The new model's bit 25 makes the next pass read it.
        com.belridex.tracker.presentation.main.hometab.start.HomeViewModel viewModel = mViewModel;
        // Every LiveData and value local starts as null, and hasFix starts as false. A block that
        // does not run leaves them that way, and its matching write is skipped.
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackAvgSpeed = null;
        java.lang.String viewModelTrackAvgSpeedGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAltitudeUnit = null;
        java.lang.String viewModelAltitudeUnitGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartDate = null;
        java.lang.String viewModelStartDateGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalDescent = null;
        java.lang.String viewModelTotalDescentGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackDistanceText = null;
        java.lang.String viewModelTrackDistanceTextGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpeed = null;
        java.lang.String viewModelSpeedGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasFix = null;
        java.lang.Boolean viewModelHasFixGetValue = null;
        boolean viewModelHasFixGet = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccuracy = null;
        java.lang.String viewModelAccuracyGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackMovingTime = null;
        java.lang.String viewModelTrackMovingTimeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLatitude = null;
        java.lang.String viewModelLatitudeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLongitude = null;
        java.lang.String viewModelLongitudeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAltitude = null;
        java.lang.String viewModelAltitudeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartTime = null;
        java.lang.String viewModelStartTimeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackDuration = null;
        java.lang.String viewModelTrackDurationGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelEndTimeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpeedUnit = null;
        java.lang.String viewModelSpeedUnitGre = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackAscent = null;
        java.lang.String viewModelTrackAscentGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMinAltitude = null;
        java.lang.String viewModelMinAltitudeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMaxAltitude = null;
        java.lang.String viewModelMaxAltitudeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackDistance = null;
        java.lang.String viewModelTrackDistanceGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackMaxSpeed = null;
        java.lang.String viewModelTrackMaxSpeedGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalAscent = null;
        java.lang.String viewModelTotalAscentGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpeedConverted = null;
        java.lang.String viewModelSpeedConvertedGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEndDate = null;
        java.lang.String viewModelEndDateGet = null;

        // The mask 0x7ffffff covers bits 0 to 26, so when none is set no LiveData is read. The
        // write checks below sit outside this block, but their masks fall within it, so they find
        // nothing to do as well.
        if ((dirtyFlags & 0x7ffffffl) != 0) {


            // With a null viewModel the getter is skipped and the LiveData stays null, which the
            // next two steps turn into no observation and null text.
            if ((dirtyFlags & 0x6000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackAvgSpeed
                        viewModelTrackAvgSpeed = viewModel.getTrackAvgMovingSpeed();
                    }
                    // Re-points local field 0 at the LiveData just read: a different previous
                    // source stops being observed, and a null argument leaves the field
                    // unobserved. It must run on every pass of the block, because bit 25 means the
                    // view model, and with it each LiveData, may be new.
                    updateLiveDataRegistration(0, viewModelTrackAvgSpeed);


                    // A LiveData that holds no value yet returns null from getValue, and the
                    // setText below then clears the view's text.
                    if (viewModelTrackAvgSpeed != null) {
                        // read viewModel.trackAvgSpeed.getValue()
                        viewModelTrackAvgSpeedGet = viewModelTrackAvgSpeed.getValue();
                    }
            }
            // Every block from here on follows field 0's order: fetch the LiveData, register it
            // under its id, then read its current value.
            if ((dirtyFlags & 0x6000002l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.altitudeUnit
                        viewModelAltitudeUnit = viewModel.getAltitudeUnit();
                    }
                    updateLiveDataRegistration(1, viewModelAltitudeUnit);


                    if (viewModelAltitudeUnit != null) {
                        // read viewModel.altitudeUnit.getValue()
                        viewModelAltitudeUnitGet = viewModelAltitudeUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000004l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getTrackDistance();
                    }
                    updateLiveDataRegistration(2, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGet = viewModelStartDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000008l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalDescent
                        viewModelTotalDescent = viewModel.getTotalDescent();
                    }
                    updateLiveDataRegistration(3, viewModelTotalDescent);


                    if (viewModelTotalDescent != null) {
                        // read viewModel.totalDescent.getValue()
                        viewModelTotalDescentGet = viewModelTotalDescent.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000010l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackDistanceText
                        viewModelTrackDistanceText = viewModel.getTrackAvgPace();
                    }
                    updateLiveDataRegistration(4, viewModelTrackDistanceText);


                    if (viewModelTrackDistanceText != null) {
                        // read viewModel.trackDistanceText.getValue()
                        viewModelTrackDistanceTextGet = viewModelTrackDistanceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000020l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.speed
                        viewModelSpeed = viewModel.getSpeed();
                    }
                    updateLiveDataRegistration(5, viewModelSpeed);


                    if (viewModelSpeed != null) {
                        // read viewModel.speed.getValue()
                        viewModelSpeedGet = viewModelSpeed.getValue();
                    }
            }
            // hasFix is the only Boolean field, so it needs an unboxing step. A null
            // LiveData or a null value both end up as false.
            if ((dirtyFlags & 0x6000040l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasFix
                        viewModelHasFix = viewModel.getHasFix();
                    }
                    updateLiveDataRegistration(6, viewModelHasFix);


                    // viewModelHasFixGetValue stays null here when there is no LiveData.
                    // safeUnbox below then yields false.
                    if (viewModelHasFix != null) {
                        // read viewModel.hasFix.getValue()
                        viewModelHasFixGetValue = viewModelHasFix.getValue();
                    }


                    // read safeUnbox(viewModel.hasFix.getValue())
                    viewModelHasFixGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFixGetValue);
            }
            if ((dirtyFlags & 0x6000080l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accuracy
                        viewModelAccuracy = viewModel.getAccuracy();
                    }
                    updateLiveDataRegistration(7, viewModelAccuracy);


                    if (viewModelAccuracy != null) {
                        // read viewModel.accuracy.getValue()
                        viewModelAccuracyGet = viewModelAccuracy.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000100l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackMovingTime
                        viewModelTrackMovingTime = viewModel.getTrackMaxPace();
                    }
                    updateLiveDataRegistration(8, viewModelTrackMovingTime);


                    if (viewModelTrackMovingTime != null) {
                        // read viewModel.trackMovingTime.getValue()
                        viewModelTrackMovingTimeGet = viewModelTrackMovingTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000200l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.latitude
                        viewModelLatitude = viewModel.getLatitude();
                    }
                    updateLiveDataRegistration(9, viewModelLatitude);


                    if (viewModelLatitude != null) {
                        // read viewModel.latitude.getValue()
                        viewModelLatitudeGet = viewModelLatitude.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000400l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.longitude
                        viewModelLongitude = viewModel.getLongitude();
                    }
                    updateLiveDataRegistration(10, viewModelLongitude);


                    if (viewModelLongitude != null) {
                        // read viewModel.longitude.getValue()
                        viewModelLongitudeGet = viewModelLongitude.getValue();
                    }
            }
            if ((dirtyFlags & 0x6000800l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.altitude
                        viewModelAltitude = viewModel.getAltitude();
                    }
                    updateLiveDataRegistration(11, viewModelAltitude);


                    if (viewModelAltitude != null) {
                        // read viewModel.altitude.getValue()
                        viewModelAltitudeGet = viewModelAltitude.getValue();
                    }
            }
            if ((dirtyFlags & 0x6001000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getTrackTotalTime();
                    }
                    updateLiveDataRegistration(12, viewModelStartTime);


                    if (viewModelStartTime != null) {
                        // read viewModel.startTime.getValue()
                        viewModelStartTimeGet = viewModelStartTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackDuration
                        viewModelTrackDuration = viewModel.getTrackIdleTime();
                    }
                    updateLiveDataRegistration(13, viewModelTrackDuration);


                    if (viewModelTrackDuration != null) {
                        // read viewModel.trackDuration.getValue()
                        viewModelTrackDurationGet = viewModelTrackDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getTrackMovingTime();
                    }
                    updateLiveDataRegistration(14, viewModelEndTime);


                    if (viewModelEndTime != null) {
                        // read viewModel.endTime.getValue()
                        viewModelEndTimeGet = viewModelEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.speedUnit
                        viewModelSpeedUnit = viewModel.getSpeedUnit();
                    }
                    updateLiveDataRegistration(15, viewModelSpeedUnit);


                    if (viewModelSpeedUnit != null) {
                        // read viewModel.speedUnit.getValue()
                        viewModelSpeedUnitGre = viewModelSpeedUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackAscent
                        viewModelTrackAscent = viewModel.getTrackAvgMovingPace();
                    }
                    updateLiveDataRegistration(16, viewModelTrackAscent);


                    if (viewModelTrackAscent != null) {
                        // read viewModel.trackAscent.getValue()
                        viewModelTrackAscentGet = viewModelTrackAscent.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.minAltitude
                        viewModelMinAltitude = viewModel.getMinAltitude();
                    }
                    updateLiveDataRegistration(17, viewModelMinAltitude);


                    if (viewModelMinAltitude != null) {
                        // read viewModel.minAltitude.getValue()
                        viewModelMinAltitudeGet = viewModelMinAltitude.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.maxAltitude
                        viewModelMaxAltitude = viewModel.getMaxAltitude();
                    }
                    updateLiveDataRegistration(18, viewModelMaxAltitude);


                    if (viewModelMaxAltitude != null) {
                        // read viewModel.maxAltitude.getValue()
                        viewModelMaxAltitudeGet = viewModelMaxAltitude.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackDistance
                        viewModelTrackDistance = viewModel.getTrackAvgSpeed();
                    }
                    updateLiveDataRegistration(19, viewModelTrackDistance);


                    if (viewModelTrackDistance != null) {
                        // read viewModel.trackDistance.getValue()
                        viewModelTrackDistanceGet = viewModelTrackDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateLiveDataRegistration(20, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGet = viewModelTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.trackMaxSpeed
                        viewModelTrackMaxSpeed = viewModel.getTrackMaxSpeed();
                    }
                    updateLiveDataRegistration(21, viewModelTrackMaxSpeed);


                    if (viewModelTrackMaxSpeed != null) {
                        // read viewModel.trackMaxSpeed.getValue()
                        viewModelTrackMaxSpeedGet = viewModelTrackMaxSpeed.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalAscent
                        viewModelTotalAscent = viewModel.getTotalAscent();
                    }
                    updateLiveDataRegistration(22, viewModelTotalAscent);


                    if (viewModelTotalAscent != null) {
                        // read viewModel.totalAscent.getValue()
                        viewModelTotalAscentGet = viewModelTotalAscent.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.speedConverted
                        viewModelSpeedConverted = viewModel.getSpeedConverted();
                    }
                    updateLiveDataRegistration(23, viewModelSpeedConverted);


                    if (viewModelSpeedConverted != null) {
                        // read viewModel.speedConverted.getValue()
                        viewModelSpeedConvertedGet = viewModelSpeedConverted.getValue();
                    }
            }
            // Bit 24 is 0x1000000, so this mask, 0x7000000, is bits 24, 25 and 26 together; it is
            // the one mask that reaches above 0x6ffffff.
            if ((dirtyFlags & 0x7000000l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getTrackDistanceUnit();
                    }
                    updateLiveDataRegistration(24, viewModelEndDate);


                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGet = viewModelEndDate.getValue();
                    }
            }
        }
        // Writes mirror the reads. TextViewBindingAdapter.setText skips the call when the view
        // already shows the same contents, so unchanged values cost no relayout.
        if ((dirtyFlags & 0x6000080l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelAccuracyGet);
        }
        if ((dirtyFlags & 0x6200000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesText, viewModelTrackMaxSpeedGet);
        }
        if ((dirtyFlags & 0x6080000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesValue, viewModelTrackDistanceGet);
        }
        if ((dirtyFlags & 0x6000004l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesUnit, viewModelStartDateGet);
        }
        if ((dirtyFlags & 0x7000000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValue, viewModelEndDateGet);
        }
        if ((dirtyFlags & 0x6000800l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceUnit, viewModelAltitudeGet);
        }
        if ((dirtyFlags & 0x6040000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, viewModelMaxAltitudeGet);
        }
        if ((dirtyFlags & 0x6020000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeUnit, viewModelMinAltitudeGet);
        }
        if ((dirtyFlags & 0x6000002l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedValue, viewModelAltitudeUnitGet);
        }
        if ((dirtyFlags & 0x6002000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedUnit2, viewModelTrackDurationGet);
        }
        if ((dirtyFlags & 0x6100000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceValue, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x6000200l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceUnit, viewModelLatitudeGet);
        }
        if ((dirtyFlags & 0x6000400l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longitudeText, viewModelLongitudeGet);
        }
        if ((dirtyFlags & 0x6400000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAscentText, viewModelTotalAscentGet);
        }
        if ((dirtyFlags & 0x6000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevationValue, viewModelTrackAvgSpeedGet);
        }
        if ((dirtyFlags & 0x6000040l) != 0) {

            // The root layout's visibility follows hasFix. A missing value hides it,
            // because the unboxed default is false.
            com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.mboundView0, viewModelHasFixGet);
        }
        if ((dirtyFlags & 0x6800000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSpeedConvertedGet);
        }
        if ((dirtyFlags & 0x6000010l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTrackDistanceTextGet);
        }
        if ((dirtyFlags & 0x6000100l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelTrackMovingTimeGet);
        }
        if ((dirtyFlags & 0x6010000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTrackAscentGet);
        }
        if ((dirtyFlags & 0x6000008l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTotalDescentGet);
        }
        if ((dirtyFlags & 0x6004000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, viewModelEndTimeGet);
        }
        if ((dirtyFlags & 0x6000020l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, viewModelSpeedGet);
        }
        if ((dirtyFlags & 0x6008000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedUnitText, viewModelSpeedUnitGre);
        }
        if ((dirtyFlags & 0x6001000l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStartTimeGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel.trackAvgSpeed
        flag 1 (0x2l): viewModel.altitudeUnit
        flag 2 (0x4l): viewModel.startDate
        flag 3 (0x8l): viewModel.totalDescent
        flag 4 (0x10l): viewModel.trackDistanceText
        flag 5 (0x20l): viewModel.speed
        flag 6 (0x40l): viewModel.hasFix
        flag 7 (0x80l): viewModel.accuracy
        flag 8 (0x100l): viewModel.trackMovingTime
        flag 9 (0x200l): viewModel.latitude
        flag 10 (0x400l): viewModel.longitude
        flag 11 (0x800l): viewModel.altitude
        flag 12 (0x1000l): viewModel.startTime
        flag 13 (0x2000l): viewModel.trackDuration
        flag 14 (0x4000l): viewModel.endTime
        flag 15 (0x8000l): viewModel.speedUnit
        flag 16 (0x10000l): viewModel.trackAscent
        flag 17 (0x20000l): viewModel.minAltitude
        flag 18 (0x40000l): viewModel.maxAltitude
        flag 19 (0x80000l): viewModel.trackDistance
        flag 20 (0x100000l): viewModel.time
        flag 21 (0x200000l): viewModel.trackMaxSpeed
        flag 22 (0x400000l): viewModel.totalAscent
        flag 23 (0x800000l): viewModel.speedConverted
        flag 24 (0x1000000l): viewModel.endDate
        flag 25 (0x2000000l): viewModel
        flag 26 (0x4000000l): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            // The cast throws ClassCastException when the object under id 4 is not a
            // HomeViewModel, while null passes the cast and clears the model.
            setViewModel((com.belridex.tracker.presentation.main.hometab.start.HomeViewModel) variable);
        } else {
            // Any other id is not a variable of this layout. Returning false means nothing was set
            // and no flag changed.
            return false;
        }
        return true;
    }

    /**
     * Null is allowed. The next pass then finds no LiveData, clears every registration, empties
     * each text and hides the root.
     */
    public void setViewModel(@Nullable com.belridex.tracker.presentation.main.hometab.start.HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 25 (0x2000000) is in every mask, so the next pass re-reads and re-registers all
            // 25 LiveData of the new model, not only those that changed.
            dirtyFlags |= 0x2000000L;
        }
        // Announces the change of variable 4 to any property-change callbacks on this binding
        // before the rebind is requested.
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings, and calls made before that pass runs are served
        // by it together, since their flag bits are ORed into the same field.
        super.requestRebind();
    }
}

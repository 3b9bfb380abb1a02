/*
 * Fills a summary card's five text views from five String LiveData values on HomeViewModel and
 * keeps them current. Changes are recorded as bits in mDirtyFlags: onFieldChange sets one bit per
 * LiveData slot, setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings then takes
 * and clears the bits under the lock. For each value whose mask meets them, it re-reads the value,
 * re-registers its observer and sets its text. A value is re-read when its own LiveData reports a
 * change, when the view model is replaced, or on a full invalidation; the constructor ends with
 * invalidateAll, so the first pass binds every view.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;

public class DistanceBinding extends HomeSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four ids fill slots 6 to 9 of the ten-slot array that mapBindings returns. The
        // constructor casts slots 1 to 9 to TextView and slot 0 to the root ConstraintLayout.
        sViewsWithIds.put(R.id.distanceLabel, 6);
        sViewsWithIds.put(R.id.elevationLabel, 7);
        sViewsWithIds.put(R.id.elevationLossLabel, 8);
        sViewsWithIds.put(R.id.elevationGainLabel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DistanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the ten views indexed as above, and the
        // private constructor hands them on to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes, ids 0 to 4, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that located these views, since the binding now holds direct references
        // to them.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        // Sets only the 0x40 bit, replacing the all-ones starting value, and asks for the first
        // pass, which reads every LiveData.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.belridex.tracker.presentation.main.hometab.start.HomeViewModel ViewModel) {
        // Bit 0x20 is in all five read masks, so a new view model, or null, makes every LiveData
        // be fetched and re-registered on the next pass. 4 is also the id setVariable accepts.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id is the one given to updateLiveDataRegistration, and slot n sets dirty bit 1
        // << n; for example, slot 2 sets 0x4. A true result asks for a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelElevation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelElevationLoss((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelElevationGain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMaxElevation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks slot 0 dirty. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangeModelDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDistance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for slot 1, bit 0x2.
     */
    private boolean onChangeModelElevation(androidx.lifecycle.MutableLiveData<java.lang.String> ModelElevation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for slot 2, bit 0x4.
     */
    private boolean onChangeModelElevationLoss(androidx.lifecycle.MutableLiveData<java.lang.String> ModelElevationLoss, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for slot 3, bit 0x8.
     */
    private boolean onChangeModelElevationGain(androidx.lifecycle.MutableLiveData<java.lang.String> ModelElevationGain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for slot 4, bit 0x10.
     */
    private boolean onChangeModelMaxElevation(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMaxElevation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being set adds a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelDistance = null;
        java.lang.String modelElevationValue = null;
        java.lang.String modelElevationGainValue = null;
        java.lang.String modelElevationLossValue = null;
        // Reads the field once so the whole pass works on the same view model even if setViewModel
        // runs meanwhile.
        com.belridex.tracker.presentation.main.hometab.start.HomeViewModel viewModel = this.viewModel;
        java.lang.String modelMaxElevationValue = null;
        java.lang.String modelDistanceValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelElevation = null;
        androidx.lifecycle.LiveData<java.lang.String> modelElevationLoss = null;
        androidx.lifecycle.LiveData<java.lang.String> modelElevationGain = null;
        androidx.lifecycle.LiveData<java.lang.String> modelMaxElevation = null;

        // 0x7f covers all seven bits; with none of them set, no LiveData is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0x1 (this LiveData changed), 0x20 (new view model) or 0x40 (full
            // invalidation). With a null view model the LiveData stays null,
            // updateLiveDataRegistration drops the old observer and the value becomes null.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.altitudeDisplay
                        modelDistance = viewModel.getAltitudeDisplay();
                    }
                    // Registering on every matching pass moves the observer for slot 0 to
                    // whichever LiveData the current view model returns.
                    updateLiveDataRegistration(0, modelDistance);

                if (modelDistance != null) {
                    // read viewModel.altitudeDisplay.getValue()
                    modelDistanceValue = modelDistance.getValue();
                }
            }
            // Slot 1 holds getTrackDistance, whose value goes to titleText. For example,
            // dirtyFlags 0x2 gives 0x2 & 0x62 = 0x2, so only this block and the titleText step
            // run.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.startDate
                        modelElevation = viewModel.getTrackDistance();
                    }
                    updateLiveDataRegistration(1, modelElevation);

                if (modelElevation != null) {
                    // read viewModel.startDate.getValue()
                    modelElevationValue = modelElevation.getValue();
                }
            }
            // Slot 2 holds getTrackDistanceUnit, shown in subtitleText.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.endDate
                        modelElevationLoss = viewModel.getTrackDistanceUnit();
                    }
                    updateLiveDataRegistration(2, modelElevationLoss);

                if (modelElevationLoss != null) {
                    // read viewModel.endDate.getValue()
                    modelElevationLossValue = modelElevationLoss.getValue();
                }
            }
            // Slot 3 holds getMinAltitude, shown in labelText.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.minAltitude
                        modelElevationGain = viewModel.getMinAltitude();
                    }
                    updateLiveDataRegistration(3, modelElevationGain);

                if (modelElevationGain != null) {
                    // read viewModel.minAltitude.getValue()
                    modelElevationGainValue = modelElevationGain.getValue();
                }
            }
            // Slot 4 holds getMaxAltitude, shown in unitText.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.maxAltitude
                        modelMaxElevation = viewModel.getMaxAltitude();
                    }
                    updateLiveDataRegistration(4, modelMaxElevation);

                if (modelMaxElevation != null) {
                    // read viewModel.maxAltitude.getValue()
                    modelMaxElevationValue = modelMaxElevation.getValue();
                }
            }
        }
        // Each text is set under the same mask that read its value, so a view untouched by the
        // current bits keeps its text. A missing view model or LiveData passes null to setText.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelElevationValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelElevationLossValue);
        }
        // valueText shows getAltitudeDisplay from slot 0.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelDistanceValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, modelMaxElevationValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelElevationGainValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * True while any bit is set, including the all-ones value the field holds before invalidateAll
     * replaces it.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any id but 4 returns false and leaves the binding unchanged. A value with id 4 that is not a
     * HomeViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            setViewModel((com.belridex.tracker.presentation.main.hometab.start.HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

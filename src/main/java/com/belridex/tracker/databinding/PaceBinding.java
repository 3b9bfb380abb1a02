/*
 * Shows four pace and speed strings from HomeViewModel LiveData in four text views, and turns taps
 * on paceLabel into a keep-screen-on toggle. setModel, onFieldChange and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes those bits, re-reads and
 * re-observes each LiveData whose mask they touch, and sets the matching text. Bits 0x1 to 0x8
 * track LiveData slots 0 to 3, 0x10 marks a new model and 0x20 a full invalidation; 0x20 is the
 * only bit that attaches the click listener.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.ui.listeners.ItemClickListener;

public class PaceBinding extends PaceBindingBase implements com.belridex.tracker.ui.listeners.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four ids fill slots 5 to 8, which the base constructor receives as its title
        // parameters and does not keep.
        sViewsWithIds.put(R.id.paceLabel, 5);
        sViewsWithIds.put(R.id.averagePaceLabel, 6);
        sViewsWithIds.put(R.id.movingPaceLabel, 7);
        sViewsWithIds.put(R.id.maxPaceLabel, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public PaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 4 are the text views written by
        // executeBindings, and 5 to 8 are the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots, ids 0 to 3, as handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to locate the bound views, since the fields now reference them
        // directly.
        this.averagePaceLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.maxPaceLabel.setTag(null);
        this.movingPaceLabel.setTag(null);
        this.paceLabel.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Runs after mCallback is assigned, so the 0x20 pass it requests has a listener to attach.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable com.belridex.tracker.presentation.main.hometab.start.HomeViewModel Model) {
        // 0x10 is in every read mask, so replacing the model, even with null, re-fetches and
        // re-registers all four LiveData values.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n when its LiveData reports fieldId 0. A true result asks for a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPace((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelAveragePace((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMovingPace((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMaxPace((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1; other field ids are ignored.
     */
    private boolean onChangeModelPace(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPace, int fieldId) {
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
     * Slot 1, bit 0x2.
     */
    private boolean onChangeModelAveragePace(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAveragePace, int fieldId) {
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
     * Slot 2, bit 0x4.
     */
    private boolean onChangeModelMovingPace(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMovingPace, int fieldId) {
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
     * Slot 3, bit 0x8.
     */
    private boolean onChangeModelMaxPace(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMaxPace, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass queue
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> modelAveragePace = null;
        java.lang.String modelPaceValue = null;
        java.lang.String modelAveragePaceValue = null;
        java.lang.String modelMovingPaceValue = null;
        java.lang.String modelMaxPaceValue = null;
        // One read of mModel keeps the whole pass on the same model.
        com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> modelMovingPace = null;
        androidx.lifecycle.LiveData<java.lang.String> modelMaxPace = null;
        androidx.lifecycle.LiveData<java.lang.String> modelPace = null;

        // 0x3f covers all six bits. The listener step below sits outside this block and tests
        // 0x20, which this mask also includes.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the slot's own bit 0x1, a new model 0x10 or a full invalidation 0x20.
            // getSpeedConverted is read here, and its value goes to paceLabel.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.speedConverted
                        modelPace = model.getSpeedConverted();
                    }
                    updateLiveDataRegistration(0, modelPace);

                if (modelPace != null) {
                    // read model.speedConverted.getValue()
                    modelPaceValue = modelPace.getValue();
                }
            }
            // Slot 1 reads getTrackAvgMovingPace, whose value goes to maxPaceLabel. For example,
            // flags 0x2 match only this block and the maxPaceLabel step.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.trackAscent
                        modelAveragePace = model.getTrackAvgMovingPace();
                    }
                    updateLiveDataRegistration(1, modelAveragePace);

                if (modelAveragePace != null) {
                    // read model.trackAscent.getValue()
                    modelAveragePaceValue = modelAveragePace.getValue();
                }
            }
            // Slot 2 reads getTrackMaxPace, shown in movingPaceLabel.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.trackMovingTime
                        modelMovingPace = model.getTrackMaxPace();
                    }
                    updateLiveDataRegistration(2, modelMovingPace);

                if (modelMovingPace != null) {
                    // read model.trackMovingTime.getValue()
                    modelMovingPaceValue = modelMovingPace.getValue();
                }
            }
            // Slot 3 reads getTrackAvgPace, shown in averagePaceLabel.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.trackDistanceText
                        modelMaxPace = model.getTrackAvgPace();
                    }
                    updateLiveDataRegistration(3, modelMaxPace);

                if (modelMaxPace != null) {
                    // read model.trackDistanceText.getValue()
                    modelMaxPaceValue = modelMaxPace.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averagePaceLabel, modelMaxPaceValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxPaceLabel, modelAveragePaceValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movingPaceLabel, modelMovingPaceValue);
        }
        // Only a full invalidation attaches the listener, so a new model keeps the same mCallback;
        // the click handler reads mModel at the moment of the tap instead.
        if ((dirtyFlags & 0x20L) != 0) {

            this.paceLabel.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceLabel, modelPaceValue);
        }
    }
    /**
     * This is the handler this binding offers as an ItemClickHandler. It calls toggleKeepScreenOn
     * on the current model if one is set, and position and v are not used.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model = mModel;



        // The null check and the call use the same local, so a setModel(null) between them cannot
        // reach the call; with no model, the tap does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.toggleKeepScreenOn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * True until executeBindings clears the flags, and the all-ones starting value counts.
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
    /**
     * Overwrites the flags with 0x20 alone, which every read mask and the listener step include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only id 4 is accepted, cast to HomeViewModel; other ids return false without any change.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            setModel((com.belridex.tracker.presentation.main.hometab.start.HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

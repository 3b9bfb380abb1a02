/*
 * Binds a speed panel to a HomeViewModel. Five String LiveData from the model (getSpeed,
 * getSpeedUnit, getTrackAvgSpeed, getTrackAvgMovingSpeed, getTrackMaxSpeed) are shown in text
 * views, and a click on speedText calls toggleKeepScreenOn on the model. Each LiveData change
 * comes in through onFieldChange, which sets one dirty bit in mDirtyFlags and returns true. The
 * next pass of executeBindings takes a snapshot of those bits, clears them, re-reads only the
 * affected values and writes only their views. setModel sets 0x20 and invalidateAll sets 0x40, and
 * every mask contains both bits, so either call refreshes every view and re-registers every
 * observer.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belridex.tracker.ui.listeners.ItemClickListener;

public class SpeedBinding extends ElevationBindingBase implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.belridex.tracker.R.id.speedLabel, 6);
        sViewsWithIds.put(com.belridex.tracker.R.id.averageSpeedLabel, 7);
        sViewsWithIds.put(com.belridex.tracker.R.id.movingSpeedLabel, 8);
        sViewsWithIds.put(com.belridex.tracker.R.id.maxSpeedLabel, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor; it sends clicks back to onItemClick with the 1 given there,
     * and is attached to speedText only during a pass that carries the 0x40 bit.
     */
    private final android.view.View.OnClickListener speedTextClickListener;

    /**
     * Bits 0x1 to 0x10 stand for LiveData local fields 0 to 4, 0x20 for a new model and 0x40 for a
     * full invalidation. Starting at -1, with all bits set, keeps hasPendingBindings true until
     * the constructor's invalidateAll narrows the value to 0x40.
     */
    private long mDirtyFlags = -1L;

    public SpeedBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, indices 0 to 9: slot 0 is the root layout, slots 1 to 5 are
        // the bound text views and slots 6 to 9 are the labels listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SpeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields and matches ids 0 to 4 in onFieldChange;
        // the slots are passed in the base constructor's parameter order, which is why the indices
        // are not ascending.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views that take part in binding; the labels in slots 6 to 9
        // keep theirs.
        this.averageSpeedText.setTag(null);
        this.movingSpeedText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maxSpeedText.setTag(null);
        this.speedText.setTag(null);
        this.speedUnitText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so that the first pass, which carries 0x40, has a listener
        // to attach.
        speedTextClickListener = new com.belridex.tracker.ui.listeners.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every mask in
                // executeBindings contains it, so one pass does all five reads, all text writes
                // and attaches the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags; any LiveData change
            // or setModel call makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.belridex.tracker.presentation.main.hometab.start.HomeViewModel Model) {
        // The model is written before the flag so that the pass requested below reads the new
        // value. With a null model, each LiveData registration is removed and each text view is
        // given null.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 4 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is moving average, 1
        // max, 2 unit, 3 speed and 4 average. Unknown slots return false, which schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTrackAvgMovingSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTrackMaxSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSpeedUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTrackAvgSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTrackAvgMovingSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTrackAvgMovingSpeed, int fieldId) {
        // LiveData notifications arrive with fieldId 0. Returning true makes the binding schedule
        // a pass, and that pass rewrites only views whose mask includes 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTrackMaxSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTrackMaxSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeedUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSpeedUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTrackAvgSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTrackAvgSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock. A change that arrives while
            // views are being written therefore sets a fresh bit and schedules another pass, and a
            // later clear cannot wipe it out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every block in this pass uses the same model, even if
        // setModel runs during the pass.
        com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model = this.model;
        java.lang.String observableTrackAvgMovingSpeedGetValue = null;
        java.lang.String observableSpeedUnitGetValue = null;
        java.lang.String observableSpeedGetValue = null;
        java.lang.String observableTrackMaxSpeedGetValue = null;
        java.lang.String observableTrackAvgSpeedGetValue = null;

        // 0x7f covers all seven bits; each block below runs on its own LiveData bit or on 0x20 or
        // 0x40. Example: the speed LiveData changes, the flags are 0x8, only the 0x68 block runs,
        // and only speedText is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> modelTrackAvgMovingSpeed = null;
                if (model != null) {
                    // read model.getTrackAvgMovingSpeed()
                    modelTrackAvgMovingSpeed = model.getTrackAvgMovingSpeed();
                }
                // Ties slot 0 to this LiveData and replaces any earlier one, so its updates reach
                // onFieldChange as localFieldId 0; a null argument just removes the old
                // registration.
                updateLiveDataRegistration(0, modelTrackAvgMovingSpeed);
                if (modelTrackAvgMovingSpeed != null) {
                    // read model.trackAvgSpeed.getValue()
                    observableTrackAvgMovingSpeedGetValue = modelTrackAvgMovingSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> modelTrackMaxSpeed = null;
                if (model != null) {
                    // read model.getTrackMaxSpeed()
                    modelTrackMaxSpeed = model.getTrackMaxSpeed();
                }
                updateLiveDataRegistration(1, modelTrackMaxSpeed);
                if (modelTrackMaxSpeed != null) {
                    // read model.trackMaxSpeed.getValue()
                    observableTrackMaxSpeedGetValue = modelTrackMaxSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> modelSpeedUnit = null;
                if (model != null) {
                    // read model.getSpeedUnit()
                    modelSpeedUnit = model.getSpeedUnit();
                }
                updateLiveDataRegistration(2, modelSpeedUnit);
                if (modelSpeedUnit != null) {
                    // read model.speedUnit.getValue()
                    observableSpeedUnitGetValue = modelSpeedUnit.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> modelSpeed = null;
                if (model != null) {
                    // read model.getSpeed()
                    modelSpeed = model.getSpeed();
                }
                updateLiveDataRegistration(3, modelSpeed);
                if (modelSpeed != null) {
                    // read model.speed.getValue()
                    observableSpeedGetValue = modelSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> modelTrackAvgSpeed = null;
                if (model != null) {
                    // read model.getTrackAvgSpeed()
                    modelTrackAvgSpeed = model.getTrackAvgSpeed();
                }
                updateLiveDataRegistration(4, modelTrackAvgSpeed);
                if (modelTrackAvgSpeed != null) {
                    // read model.trackDistance.getValue()
                    observableTrackAvgSpeedGetValue = modelTrackAvgSpeed.getValue();
                }
            }
        }

        // Each write uses the same mask as the matching read above, so a value left at its null
        // default is never written over current text.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageSpeedText, observableTrackAvgSpeedGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movingSpeedText, observableTrackAvgMovingSpeedGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxSpeedText, observableTrackMaxSpeedGetValue);
        }
        // Only a full invalidation attaches the listener; a new model does not need it, because
        // onItemClick reads this.model at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.speedText.setOnClickListener(speedTextClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, observableSpeedGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedUnitText, observableSpeedUnitGetValue);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        boolean modelJavaLangObjectNull = false;
        // The model is read when the click happens, so one set later through setModel is used
        // without reattaching the listener; position and view are not consulted.
        com.belridex.tracker.presentation.main.hometab.start.HomeViewModel model = this.model;


        modelJavaLangObjectNull = (model) != (null);
        // With no model set, the click does nothing.
        if (modelJavaLangObjectNull) {




            model.toggleKeepScreenOn();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            // A value of another type fails this cast with ClassCastException; any id other than 4
            // returns false, which tells the caller this layout has no such variable.
            setModel((com.belridex.tracker.presentation.main.hometab.start.HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

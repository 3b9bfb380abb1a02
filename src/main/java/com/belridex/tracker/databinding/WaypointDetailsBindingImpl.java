/*
 * Binds a WaypointCompassViewModel to a compass details layout. Nine LiveData values from the
 * model feed the text views, the description's visibility and the rotation of two compass images.
 * Each LiveData owns one observer slot and one dirty bit, and a change sets that bit.
 * executeBindings then re-reads and re-registers only the LiveData whose mask matches and writes
 * only the views that depend on it. Setting a new model or invalidating sets a bit that every mask
 * shares, so all nine values are fetched and re-observed together.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.common.ui.CompassImage;
import com.belridex.tracker.presentation.main.waypointsinfo.WaypointCompassViewModel;
import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;

public class WaypointDetailsBindingImpl extends CompassLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Label, separator and compass-layout views have ids but no expressions, so they take
        // slots 11 to 16, after the root and ten bound views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatorLine, 11);
        sViewsWithIds.put(R.id.waypointDetailsLatitudeLabel, 12);
        sViewsWithIds.put(R.id.waypointDetailsLongitudeLabel, 13);
        sViewsWithIds.put(R.id.waypointDetailsCompassLayout, 14);
        sViewsWithIds.put(R.id.waypointDetailsElevationLabel, 15);
        sViewsWithIds.put(R.id.waypointDetailsAzimuthLabel, 16);
    }

    public WaypointDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the total number of slots, 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to fieldId 0, setting bit 0x2 for slot 1. Each other helper does the same with
     * its own bit and returns true so the base class schedules a rebind.
     */
    private boolean onChangeBearingText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrowRotation(androidx.lifecycle.MutableLiveData<Float> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasDescription(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistanceText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAltitudeText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLatitudeText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLongitudeText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDistanceText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeBearingText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeArrowRotation((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 3 :
                return onChangeHasDescription((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeNameText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeDescriptionText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeLatitudeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeLongitudeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeAltitudeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        // Unknown slots are ignored and return false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the model variable id, as in notifyPropertyChanged below.
        if (4 == variableId) {
            setModel((WaypointCompassViewModel) variable);
            return true;
        }
        // Other ids return false, so the caller knows the variable is not used here.
        return false;
    }

    @Override
    public void setModel(WaypointCompassViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change during the pass sets a new bit for a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaypointCompassViewModel model = mModel;
        String modelAltitude = null;
        String modelDescription = null;
        String modelName = null;
        boolean modelHasDescriptionValue = false;
        String modelLongitude = null;
        String modelLatitude = null;
        String modelBearing = null;
        float modelArrowRotationValue = 0f;
        String modelDistance = null;

        // 0x7ff covers all eleven bits, and each inner test pairs 0x600 (model and full rebind)
        // with one slot bit. Example: a latitude change sets 0x40, which matches only 0x640, so
        // only that value is re-read and one view rewritten.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> modelDistanceText = null;
                if (model != null) {
                    modelDistanceText = model.getDistanceText();
                }
                // A null LiveData here unregisters whatever slot 0 observed before, such as the
                // previous model's LiveData.
                updateLiveDataRegistration(0, modelDistanceText);
                if (modelDistanceText != null) {
                    modelDistance = modelDistanceText.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> modelBearingText = null;
                if (model != null) {
                    modelBearingText = model.getBearingText();
                }
                updateLiveDataRegistration(1, modelBearingText);
                if (modelBearingText != null) {
                    modelBearing = modelBearingText.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Float> modelArrowRotation = null;
                if (model != null) {
                    modelArrowRotation = model.getArrowRotation();
                }
                updateLiveDataRegistration(2, modelArrowRotation);
                // A null model, LiveData or value becomes 0f through safeUnbox.
                modelArrowRotationValue = ViewDataBinding.safeUnbox(modelArrowRotation != null ? modelArrowRotation.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> modelHasDescription = null;
                if (model != null) {
                    modelHasDescription = model.getHasDescription();
                }
                updateLiveDataRegistration(3, modelHasDescription);
                // Missing values become false, so the heading view receives false for its
                // visibility.
                modelHasDescriptionValue = ViewDataBinding.safeUnbox(modelHasDescription != null ? modelHasDescription.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> modelNameText = null;
                if (model != null) {
                    modelNameText = model.getNameText();
                }
                updateLiveDataRegistration(4, modelNameText);
                if (modelNameText != null) {
                    modelName = modelNameText.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> modelDescriptionText = null;
                if (model != null) {
                    modelDescriptionText = model.getDescriptionText();
                }
                updateLiveDataRegistration(5, modelDescriptionText);
                if (modelDescriptionText != null) {
                    modelDescription = modelDescriptionText.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> modelLatitudeText = null;
                if (model != null) {
                    modelLatitudeText = model.getLatitudeText();
                }
                updateLiveDataRegistration(6, modelLatitudeText);
                if (modelLatitudeText != null) {
                    modelLatitude = modelLatitudeText.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> modelLongitudeText = null;
                if (model != null) {
                    modelLongitudeText = model.getLongitudeText();
                }
                updateLiveDataRegistration(7, modelLongitudeText);
                if (modelLongitudeText != null) {
                    modelLongitude = modelLongitudeText.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<String> modelAltitudeText = null;
                if (model != null) {
                    modelAltitudeText = model.getAltitudeText();
                }
                updateLiveDataRegistration(8, modelAltitudeText);
                if (modelAltitudeText != null) {
                    modelAltitude = modelAltitudeText.getValue();
                }
            }
        }
        // Each view write uses the same mask as the read that feeds it, so a view is touched only
        // when its value was just refreshed. Otherwise the local would still hold its null or zero
        // default.
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bearingText, modelBearing);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Both compass images always receive the same angle.
            ViewBindingsKt.setCompassAngle(this.firstCompassImage, modelArrowRotationValue);
            ViewBindingsKt.setCompassAngle(this.secondCompassImage, modelArrowRotationValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, modelDescription);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Visibility is set apart from the heading text, so a description change alone (0x20)
            // updates the text without touching visibility.
            ViewBindingsKt.setVisible(this.headingText, modelHasDescriptionValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, modelDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, modelDistance);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accuracyText, modelAltitude);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altitudeText, modelLatitude);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coordinatesText, modelLongitude);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x400 alone matches every mask.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    private WaypointDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields match the nine onFieldChange slots. The casts must follow the slot
        // layout, with the root in slot 0.
        super(bindingComponent, root, 9
            , (View) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (CompassImage) bindings[5]
            , (CompassImage) bindings[9]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            );
        // Clears the layout tags on the root and the ten bound views that mapBindings used to
        // locate them.
        this.rootLayout.setTag(null);
        this.bearingText.setTag(null);
        this.firstCompassImage.setTag(null);
        this.secondCompassImage.setTag(null);
        this.headingText.setTag(null);
        this.distanceText.setTag(null);
        this.speedText.setTag(null);
        this.accuracyText.setTag(null);
        this.altitudeText.setTag(null);
        this.coordinatesText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x400 and schedules the first full pass.
        invalidateAll();
    }

    // Dirty bits: 0x1-0x100 observed LiveData slots 0-8, 0x200 model, 0x400 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a track map bottom sheet to a TrackMapViewModel. Sixteen LiveData values fill text views,
 * set the slider's position and upper bound, and drive the visibility of groups of views. Each
 * LiveData has a local field id from 0 to 15 and a dirty bit from 0x1 to 0x8000; setViewModel sets
 * 0x10000 and invalidateAll sets 0x20000, and every mask contains both, so either call refreshes
 * everything. executeBindings takes a snapshot of the bits, re-reads only the LiveData whose bit
 * is set, then writes views under the same masks. It also sets two bits, 0x40000 and 0x80000, on
 * its local copy only; they come from the map-ready value and decide whether isNotScheduledTrack
 * is read again.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;

public class TrackMapSheetBinding extends TrackMapBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // separatorLine and distanceLabel are located by id into slots 20 and 21.
        sViewsWithIds.put(com.belridex.tracker.R.id.separatorLine, 20);
        sViewsWithIds.put(com.belridex.tracker.R.id.distanceLabel, 21);
    }

    /**
     * Bits 0x1 to 0x8000 stand for LiveData fields 0 to 15, 0x10000 for a new view model and
     * 0x20000 for a full invalidation. The -1 start keeps hasPendingBindings true until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each of these fields is a cast of one slot in the bindings array and is used by
     * executeBindings as a visibility or text target.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    private final android.widget.TextView paceLabel;
    private final android.widget.TextView minAltitudeLabel;
    private final android.widget.TextView maxAltitudeLabel;
    private final android.widget.TextView averageSpeedLabel;
    private final android.widget.TextView durationLabel;
    private final android.widget.TextView averageSpeedText;
    private final android.widget.TextView mapReadyLabel;
    private final android.widget.TextView remainingDistanceText;
    /**
     * Local copy read by executeBindings; setViewModel writes it together with the base's
     * mViewModel.
     */
    @Nullable
    private com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel viewModel;

    public TrackMapSheetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, indices 0 to 21, with slot 0 holding the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TrackMapSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the count of local observable fields and matches ids 0 to 15 in onFieldChange.
        // Slots are passed in the base constructor's parameter order, not in index order.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[20]
            , (com.google.android.material.slider.Slider) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The views bound below under names the base keeps for other slots (see the layout).
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.paceLabel = (android.widget.TextView) bindings[2];
        this.minAltitudeLabel = (android.widget.TextView) bindings[5];
        this.maxAltitudeLabel = (android.widget.TextView) bindings[6];
        this.averageSpeedLabel = (android.widget.TextView) bindings[9];
        this.durationLabel = (android.widget.TextView) bindings[10];
        this.averageSpeedText = (android.widget.TextView) bindings[17];
        this.mapReadyLabel = (android.widget.TextView) bindings[18];
        this.remainingDistanceText = (android.widget.TextView) bindings[21];
        this.paceText.setTag(null);
        this.paceLabel.setTag(null);
        this.selectedAltitudeText.setTag(null);
        this.selectedSpeedText.setTag(null);
        this.descriptionText.setTag(null);
        this.distanceText.setTag(null);
        this.minAltitudeText.setTag(null);
        this.minAltitudeLabel.setTag(null);
        this.maxAltitudeText.setTag(null);
        this.maxAltitudeLabel.setTag(null);
        this.selectedDistanceText.setTag(null);
        this.slider.setTag(null);
        this.averageSpeedText.setTag(null);
        this.averageSpeedLabel.setTag(null);
        this.durationText.setTag(null);
        this.durationLabel.setTag(null);
        this.trackNameText.setTag(null);
        this.remainingDistanceText.setTag(null);
        this.mapReadyLabel.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20000 alone reaches every mask in
                // executeBindings; one pass then re-reads and re-registers every LiveData, reads
                // isNotScheduledTrack and writes every view.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a binding pass clears the flags; any LiveData change or
            // setViewModel call makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A value of any other type fails this cast with ClassCastException; other ids return
            // false, which tells the caller this layout has no such variable.
            setViewModel((com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel ViewModel) {
        // Both fields are written before the flag so that the requested pass sees the new model.
        // Because 0x10000 is in every mask, each LiveData is fetched again and registered, or
        // unregistered when the model is null, and its view is rewritten.
        this.viewModel = ViewModel;
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies listeners of variable id 4, the same id setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. The
        // casts here must match the element types registered there: Integer for 0 and 7, Boolean
        // for 8 and 14, String for the rest. Unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSliderMax((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedSpeed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPace((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTrackName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedPointIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelMapReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedAltitude((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMinAltitude((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelMaxAltitude((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelAverageSpeed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelHasDescription((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelRemainingDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSliderMax(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSliderMax, int fieldId) {
        // LiveData notifications arrive with fieldId 0; returning true schedules a pass, which
        // re-reads sliderMax and sets the slider's upper bound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSpeed(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.lifecycle.LiveData<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPace(androidx.lifecycle.LiveData<java.lang.String> ViewModelPace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDistance(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackName(androidx.lifecycle.LiveData<java.lang.String> ViewModelTrackName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPointIndex(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedPointIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMapReady, int fieldId) {
        // Besides rewriting mapReadyLabel, bit 0x100 re-runs the combined visibility of the pace
        // and altitude views, because the pass derives 0x80000 or 0x40000 from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAltitude(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedAltitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinAltitude(androidx.lifecycle.LiveData<java.lang.String> ViewModelMinAltitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxAltitude(androidx.lifecycle.LiveData<java.lang.String> ViewModelMaxAltitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAverageSpeed(androidx.lifecycle.LiveData<java.lang.String> ViewModelAverageSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDescription(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit drives only the description's visibility; the description text has
                    // its own bit, 0x40.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainingDistance(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainingDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen together under the lock, so a change that arrives
            // while views are being written sets a new bit and triggers another pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // These defaults are used when a block is skipped or the model is null: 0, false and null.
        // Each view write later tests the same mask as its read, so a skipped value is never
        // written.
        int observableSliderMaxGetValue = 0;
        java.lang.String observableSelectedSpeedGetValue = null;
        java.lang.String observableDistanceGetValue = null;
        boolean ViewModelIsNotScheduledTrack = false;
        java.lang.String observablePaceGetValue = null;
        java.lang.String observableSelectedDistanceGetValue = null;
        java.lang.String observableTrackNameGetValue = null;
        java.lang.String observableDescriptionGetValue = null;
        int observableSelectedPointIndexGetValue = 0;
        boolean observableMapReadyGetValue = false;
        boolean observableMapReadyGetValueViewModelIsNotScheduledTrack = false;
        java.lang.String observableDurationGetValue = null;
        java.lang.String observableSelectedAltitudeGetValue = null;
        java.lang.String observableMinAltitudeGetValue = null;
        java.lang.String observableMaxAltitudeGetValue = null;
        java.lang.String observableAverageSpeedGetValue = null;
        boolean observableHasDescriptionGetValue = false;
        // Read once so that every block in this pass uses the same model, even if setViewModel
        // runs during the pass.
        com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel viewModel = this.viewModel;
        java.lang.String observableRemainingDistanceGetValue = null;

        // 0x3ffff covers the sixteen LiveData bits plus 0x10000 and 0x20000. Example: only the
        // distance LiveData changes, the flags are 0x4, only the 0x30004 block reads it, and only
        // distanceText is rewritten.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x30001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelSliderMax = null;
                if (viewModel != null) {
                    // read viewModel.getSliderMax()
                    viewModelSliderMax = viewModel.getSliderMax();
                }
                // Replaces whatever slot 0 observed before, so later changes reach onFieldChange
                // as localFieldId 0; a null LiveData removes the registration.
                updateLiveDataRegistration(0, viewModelSliderMax);
                // read viewModel.sliderMax.getValue()
                observableSliderMaxGetValue = ViewDataBinding.safeUnbox(viewModelSliderMax != null ? viewModelSliderMax.getValue() : null);
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedSpeed = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedSpeed()
                    viewModelSelectedSpeed = viewModel.getSelectedSpeed();
                }
                updateLiveDataRegistration(1, viewModelSelectedSpeed);
                if (viewModelSelectedSpeed != null) {
                    observableSelectedSpeedGetValue = viewModelSelectedSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDistance = null;
                if (viewModel != null) {
                    // read viewModel.getDistance()
                    viewModelDistance = viewModel.getDistance();
                }
                updateLiveDataRegistration(2, viewModelDistance);
                if (viewModelDistance != null) {
                    observableDistanceGetValue = viewModelDistance.getValue();
                }
            }
            // isNotScheduledTrack is a plain call and not a LiveData, so nothing observes it. It
            // is read again only on a new model, on a full invalidation, or when the map is ready
            // in this pass.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                // read viewModel.isNotScheduledTrack()
                ViewModelIsNotScheduledTrack = viewModel.isNotScheduledTrack();
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelPace = null;
                if (viewModel != null) {
                    // read viewModel.getPace()
                    viewModelPace = viewModel.getPace();
                }
                updateLiveDataRegistration(3, viewModelPace);
                if (viewModelPace != null) {
                    observablePaceGetValue = viewModelPace.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedDistance = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedDistance()
                    viewModelSelectedDistance = viewModel.getSelectedDistance();
                }
                updateLiveDataRegistration(4, viewModelSelectedDistance);
                if (viewModelSelectedDistance != null) {
                    observableSelectedDistanceGetValue = viewModelSelectedDistance.getValue();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTrackName = null;
                if (viewModel != null) {
                    // read viewModel.getTrackName()
                    viewModelTrackName = viewModel.getTrackName();
                }
                updateLiveDataRegistration(5, viewModelTrackName);
                if (viewModelTrackName != null) {
                    observableTrackNameGetValue = viewModelTrackName.getValue();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(6, viewModelDescription);
                if (viewModelDescription != null) {
                    observableDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedPointIndex = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedPointIndex()
                    viewModelSelectedPointIndex = viewModel.getSelectedPointIndex();
                }
                updateLiveDataRegistration(7, viewModelSelectedPointIndex);
                observableSelectedPointIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedPointIndex != null ? viewModelSelectedPointIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMapReady = null;
                if (viewModel != null) {
                    // read viewModel.getMapReady()
                    viewModelMapReady = viewModel.getMapReady();
                }
                updateLiveDataRegistration(8, viewModelMapReady);
                // safeUnbox turns a missing value into false, which hides the map-ready-dependent
                // views.
                observableMapReadyGetValue = ViewDataBinding.safeUnbox(viewModelMapReady != null ? viewModelMapReady.getValue() : null);
                if((dirtyFlags & 0x30100L) != 0) {
                    // Both derived bits are set on the local copy only and never reach
                    // mDirtyFlags, so they last for this pass alone.
                    if(observableMapReadyGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelDuration = null;
                if (viewModel != null) {
                    // read viewModel.getDuration()
                    viewModelDuration = viewModel.getDuration();
                }
                updateLiveDataRegistration(9, viewModelDuration);
                if (viewModelDuration != null) {
                    observableDurationGetValue = viewModelDuration.getValue();
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedAltitude = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedAltitude()
                    viewModelSelectedAltitude = viewModel.getSelectedAltitude();
                }
                updateLiveDataRegistration(10, viewModelSelectedAltitude);
                if (viewModelSelectedAltitude != null) {
                    observableSelectedAltitudeGetValue = viewModelSelectedAltitude.getValue();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelMinAltitude = null;
                if (viewModel != null) {
                    // read viewModel.getMinAltitude()
                    viewModelMinAltitude = viewModel.getMinAltitude();
                }
                updateLiveDataRegistration(11, viewModelMinAltitude);
                if (viewModelMinAltitude != null) {
                    observableMinAltitudeGetValue = viewModelMinAltitude.getValue();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelMaxAltitude = null;
                if (viewModel != null) {
                    // read viewModel.getMaxAltitude()
                    viewModelMaxAltitude = viewModel.getMaxAltitude();
                }
                updateLiveDataRegistration(12, viewModelMaxAltitude);
                if (viewModelMaxAltitude != null) {
                    observableMaxAltitudeGetValue = viewModelMaxAltitude.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelAverageSpeed = null;
                if (viewModel != null) {
                    // read viewModel.getAverageSpeed()
                    viewModelAverageSpeed = viewModel.getAverageSpeed();
                }
                updateLiveDataRegistration(13, viewModelAverageSpeed);
                if (viewModelAverageSpeed != null) {
                    observableAverageSpeedGetValue = viewModelAverageSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasDescription = null;
                if (viewModel != null) {
                    // read viewModel.getHasDescription()
                    viewModelHasDescription = viewModel.getHasDescription();
                }
                updateLiveDataRegistration(14, viewModelHasDescription);
                // A missing value unboxes to false, which hides descriptionText.
                observableHasDescriptionGetValue = ViewDataBinding.safeUnbox(viewModelHasDescription != null ? viewModelHasDescription.getValue() : null);
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelRemainingDistance = null;
                if (viewModel != null) {
                    // read viewModel.getRemainingDistance()
                    viewModelRemainingDistance = viewModel.getRemainingDistance();
                }
                updateLiveDataRegistration(15, viewModelRemainingDistance);
                if (viewModelRemainingDistance != null) {
                    observableRemainingDistanceGetValue = viewModelRemainingDistance.getValue();
                }
            }
        }
        // the scheduled-track flag matters for the map-dependent views only once the map is ready
        if ((dirtyFlags & 0x80000L) != 0 && viewModel != null) {
                // Handles a pass where only the map-ready bit is set. The read under 0x30000 was
                // skipped, so without this line the combined value below would use the false
                // default even when the map is ready.
                ViewModelIsNotScheduledTrack = viewModel.isNotScheduledTrack();
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // Example: map ready and isNotScheduledTrack true gives true, which shows the pace and
            // altitude views. Map not ready gives false whatever the track kind, which is why the
            // scheduled flag is needed only on the 0x80000 branch.
            observableMapReadyGetValueViewModelIsNotScheduledTrack = observableMapReadyGetValue ? ViewModelIsNotScheduledTrack : false;
        }

        // visibility bindings
        if ((dirtyFlags & 0x30100L) != 0) {
            ViewBindingsKt.setVisible(this.paceText, observableMapReadyGetValueViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.paceLabel, observableMapReadyGetValueViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.minAltitudeText, observableMapReadyGetValueViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.minAltitudeLabel, observableMapReadyGetValueViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.maxAltitudeText, observableMapReadyGetValueViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.maxAltitudeLabel, observableMapReadyGetValueViewModelIsNotScheduledTrack);
            // This view follows the map-ready value alone, not the combined one.
            ViewBindingsKt.setVisible(this.mapReadyLabel, observableMapReadyGetValue);
        }
        // Uses the scheduled flag directly. Under 0x30000 it was read earlier whenever a model
        // exists, and it stays false when the model is null, which hides these four views.
        if ((dirtyFlags & 0x30000L) != 0) {
            ViewBindingsKt.setVisible(this.averageSpeedText, ViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.averageSpeedLabel, ViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.durationText, ViewModelIsNotScheduledTrack);
            ViewBindingsKt.setVisible(this.durationLabel, ViewModelIsNotScheduledTrack);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            ViewBindingsKt.setVisible(this.descriptionText, observableHasDescriptionGetValue);
        }

        // The pace text has its own bit, 0x8, while its visibility above depends on 0x100, so
        // either kind of change updates it without touching the other.
        if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceText, observablePaceGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedSpeedText, observableSelectedSpeedGetValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, observableDistanceGetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedAltitudeText, observableSelectedAltitudeGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minAltitudeText, observableMinAltitudeGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxAltitudeText, observableMaxAltitudeGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDistanceText, observableSelectedDistanceGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, observableDescriptionGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // The slider position comes from selectedPointIndex and the upper bound from
            // sliderMax, each unboxed to 0 when missing. When a new model or an invalidation sets
            // both bits, setValue runs before setValueTo.
            this.slider.setValue(observableSelectedPointIndexGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.slider.setValueTo(observableSliderMaxGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackNameText, observableTrackNameGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // The text is updated on bit 0x2000, while the visibility of this view is set only
            // under 0x30000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageSpeedText, observableAverageSpeedGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, observableDurationGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // Bit 0x8000 is the highest LiveData bit; 0x10000 and 0x20000 in this mask make a new
            // model or an invalidation rewrite the text as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingDistanceText, observableRemainingDistanceGetValue);
        }
    }

}

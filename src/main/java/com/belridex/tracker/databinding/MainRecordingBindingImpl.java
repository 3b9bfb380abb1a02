/*
 * Drives the home tab layout, which includes four sub-layouts, from a HomeViewModel. setViewModel
 * and observed changes set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and, by masking, re-reads only the LiveData whose bits are set.
 * Two LiveData values drive the root and content visibility and the footer's hidden state. The
 * model itself is passed to all four included bindings when it changes, and each pass ends by
 * running their own pending work. Invalidation, lifecycle owner and pending-binding checks are all
 * forwarded to the four includes.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;
import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;

public class MainRecordingBindingImpl extends HomeTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: slot 0 is the root LinearLayout, which hosts all four includes,
        // and slots 1 to 4 hold their bindings. No extra views are looked up by id, so
        // sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                5);
        sIncludes.setIncludes(
                0, new String[]{"layout_main_recording_distance", "layout_main_recording_time", "layout_main_recording_speed", "layout_main_recording_pace"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.layout_main_recording_distance, R.layout.layout_main_recording_time, R.layout.layout_main_recording_speed, R.layout.layout_main_recording_pace});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public MainRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are seven observed local fields, ids 0 to 6: the four included bindings (0, 2, 3
        // and 6) and three LiveData registrations (1, 4 and 5). These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.belridex.tracker.databinding.HomeSummaryBinding) bindings[1]
            , (com.belridex.tracker.databinding.PaceBindingBase) bindings[4]
            , (com.belridex.tracker.databinding.ElevationBindingBase) bindings[3]
            , (com.belridex.tracker.databinding.StartStatsBinding) bindings[2]
            );
        // Registering each include as a contained binding links it to this one, so rebind requests
        // from the includes go through this binding.
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.contentInclude);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones start value is replaced by 0x100
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit and lies in every mask in executeBindings. The
                // next pass therefore re-reads all three LiveData and passes the model to every
                // include.
                mDirtyFlags = 0x100L;
        }
        headerInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        contentInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first. The includes are then checked in the same order
            // invalidateAll uses, stopping at the first with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id owns one bit: ids 0 to 6 set 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 in
        // turn. A bit is set only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onDistanceChanged((com.belridex.tracker.databinding.HomeSummaryBinding) object, fieldId);
            case 1 :
                return onRecordingActiveChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onTimeChanged((com.belridex.tracker.databinding.StartStatsBinding) object, fieldId);
            case 3 :
                return onPaceChanged((com.belridex.tracker.databinding.PaceBindingBase) object, fieldId);
            case 4 :
                return onPausedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onTrackingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onSpeedChanged((com.belridex.tracker.databinding.ElevationBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onDistanceChanged(com.belridex.tracker.databinding.HomeSummaryBinding object, int fieldId) {
        // The include bits 0x1, 0x4, 0x8 and 0x40 fall outside every mask in executeBindings. A
        // change there only leads to the closing executeBindingsOn calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordingActiveChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        // The same isRecording LiveData is also observed under id 4 (onPausedChanged), so it can
        // mark both 0x2 and 0x10. Those bits feed the content block and the footer block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(com.belridex.tracker.databinding.StartStatsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaceChanged(com.belridex.tracker.databinding.PaceBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPausedChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTrackingChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        // Example: tracking emits and 0x20 is set. In the next pass 0x20 & 0x1b2 and 0x20 & 0x1a0
        // are nonzero, while 0x182 and 0x190 give 0, so only tracking is re-read and only the
        // root's visibility is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpeedChanged(com.belridex.tracker.databinding.ElevationBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so the LiveData they observe follows the same lifecycle
        // as this binding's.
        headerInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 lies in every mask, so a new model causes all three LiveData to be re-read and
            // re-registered from it. The new model is also passed to each include.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps any bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean viewModelIsRecording = false;
        boolean recording = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTracking = null;
        java.lang.Boolean viewModelFooterIsRecording = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRecordingLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFooterIsRecordingLiveData = null;
        java.lang.Boolean viewModelTrackingGetValue = null;
        com.belridex.tracker.presentation.main.hometab.start.HomeViewModel viewModel = this.viewModel;
        boolean viewModelTrackingBoolean = false;
        boolean footerHidden = false;

        // 0x1b2 is the union of the three inner masks: 0x182, 0x190 and 0x1a0.
        if ((dirtyFlags & 0x1b2L) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.isRecording
                    viewModelIsRecordingLiveData = viewModel != null ? viewModel.isRecording() : null;
                    // Registering under local id 1 makes later values of this LiveData call
                    // onRecordingActiveChanged; a null LiveData clears that registration.
                    updateLiveDataRegistration(1, viewModelIsRecordingLiveData);


                    if (viewModelIsRecordingLiveData != null) {
                        // read viewModel.isRecording.getValue()
                        viewModelIsRecording = viewModelIsRecordingLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.isRecording.getValue())
                    recording = ViewDataBinding.safeUnbox(viewModelIsRecording);
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    // read viewModel.isRecording
                    viewModelFooterIsRecordingLiveData = viewModel != null ? viewModel.isRecording() : null;
                    // The same LiveData is registered again under id 4, so its updates mark 0x10
                    // and re-run the footer block separately from the content block.
                    updateLiveDataRegistration(4, viewModelFooterIsRecordingLiveData);


                    if (viewModelFooterIsRecordingLiveData != null) {
                        // read viewModel.isRecording.getValue()
                        viewModelFooterIsRecording = viewModelFooterIsRecordingLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.isRecording.getValue())
                    footerHidden = ViewDataBinding.safeUnbox(viewModelFooterIsRecording);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    // read viewModel.tracking
                    viewModelTracking = viewModel != null ? viewModel.getTracking() : null;
                    // Id 5 ties tracking updates to onTrackingChanged and bit 0x20.
                    updateLiveDataRegistration(5, viewModelTracking);


                    if (viewModelTracking != null) {
                        // read viewModel.tracking.getValue()
                        viewModelTrackingGetValue = viewModelTracking.getValue();
                    }


                    // read safeUnbox(viewModel.tracking.getValue())
                    viewModelTrackingBoolean = ViewDataBinding.safeUnbox(viewModelTrackingGetValue);
            }
        }
        // 0x180 means a viewModel change or a full refresh. LiveData updates alone do not re-send
        // the model to the includes.
        if ((dirtyFlags & 0x180L) != 0) {

            this.headerInclude.setViewModel(viewModel);
            this.footerInclude.setModel(viewModel);
            this.contentInclude.setModel(viewModel);
            this.toolbarInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // With tracking false or null, the root is passed false.
            ViewBindingsKt.setVisible(this.mboundView0, viewModelTrackingBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // footerHidden is true only when isRecording holds true; a null LiveData or a null
            // value gives false.
            ViewBindingsKt.setHidden(this.footerInclude.getRoot(), footerHidden);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The content view gets the same isRecording value, read through the id 1 registration
            // rather than id 4.
            ViewBindingsKt.setVisible(this.contentInclude.getRoot(), recording);
        }
        // Runs each include's own pending bindings on every pass, after any new model has been
        // handed to them above.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.contentInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): viewModel.isRecording
        flag 2 (0x4L): toolbarInclude
        flag 3 (0x8L): footerInclude
        flag 4 (0x10L): viewModel.isRecording
        flag 5 (0x20L): viewModel.tracking
        flag 6 (0x40L): contentInclude
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/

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

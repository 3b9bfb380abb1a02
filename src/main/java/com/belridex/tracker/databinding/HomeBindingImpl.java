/*
 * Binds the home screen's view model to its four image buttons and two included layouts, and turns
 * button presses into view model calls. Setters and LiveData observers only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the LiveData whose masks match, re-registers their observers and pushes the values
 * to the views. Click listeners are built once in the constructor, each with a numeric source id,
 * and routed back through onItemClick or onItemLongClick, which switch on that id. The included
 * status and map bindings share this binding's lifecycle owner and view model and are executed at
 * the end of every pass.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;
import com.belridex.tracker.ui.listeners.ItemClickListener;
import com.belridex.tracker.ui.listeners.ItemLongClickListener;
import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class HomeBindingImpl extends HomeFragmentBinding implements ItemLongClickListener.LongClickHandler, ItemClickListener.ItemClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 slots match the size of the bindings array that mapBindings fills. Slot 1, the
        // LinearLayout, holds the two included layouts in slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"layout_main_idle", "layout_main_recording2"},
            new int[] {6, 7},
            new int[] {R.layout.layout_main_idle,
                R.layout.layout_main_recording2});
        // Views that carry an id but no binding expression get slots 8 to 11, so the constructor
        // can cast them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.homeContent, 10);
        sViewsWithIds.put(R.id.buttonsPanel, 11);
    }
    private final CoordinatorLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Each listener holds this binding and a source id used by the switch statements below. Clicks
     * use 1 for start, 2 for record, 4 for pause and 5 for stop; long clicks use 3 for record and
     * 6 for stop.
     */
    private final View.OnLongClickListener mCallbackLongClick6;
    private final View.OnClickListener mCallbackClick4;
    private final View.OnClickListener mCallbackClick2;
    private final View.OnClickListener mCallbackClick5;
    private final View.OnLongClickListener mCallbackLongClick3;
    private final View.OnClickListener mCallbackClick1;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Like the other onChange helpers, it reacts only to fieldId 0 and returns true so the base
     * class schedules a rebind; any other field id returns false.
     */
    private boolean onChangeStatusInclude(HomeStartBaseBinding StatusInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordingBinding(HomeTabBinding RecordingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasFix(androidx.lifecycle.MutableLiveData<Boolean> HasFix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecording(androidx.lifecycle.MutableLiveData<Boolean> IsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasSignal(androidx.lifecycle.MutableLiveData<Boolean> HasSignal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasSignal((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeRecordingBinding((HomeTabBinding) object, fieldId);
            case 2 :
                return onChangeStatusInclude((HomeStartBaseBinding) object, fieldId);
            case 3 :
                return onChangeIsRecording((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHasFix((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusInclude.setLifecycleOwner(lifecycleOwner);
        this.mapInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
        case 3: {
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                return viewModel.onRecordLongClick();
            }
            return false;
        }
        case 6: {
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                return viewModel.onStopLongClick();
            }
            return false;
        }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onStartClick();
            }
            break;
        }
        case 2: {
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onRecordClick();
            }
            break;
        }
        case 4: {
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onPauseClick();
            }
            break;
        }
        case 5: {
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onStopClick();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // then sets fresh bits for a later pass instead of being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        boolean viewModelHasSignalValue = false;
        boolean viewModelIsRecordingValue = false;
        boolean viewModelHasFixValue = false;

        // 0x79 is the union of 0x1, 0x8, 0x10, 0x20 and 0x40. The recording and status bits 0x2
        // and 0x4 are not part of it, so they never cause a LiveData re-read.
        if ((dirtyFlags & 0x79L) != 0) {
            // Example: a hasSignal change sets 0x1, which matches 0x61 only, so only the record
            // button's enabled state is recomputed. Bits 0x20 or 0x40 match all three blocks.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelHasSignal = null;
                if (viewModel != null) {
                    viewModelHasSignal = viewModel.getHasSignal();
                }
                // Registering even a null LiveData drops whatever slot 0 observed before, such as
                // the previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelHasSignal);
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false.
                viewModelHasSignalValue = ViewDataBinding.safeUnbox(viewModelHasSignal != null ? viewModelHasSignal.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> viewModelIsRecording = null;
                if (viewModel != null) {
                    viewModelIsRecording = viewModel.isRecording();
                }
                updateLiveDataRegistration(3, viewModelIsRecording);
                viewModelIsRecordingValue = ViewDataBinding.safeUnbox(viewModelIsRecording != null ? viewModelIsRecording.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> viewModelHasFix = null;
                if (viewModel != null) {
                    viewModelHasFix = viewModel.getHasFix();
                }
                updateLiveDataRegistration(4, viewModelHasFix);
                viewModelHasFixValue = ViewDataBinding.safeUnbox(viewModelHasFix != null ? viewModelHasFix.getValue() : null);
            }
        }
        // Listeners are attached only on a full invalidation. The constructor's invalidateAll
        // makes sure the first pass sets them, and the listener fields are final.
        if ((dirtyFlags & 0x40L) != 0) {
            this.startButton.setOnClickListener(mCallbackClick1);
            this.pauseButton.setOnClickListener(mCallbackClick4);
            this.stopButton.setOnClickListener(mCallbackClick5);
            this.stopButton.setOnLongClickListener(mCallbackLongClick6);
            this.recordButton.setOnClickListener(mCallbackClick2);
            this.recordButton.setOnLongClickListener(mCallbackLongClick3);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // hasFix drives the start button, isRecording the pause button and hasSignal the
            // record button, and each gets false while its value is unknown.
            ViewBindingsKt.setImageEnabled(this.startButton, viewModelHasFixValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The view model is handed to the includes before executeBindingsOn runs below, so
            // they bind the new model in this same pass.
            this.statusInclude.setHomeViewModel(viewModel);
            this.mapInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingsKt.setImageEnabled(this.pauseButton, viewModelIsRecordingValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingsKt.setImageEnabled(this.recordButton, viewModelHasSignalValue);
        }
        // The included bindings are executed on every pass, whether or not any bit was set here.
        executeBindingsOn(statusInclude);
        executeBindingsOn(mapInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include counts as pending for the whole layout.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        if (mapInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x40 alone matches every mask in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        statusInclude.invalidateAll();
        mapInclude.invalidateAll();
        requestRebind();
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields cover observed slots 0 to 4. The casts must follow the slot layout set
        // by sIncludes and sViewsWithIds, with the includes in slots 6 and 7 and the id-only views
        // in slots 8 to 11.
        super(bindingComponent, root, 5,
            (ImageButton) bindings[2]
            , (AppBarLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (RelativeLayout) bindings[10]
            , (HomeStartBaseBinding) bindings[6]
            , (HomeTabBinding) bindings[7]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (MaterialToolbar) bindings[9]
            , (ImageButton) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.startButton.setTag(null);
        // Marks the includes as contained in this binding, so their rebind requests go through it.
        setContainedBinding(this.statusInclude);
        setContainedBinding(this.mapInclude);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pauseButton.setTag(null);
        this.stopButton.setTag(null);
        this.recordButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        mCallbackLongClick6 = new ItemLongClickListener(this, 6);
        mCallbackClick4 = new ItemClickListener(this, 4);
        mCallbackClick2 = new ItemClickListener(this, 2);
        mCallbackClick5 = new ItemClickListener(this, 5);
        mCallbackLongClick3 = new ItemLongClickListener(this, 3);
        mCallbackClick1 = new ItemClickListener(this, 1);
        // This runs after the listeners exist, because the full pass it schedules attaches them.
        // It also replaces the all-ones initial flags with 0x40.
        invalidateAll();
    }

    // Dirty bits: 0x1 hasSignal, 0x2 recording layout, 0x4 status layout, 0x8 isRecording,
    // 0x10 hasFix, 0x20 view model, 0x40 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            setViewModel((com.belridex.tracker.presentation.main.hometab.start.HomeViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable is not used by this
            // layout.
            return false;
        }
        return true;
    }
}

/*
 * Binds a TextFieldState to a row with a label, a value text and a SwitchCompat, in both
 * directions. Five LiveData values on the model (visibility, checked, title, subtitle, enabled)
 * are observed in slots 0 to 4. A change to one of them sets its dirty bit through onFieldChange,
 * and setViewModel sets a bit that makes every value be read again. executeBindings takes the
 * bits, re-reads and re-registers only the dirty LiveData and applies them to the row, while
 * checkedListener, attached on the initial pass, carries the switch's own changes back into
 * checked.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belridex.tracker.injection.fields.switchmap.TextFieldState;

public class ItemSwitchBinding extends SwitchRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    // writes the switch state back into viewModel.checked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each check change of the switch and does nothing if either the model or its
            // checked LiveData is null. The setValue fires the checked observer, so a rebind
            // follows that writes the same state back to the switch.
            boolean checked = toggleView.isChecked();
            TextFieldState viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelChecked = viewModel.getChecked();
                if (viewModelChecked != null) {
                    viewModelChecked.setValue(checked);
                }
            }
        }
    };

    /* flag mapping
        0x1L: viewModel.visibility
        0x2L: viewModel.checked
        0x4L: viewModel.title
        0x8L: viewModel.subtitle
        0x10L: viewModel.enabled
        0x20L: viewModel
        0x40L: initial binding
        0x80L / 0x100L: visibility false / true
    */
    private long mDirtyFlags = -1L;

    public ItemSwitchBinding(DataBindingComponent bindingComponent,
            View root) {
        // Fills four slots, with slot 0 the RelativeLayout root; no includes and no id-only views
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSwitchBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 5 is the number of LiveData slots that onFieldChange handles.
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (SwitchCompat) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.toggleView.setTag(null);
        setRootTag(root);
        // Only the initial bit 0x40 is set, and 0x40 is in every read mask, so the first pass
        // reads all five values and attaches checkedListener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these case numbers must stay in step with those calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelChecked((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(MutableLiveData<Boolean> old, int fieldId) {

        // Only fieldId 0 marks the checked bit; any other id returns false and leaves the flags as
        // they are. The four handlers below follow the same pattern, each with its own bit.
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
    private boolean onChangeViewModelVisibility(MutableLiveData<Boolean> old, int fieldId) {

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
    private boolean onChangeViewModelTitle(MutableLiveData<String> old, int fieldId) {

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
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> old, int fieldId) {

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
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> old, int fieldId) {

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
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is known; any other id is refused and changes nothing.
        if (com.belridex.tracker.BR.viewModel == variableId) {
            setViewModel((TextFieldState) variable);
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(TextFieldState viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                // 0x20 is in all five read masks, so a new model, or null, makes each LiveData be
                // read again and its observer move to the new object.
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a new bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TextFieldState viewModel = mViewModel;
        boolean viewModelChecked;
        String viewModelSubtitle;
        boolean viewModelEnabled;
        String viewModelTitle;
        int viewModelVisibilityInt;

        // 0x7f covers the bits 0x1 to 0x40. Every write mask below lies inside it, so when none is
        // set the else branch only supplies defaults and every write is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            long visibilityFlags = dirtyFlags & 0x61L;
            if (visibilityFlags != 0) {
                    // read viewModel.visibility
                    LiveData<Boolean> viewModelVisibility = viewModel != null ? viewModel.getVisibility() : null;
                    // Registering null, as happens when the model is null, drops the observer held
                    // for slot 0; the reads below do the same for their own slots.
                    updateLiveDataRegistration(0, viewModelVisibility);
                    // safeUnbox turns a null Boolean into false. For example, a null model gives a
                    // null LiveData, then a null value, then false, and the row becomes View.GONE.
                    boolean visible = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
                    if (visibilityFlags != 0) {
                        dirtyFlags |= visible ? 0x100L : 0x80L;
                    }
                    viewModelVisibilityInt = visible ? View.VISIBLE : View.GONE;
            } else {
                    // This default is never applied, because the visibility write below runs only
                    // under the same 0x61 mask that sends control to this branch.
                    viewModelVisibilityInt = View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.checked
                    LiveData<Boolean> checkedData = viewModel != null ? viewModel.getChecked() : null;
                    updateLiveDataRegistration(1, checkedData);
                    viewModelChecked = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : null);
            } else {
                    viewModelChecked = false;
            }
            // If only the title LiveData fired, the flags are 0x4. Then 0x64 matches here and at
            // the label write, while 0x61, 0x62, 0x68 and 0x70 all miss, so only the label
            // changes.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.title
                    LiveData<String> titleData = viewModel != null ? viewModel.getTitle() : null;
                    updateLiveDataRegistration(2, titleData);
                    viewModelTitle = titleData != null ? titleData.getValue() : null;
            } else {
                    viewModelTitle = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.subtitle
                    LiveData<String> subtitleData = viewModel != null ? viewModel.getSubtitle() : null;
                    updateLiveDataRegistration(3, subtitleData);
                    viewModelSubtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                    viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.enabled
                    LiveData<Boolean> enabledData = viewModel != null ? viewModel.getEnabled() : null;
                    updateLiveDataRegistration(4, enabledData);
                    viewModelEnabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            } else {
                    viewModelEnabled = false;
            }
        } else {
            viewModelTitle = null;
            viewModelEnabled = false;
            viewModelChecked = false;
            viewModelVisibilityInt = View.VISIBLE;
            viewModelSubtitle = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // GONE hides the whole row, not just the switch.
            this.rootLayout.setVisibility(viewModelVisibilityInt);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleView, viewModelChecked);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // enabled applies only to the switch; the label and value text are not touched.
            this.toggleView.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when the initial bit is set, so the listener is attached once per
            // invalidation rather than on every model change. The null argument adds no other
            // check-change listener, so the only one installed writes back to checked.
            CompoundButtonBindingAdapter.setListeners(this.toggleView, (null), checkedListener);
        }
    }
}

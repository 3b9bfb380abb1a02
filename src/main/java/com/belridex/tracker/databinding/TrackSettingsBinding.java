/*
 * Binds a RelativeLayout row holding a spinner and two TextViews to five LiveData of a
 * SpinnerViewModel, one way only. Each LiveData is observed under a local id 0 to 4, and a change
 * to it ORs a bit from 0x1 to 0x10; setViewModel sets 0x20 and invalidateAll sets 0x40.
 * executeBindings takes and clears the bits under the lock and re-reads the LiveData whose masks
 * match. It then unboxes the three Booleans to false on null and applies row visibility, the
 * spinner's enabled state, the spinner setup and the two texts.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TrackSettingsBinding extends com.belridex.tracker.databinding.SpinnerFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 isVisible, 0x2 title, 0x4 isChecked, 0x8 subtitle, 0x10 isEnabled, 0x20 view
     * model, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout rootLayout;

    public TrackSettingsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills four view slots, while the superclass is told of five local fields,
        // one per observed LiveData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (android.widget.Spinner) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full refresh re-reads all five
            // LiveData and re-runs bindSpinner.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case is the slot used in updateLiveDataRegistration below; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the four handlers after it, it marks its bit only for field id 0 and then returns true.
     */
    private boolean onChangeIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the viewModel id is known; any other id is refused and changes nothing.
        if (com.belridex.tracker.BR.viewModel == variableId) {
            // A value that is not a SpinnerViewModel makes this cast throw ClassCastException;
            // null is accepted and clears the bound model.
            setViewModel((com.belridex.tracker.ui.spinner.SpinnerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.belridex.tracker.ui.spinner.SpinnerViewModel ViewModel) {
        // Bit 0x20 sits in every mask, so a new model re-registers all five observers at the same
        // slots, replacing the old model's observers.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen under the lock, so a change during the pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        com.belridex.tracker.ui.spinner.SpinnerViewModel viewModel = this.viewModel;
        java.lang.String subtitleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> subtitle = null;
        // The three Booleans start as false; when their mask does not match they keep that value
        // and are never applied.
        java.lang.Boolean isVisibleGet = false;
        java.lang.Boolean isEnabledGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> isEnabled = null;
        java.lang.Boolean isCheckedGet = false;
        java.lang.String titleValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isChecked = null;
        java.lang.Boolean isVisibleValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> title = null;

        // 0x7f is all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x1 | 0x20 | 0x40: slot 0's own change, a new model or a full refresh.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisible
                        isVisible = viewModel.isVisible();
                    }
                    updateLiveDataRegistration(0, isVisible);


                    if (isVisible != null) {
                        // read viewModel.isVisible.getValue()
                        isVisibleValue = isVisible.getValue();
                    }

                // safeUnbox turns a null value, whether from a null model, LiveData or value, into
                // false, so the calls below never unbox null.
                isVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, title);


                    if (title != null) {
                        // read viewModel.title.getValue()
                        titleValue = title.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isChecked
                        isChecked = viewModel.isChecked();
                    }
                    updateLiveDataRegistration(2, isChecked);


                    if (isChecked != null) {
                        // read viewModel.isChecked.getValue()
                        isCheckedGet = isChecked.getValue();
                    }

                // isCheckedGet first takes the raw value, possibly null, and safeUnbox then
                // replaces null with false.
                isCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(isCheckedGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(3, subtitle);


                    if (subtitle != null) {
                        // read viewModel.subtitle.getValue()
                        subtitleValue = subtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        isEnabled = viewModel.isEnabled();
                    }
                    updateLiveDataRegistration(4, isEnabled);


                    if (isEnabled != null) {
                        // read viewModel.isEnabled.getValue()
                        isEnabledGet = isEnabled.getValue();
                    }

                isEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(isEnabledGet);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The whole row's visibility follows isChecked; with a null model, LiveData or value
            // it is passed false.
            com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.rootLayout, isCheckedGet);
        }
        // Example: a new isEnabled value sets 0x10, and of the masks below only 0x70 matches, so
        // spinner.setEnabled is the only call that runs.
        if ((dirtyFlags & 0x70L) != 0) {

            // Unboxing here cannot meet null, since safeUnbox above already replaced null with
            // false.
            this.spinner.setEnabled(isEnabledGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Masked with 0x60 only, so bindSpinner runs on a new model or a full refresh but on
            // no LiveData change, and is skipped when the model is null.
            if (viewModel != null) com.belridex.tracker.ui.spinner.SpinnerBindingsKt.bindSpinner(this.spinner, viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // labelText's visibility follows isVisible while its text follows subtitle; valueText
            // shows title.
            com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.labelText, isVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, subtitleValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, titleValue);
        }
    }
}

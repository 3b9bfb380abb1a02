/*
 * Binds a TextFieldValidator to a TextInputLayout and its TextInputEditText in both directions.
 * Eight LiveData values on the model sit in observation slots 0 to 7, and each one sets a single
 * dirty bit through onFieldChange, while setViewModel sets a bit that forces all eight to be read
 * again. executeBindings takes the bits, re-reads and re-registers the dirty values and pushes
 * them into the edit text and the layout. textListener, attached on the initial pass, copies typed
 * text back into the model's text LiveData.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;
import com.belridex.tracker.injection.fields.switchmap.TextFieldValidator;
import com.belridex.tracker.injection.fields.switchmap.TextInputBindings;
import com.belridex.tracker.injection.fields.switchmap.TextInputType;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputFieldBinding extends TextInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // writes the edited text back into viewModel.text
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of inputEdit and does nothing if the model or its text
            // LiveData is null. Its setValue fires the text observer, so a rebind follows that
            // writes the same string back into inputEdit.
            String textValue = TextViewBindingAdapter.getTextString(inputEdit);
            TextFieldValidator viewModel = TextInputFieldBinding.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelText = viewModel.getText();
                if (viewModelText != null) {
                    viewModelText.setValue(textValue);
                }
            }
        }
    };

    /* flag mapping
        0x1L: viewModel.helperEnabled
        0x2L: viewModel.inputType
        0x4L: viewModel.helperText
        0x8L: viewModel.text
        0x10L: viewModel.tintEnabled
        0x20L: viewModel.hint
        0x40L: viewModel.errorEnabled
        0x80L: viewModel.error
        0x100L: viewModel
        0x200L: initial binding
    */
    private long mDirtyFlags = -1L;

    public TextInputFieldBinding(DataBindingComponent bindingComponent,
            View root) {
        // Fills two slots: slot 0 holds the TextInputLayout at the root and slot 1 the edit text
        // inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextInputFieldBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 8 matches the number of slots handled in onFieldChange.
        super(bindingComponent, root, 8
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
            );
        this.inputEdit.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Only the initial bit 0x200 is set, and it lies in every read mask, so the first pass
        // reads all eight values and attaches textListener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // The case numbers are the slots given to updateLiveDataRegistration in executeBindings
        // and must stay in step with those calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHelperEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelInputType((MutableLiveData<TextInputType>) object, fieldId);
            case 2:
                return onChangeViewModelHelperText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelTintEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelErrorEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelError((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<String> old, int fieldId) {

        // Only fieldId 0 sets the text bit; any other id returns false and leaves the flags
        // unchanged. The other seven handlers repeat this pattern, each with its own bit.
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
    private boolean onChangeViewModelHelperText(MutableLiveData<String> old, int fieldId) {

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
    private boolean onChangeViewModelInputType(MutableLiveData<TextInputType> old, int fieldId) {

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
    private boolean onChangeViewModelHelperEnabled(MutableLiveData<Boolean> old, int fieldId) {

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
    private boolean onChangeViewModelTintEnabled(MutableLiveData<Boolean> old, int fieldId) {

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
    private boolean onChangeViewModelHint(MutableLiveData<String> old, int fieldId) {

        switch (fieldId) {
            case 0: {

                synchronized(this) {

                    mDirtyFlags |= 0x20L;

                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorEnabled(MutableLiveData<Boolean> old, int fieldId) {

        switch (fieldId) {
            case 0: {

                synchronized(this) {

                    mDirtyFlags |= 0x40L;

                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableLiveData<String> old, int fieldId) {

        switch (fieldId) {
            case 0: {

                synchronized(this) {

                    mDirtyFlags |= 0x80L;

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
            setViewModel((TextFieldValidator) variable);
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(TextFieldValidator viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                // 0x100 is in all eight read masks, so a new model, or null, makes every value be
                // read again and moves each observer to the new object.
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // a new bit and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TextFieldValidator viewModel = this.viewModel;
        TextInputType viewModelInputType;
        boolean viewModelTintEnabled;
        String viewModelError;
        String viewModelText;
        String viewModelHint;
        boolean viewModelHelperEnabled;
        String viewModelHelperText;
        boolean viewModelErrorEnabled;

        // 0x3ff covers every bit from 0x1 to 0x200, and each write mask below lies inside it, so
        // the else branch only supplies defaults that no write uses.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each read mask is 0x300, the model bit plus the initial bit, joined with the value's
            // own bit: 0x301 for helperEnabled up through 0x380 for error.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.helperEnabled
                    LiveData<Boolean> helperEnabledData = viewModel != null ? viewModel.getHelperEnabled() : null;
                    // Registering null, as with a null model, removes the observer held in slot 0;
                    // each read below does the same for its own slot.
                    updateLiveDataRegistration(0, helperEnabledData);
                    // safeUnbox maps a missing Boolean to false, so without a model the
                    // helperEnabled, tintEnabled and errorEnabled values are all false.
                    viewModelHelperEnabled = ViewDataBinding.safeUnbox(helperEnabledData != null ? helperEnabledData.getValue() : null);
            } else {
                    viewModelHelperEnabled = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.inputType
                    LiveData<TextInputType> inputTypeData = viewModel != null ? viewModel.getInputType() : null;
                    updateLiveDataRegistration(1, inputTypeData);
                    viewModelInputType = inputTypeData != null ? inputTypeData.getValue() : null;
            } else {
                    viewModelInputType = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.helperText
                    LiveData<String> helperTextData = viewModel != null ? viewModel.getHelperText() : null;
                    updateLiveDataRegistration(2, helperTextData);
                    viewModelHelperText = helperTextData != null ? helperTextData.getValue() : null;
            } else {
                    viewModelHelperText = null;
            }
            // If only the text LiveData fired, the flags are 0x8. Then 0x308 matches here and at
            // the setText write, every other mask misses, and the layout is left alone.
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.text
                    LiveData<String> textData = viewModel != null ? viewModel.getText() : null;
                    updateLiveDataRegistration(3, textData);
                    viewModelText = textData != null ? textData.getValue() : null;
            } else {
                    viewModelText = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.tintEnabled
                    LiveData<Boolean> tintEnabledData = viewModel != null ? viewModel.getTintEnabled() : null;
                    updateLiveDataRegistration(4, tintEnabledData);
                    viewModelTintEnabled = ViewDataBinding.safeUnbox(tintEnabledData != null ? tintEnabledData.getValue() : null);
            } else {
                    viewModelTintEnabled = false;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.hint
                    LiveData<String> hintData = viewModel != null ? viewModel.getHint() : null;
                    updateLiveDataRegistration(5, hintData);
                    viewModelHint = hintData != null ? hintData.getValue() : null;
            } else {
                    viewModelHint = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.errorEnabled
                    LiveData<Boolean> errorEnabledData = viewModel != null ? viewModel.getErrorEnabled() : null;
                    updateLiveDataRegistration(6, errorEnabledData);
                    viewModelErrorEnabled = ViewDataBinding.safeUnbox(errorEnabledData != null ? errorEnabledData.getValue() : null);
            } else {
                    viewModelErrorEnabled = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.error
                    LiveData<String> errorData = viewModel != null ? viewModel.getError() : null;
                    updateLiveDataRegistration(7, errorData);
                    viewModelError = errorData != null ? errorData.getValue() : null;
            } else {
                    viewModelError = null;
            }
        } else {
            viewModelError = null;
            viewModelHelperText = null;
            viewModelInputType = null;
            viewModelErrorEnabled = false;
            viewModelHelperEnabled = false;
            viewModelText = null;
            viewModelHint = null;
            viewModelTintEnabled = false;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The text adapter leaves the view alone when the new string matches what it already
            // shows, so the write-back from textListener does not loop.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // applyInputType receives null when the model or its inputType value is missing.
            TextInputBindings.applyInputType(this.inputEdit, viewModelInputType);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on the initial pass; the three nulls mean no before-change, on-change
            // or after-change callback is installed beside textListener.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (null), (null), (null), textListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.inputLayout.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.inputLayout.setErrorEnabled(viewModelErrorEnabled);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.inputLayout.setHelperText(viewModelHelperText);
        }
        // Applied after the helper text, so when both are dirty in one pass, the enabled flag is
        // the last value set for the helper.
        if ((dirtyFlags & 0x301L) != 0) {
            this.inputLayout.setHelperTextEnabled(viewModelHelperEnabled);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The tintEnabled value is what setVisible receives for the layout.
            ViewBindingsKt.setVisible(this.inputLayout, viewModelTintEnabled);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // When both are dirty in one pass, the error message is set after errorEnabled.
            ViewBindingsKt.setErrorMessage(this.inputLayout, viewModelError);
        }
    }
}

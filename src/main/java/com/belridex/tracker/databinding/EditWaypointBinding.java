/*
 * Binds a waypoint edit form to ten LiveData of a WaypointViewModel: five text inputs two ways,
 * plus four error messages and one hint. Each LiveData is observed under a local id 0 to 9, and a
 * change to it sets that id's dirty bit; setViewModel sets 0x400 and invalidateAll sets 0x800.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * LiveData whose mask matches, then pushes their values into the views. Typed text flows back
 * through five InverseBindingListeners into the matching MutableLiveData, whose change marks a bit
 * and brings about the next pass.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EditWaypointBinding extends com.belridex.tracker.databinding.DialogWaypointBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-slot table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 to 0x200 follow local ids 0 to 9, 0x400 is the view model and 0x800 a full refresh; -1
     * keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The ScrollView root and the three outer TextInputLayouts; the six other views are superclass
     * fields.
     */
    private final android.widget.ScrollView scrollView;
    private final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    private final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    private final com.google.android.material.textfield.TextInputLayout thirdInputLayout;

    public EditWaypointBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots, one per view the constructor reads, at indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EditWaypointBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields give the ten LiveData observers the ids 0 to 9 that
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 10
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        );
        // Slots 0, 1, 4 and 6 are held here and the other six go to the superclass; each tag is
        // cleared once its view is mapped.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.firstInputLayout.setTag(null);
        this.secondInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.secondInputLayout.setTag(null);
        this.thirdInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.thirdInputLayout.setTag(null);
        this.nameInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.latitudeLayout.setTag(null);
        this.longitudeInput.setTag(null);
        this.altitudeInput.setTag(null);
        // Tags are cleared on the views held by both classes, ten in all.
        this.notesInput.setTag(null);
        setRootTag(root);
        // The full refresh makes the first pass read all ten LiveData, register their observers
        // and attach the text watchers, which only bit 0x800 does.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change or setter until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, which is enough because every mask in
            // executeBindings contains 0x800.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 4 is the viewModel variable id, as in notifyPropertyChanged below.
        if (4 == variableId) {
            // A value that is not a WaypointViewModel makes this cast throw ClassCastException;
            // null clears the model, and the next pass then registers null in every slot.
            setViewModel((com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case is the slot a LiveData was registered under in executeBindings, so each cast
        // matches what that slot holds; an id outside 0 to 9 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLatitudeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAltitudeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLatitudeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeNotesError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeLongitudeError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLongitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAltitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, it marks its bit only for field id 0 and returns true so a rebind
     * follows; any other id returns false and leaves the flags.
     */
    private boolean onChangeLatitudeHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is getElevationError()'s LiveData, shown as thirdInputLayout's error.
     */
    private boolean onChangeAltitudeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is getLatitudeError()'s LiveData, shown as latitudeLayout's error.
     */
    private boolean onChangeLatitudeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is getTitleError()'s LiveData, shown as firstInputLayout's error.
     */
    private boolean onChangeNotesError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is getLongitudeError()'s LiveData, shown as secondInputLayout's error.
     */
    private boolean onChangeLongitudeError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is getLatitude()'s LiveData, shown in notesInput and written by fifthFieldListener.
     */
    private boolean onChangeNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is getTitle()'s LiveData, shown in nameInput and written by firstFieldListener.
     */
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is getLongitude()'s LiveData, shown in longitudeInput and written by
     * thirdFieldListener.
     */
    private boolean onChangeLongitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is getElevation()'s LiveData, shown in altitudeInput and written by
     * fourthFieldListener.
     */
    private boolean onChangeAltitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is getDescription()'s LiveData; its read mask 0xe00 is 0x200 | 0x400 | 0x800.
     */
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel ViewModel) {
        // The field is set before the bit, so the pass this triggers reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x400 is in every read mask, so a new model re-reads all ten LiveData and
            // re-registers each slot, replacing the old model's observers.
            mDirtyFlags |= 0x400L;
        }
        // 4 is the variable id that setVariable accepts, reported to property change listeners.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Applies the pending bits. Setters and LiveData changes only mark bits and call
     * requestRebind, so several changes made between passes are handled in one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen in one locked step, so a change during this pass leaves a
            // fresh bit and another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on a single model even if setViewModel
        // runs meanwhile.
        com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> latitudeHint = null;
        java.lang.String latitudeHintValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> altitudeError = null;
        java.lang.Integer altitudeErrorValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> latitudeError = null;
        java.lang.Integer latitudeErrorValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> notesError = null;
        java.lang.Integer notesErrorValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> longitudeError = null;
        java.lang.Integer longitudeErrorValue = null;
        androidx.lifecycle.LiveData<java.lang.String> notes = null;
        java.lang.String notesValue = null;
        androidx.lifecycle.LiveData<java.lang.String> name = null;
        java.lang.String nameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> longitude = null;
        java.lang.String longitudeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> altitude = null;
        java.lang.String altitudeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> description = null;
        java.lang.String descriptionValue = null;

        // 0xfff is all twelve bits; the reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is one slot bit plus 0x400 and 0x800: 0x1 | 0x400 | 0x800 = 0xc01, so slot
            // 0 is re-read on its own change, on a new model or on a full refresh.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.latitudeHint
                        latitudeHint = viewModel.getElevationDisplay();
                    }
                    // Runs even when the LiveData is null, which clears slot 0's registration so
                    // an earlier model's LiveData no longer marks bits.
                    updateLiveDataRegistration(0, latitudeHint);


                    // With no model or no LiveData the value stays null, and null is what the view
                    // gets below.
                    if (latitudeHint != null) {
                        // read viewModel.latitudeHint.getValue()
                        latitudeHintValue = latitudeHint.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.altitudeError
                        altitudeError = viewModel.getElevationError();
                    }
                    updateLiveDataRegistration(1, altitudeError);


                    if (altitudeError != null) {
                        // read viewModel.altitudeError.getValue()
                        altitudeErrorValue = altitudeError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.latitudeError
                        latitudeError = viewModel.getLatitudeError();
                    }
                    updateLiveDataRegistration(2, latitudeError);


                    if (latitudeError != null) {
                        // read viewModel.latitudeError.getValue()
                        latitudeErrorValue = latitudeError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notesError
                        notesError = viewModel.getTitleError();
                    }
                    updateLiveDataRegistration(3, notesError);


                    if (notesError != null) {
                        // read viewModel.notesError.getValue()
                        notesErrorValue = notesError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.longitudeError
                        longitudeError = viewModel.getLongitudeError();
                    }
                    updateLiveDataRegistration(4, longitudeError);


                    if (longitudeError != null) {
                        // read viewModel.longitudeError.getValue()
                        longitudeErrorValue = longitudeError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.notes
                        notes = viewModel.getLatitude();
                    }
                    updateLiveDataRegistration(5, notes);


                    if (notes != null) {
                        // read viewModel.notes.getValue()
                        notesValue = notes.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        name = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(6, name);


                    if (name != null) {
                        // read viewModel.name.getValue()
                        nameValue = name.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.longitude
                        longitude = viewModel.getLongitude();
                    }
                    updateLiveDataRegistration(7, longitude);


                    if (longitude != null) {
                        // read viewModel.longitude.getValue()
                        longitudeValue = longitude.getValue();
                    }
            }
            // 0xd00 = 0x100 | 0x400 | 0x800, the mask for slot 8, getElevation().
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.altitude
                        altitude = viewModel.getElevation();
                    }
                    updateLiveDataRegistration(8, altitude);


                    if (altitude != null) {
                        // read viewModel.altitude.getValue()
                        altitudeValue = altitude.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        description = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(9, description);


                    if (description != null) {
                        // read viewModel.description.getValue()
                        descriptionValue = description.getValue();
                    }
            }
        }
        // Each view update reuses its read's mask, so a view is set only when its value was
        // re-read. Example: typing in altitudeInput runs fourthFieldListener,
        // getElevation().setValue sets 0x100 through onChangeAltitude, and of these masks only
        // 0xd00 matches, so altitudeInput alone is set.
        if ((dirtyFlags & 0xc08L) != 0) {

            // setErrorMessage gets the Integer as read, which is null when there is no model,
            // LiveData or value.
            com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setErrorMessage(this.firstInputLayout, notesErrorValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setErrorMessage(this.secondInputLayout, longitudeErrorValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setErrorMessage(this.thirdInputLayout, altitudeErrorValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text already matches, so
            // echoing typed text back does not reset the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, nameValue);
        }
        // Only a full refresh attaches the watchers; setViewModel alone does not. The listeners
        // read this.viewModel on every change, so they still follow a later model.
        if ((dirtyFlags & 0x800L) != 0) {

            // With null before, on and after callbacks, only the inverse listener is hooked to
            // each input's text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, secondFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.longitudeInput, null, null, null, thirdFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.altitudeInput, null, null, null, fourthFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, fifthFieldListener);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, descriptionValue);
        }
        // Slots 0 and 1 both feed thirdInputLayout: its hint and its error are re-read and set
        // independently.
        if ((dirtyFlags & 0xc01L) != 0) {

            // The hint is slot 0, getElevationDisplay(), set directly on the layout.
            this.thirdInputLayout.setHint(latitudeHintValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setErrorMessage(this.latitudeLayout, latitudeErrorValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longitudeInput, longitudeValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altitudeInput, altitudeValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesInput, notesValue);
        }
    }
    /**
     * Each listener runs when its input's text changes, copies the text with getTextString and
     * writes it into the matching MutableLiveData; with a null model or LiveData the text is not
     * stored.
     */
    private androidx.databinding.InverseBindingListener firstFieldListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel viewModel = EditWaypointBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;


            // The local copy means the null check and the getter call see the same model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // The LiveData is fetched on each change rather than cached, so a model set later
                // is the one written to.
                viewModelName = viewModel.getTitle();

                if (viewModelName != null) {
                    // setValue reaches this binding's own slot 6 observer, which sets 0x40 and
                    // rebinds nameInput with the text it already shows. MutableLiveData.setValue
                    // needs the main thread, where text change callbacks run.
                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies descriptionInput's text into getDescription()'s LiveData, slot 9.
     */
    private androidx.databinding.InverseBindingListener secondFieldListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            // localize variables for thread safety
            // viewModel
            com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel viewModel = EditWaypointBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelDescription = viewModel.getDescription();

                if (viewModelDescription != null) {
                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies longitudeInput's text into getLongitude()'s LiveData, slot 7.
     */
    private androidx.databinding.InverseBindingListener thirdFieldListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.longitude
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(longitudeInput);
            // localize variables for thread safety
            // viewModel.longitude
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLongitude = null;
            // viewModel
            com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel viewModel = EditWaypointBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLongitude = viewModel.getLongitude();

                // A null LiveData from the model drops the typed text without error.
                if (viewModelLongitude != null) {
                    viewModelLongitude.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies altitudeInput's text into getElevation()'s LiveData, slot 8.
     */
    private androidx.databinding.InverseBindingListener fourthFieldListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.altitude
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(altitudeInput);
            // localize variables for thread safety
            // viewModel.altitude
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAltitude = null;
            // viewModel
            com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel viewModel = EditWaypointBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelAltitude = viewModel.getElevation();

                if (viewModelAltitude != null) {
                    viewModelAltitude.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies notesInput's text into getLatitude()'s LiveData, slot 5, which is the same LiveData
     * that notesInput shows.
     */
    private androidx.databinding.InverseBindingListener fifthFieldListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.notes
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesInput);
            // localize variables for thread safety
            // viewModel
            com.belridex.tracker.presentation.main.waypointstab.editwaypoint.WaypointViewModel viewModel = EditWaypointBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotes = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelNotes = viewModel.getLatitude();

                if (viewModelNotes != null) {
                    viewModelNotes.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}

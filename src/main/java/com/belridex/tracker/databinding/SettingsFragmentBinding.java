/*
 * Wires a SettingsViewModel into a settings screen built from 26 included row bindings (switch,
 * dropdown and text-input layouts), plus a map view and a status text. setViewModel and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings hands each included
 * binding its model from the view model, shows or hides the map view and status text from a
 * Boolean LiveData it observes, then runs every included binding's pending pass. The lifecycle
 * owner, invalidation and pending checks are passed down to all 26 included bindings. A LiveData
 * change re-runs only the visibility step.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belridex.tracker.BR;
import com.belridex.tracker.R;
import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;
import com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel;
import com.belridex.tracker.injection.fields.switchmap.TextFieldState;
import com.belridex.tracker.injection.fields.switchmap.TextFieldValidator;
import com.belridex.tracker.presentation.main.hometab.settings.SettingsViewModel;

@SuppressWarnings("unchecked")
public class SettingsFragmentBinding extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    private final SwitchRowBinding switchLayoutF;
    private final SwitchRowBinding switchLayoutG;
    private final AutocompleteFieldBinding dropdownLayoutH;
    private final SwitchRowBinding switchLayoutI;
    private final AutocompleteFieldBinding dropdownLayoutJ;
    private final AutocompleteFieldBinding dropdownLayoutK;
    private final AutocompleteFieldBinding dropdownLayoutL;
    private final SwitchRowBinding switchLayoutM;
    private final AutocompleteFieldBinding dropdownLayoutN;
    private final AutocompleteFieldBinding dropdownLayoutO;
    private final AutocompleteFieldBinding dropdownLayoutP;
    private final AutocompleteFieldBinding dropdownLayoutQ;
    private final SwitchRowBinding switchLayoutR;
    private final AutocompleteFieldBinding dropdownLayoutS;
    private final AutocompleteFieldBinding dropdownLayoutT;
    private final SwitchRowBinding switchLayoutU;
    private final SwitchRowBinding switchLayoutV;
    private final SwitchRowBinding switchLayoutW;
    private final SwitchRowBinding switchLayoutX;
    private final AutocompleteFieldBinding textInputLayoutY;
    private final AutocompleteFieldBinding textInputLayoutZ;
    private final AutocompleteFieldBinding textInputLayoutA;
    private final View mapView;
    private final TextView modelStatusText;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 mark the TextInputBinding fields 0, 1, 2 and 4; 0x8 marks the
     * LiveData at field 3; 0x20 a new view model; and 0x40 a full invalidation. The starting value
     * of -1 has every bit set, until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        // 33 slots in all: 0 is the root, 1 the content layout that hosts every include, 2 and 3
        // the map view and status text, 4 to 29 the included rows, and 30 to 32 the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The three arrays run in parallel, so entry i gives a layout name, its slot and its
        // resource. For example, the eighth entry puts a layout_dropdown_menu into slot 11, which
        // the constructor casts to textInputLayoutY; the arrays must keep the same length and
        // order.
        sIncludes.setIncludes(
                1
                , new String[] {"layout_switch_livedata", "layout_switch_livedata", "layout_switch_livedata", "layout_switch_livedata", "layout_switch_livedata", "layout_switch_livedata", "layout_switch_livedata", "layout_dropdown_menu", "layout_dropdown_menu", "layout_dropdown_menu", "layout_dropdown_menu", "layout_switch_livedata", "layout_dropdown_menu", "layout_dropdown_menu", "layout_dropdown_menu", "layout_text_input", "layout_text_input", "layout_text_input", "layout_text_input", "layout_switch_livedata", "layout_dropdown_menu", "layout_dropdown_menu", "layout_dropdown_menu", "layout_dropdown_menu", "layout_dropdown_menu", "layout_dropdown_menu"}
                , new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29}
                , new int[] {R.layout.layout_switch_livedata, R.layout.layout_switch_livedata, R.layout.layout_switch_livedata, R.layout.layout_switch_livedata, R.layout.layout_switch_livedata, R.layout.layout_switch_livedata, R.layout.layout_switch_livedata, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_switch_livedata, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_text_input, R.layout.layout_text_input, R.layout.layout_text_input, R.layout.layout_text_input, R.layout.layout_switch_livedata, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu, R.layout.layout_dropdown_menu});
        // The views with ids take the last slots: appbar 30, toolbar 31 and scrollView 32. They
        // reach the superclass through the constructor call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 30);
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.scrollView, 32);
    }

    public SettingsFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings receives the 33-slot size, the include table and the id table, and returns
        // the filled array that the private constructor casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves ids 0 to 4, the ones onFieldChange dispatches; id 3 is
        // the LiveData registered in executeBindings. Slots 1, 19 to 22, 30, 31 and 32 go to the
        // superclass.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[30]
            , (com.belridex.tracker.databinding.TextInputBinding) bindings[21]
            , (com.belridex.tracker.databinding.TextInputBinding) bindings[22]
            , (com.belridex.tracker.databinding.TextInputBinding) bindings[20]
            , (com.belridex.tracker.databinding.TextInputBinding) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[31]
            );
        // Each included binding is registered as contained by this one: here the four passed to
        // the superclass, and below the 22 held in this class.
        setContainedBinding(this.unitsItem);
        setContainedBinding(this.gpsItem);
        setContainedBinding(this.notificationsItem);
        setContainedBinding(this.aboutItem);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Slot numbers must match the include table. For example, switchLayoutR is slot 6, the
        // third switch, even though it is assigned after later slots.
        this.switchLayoutF = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[4];
        setContainedBinding(this.switchLayoutF);
        this.switchLayoutG = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[5];
        setContainedBinding(this.switchLayoutG);
        this.dropdownLayoutH = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[14];
        setContainedBinding(this.dropdownLayoutH);
        this.switchLayoutI = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[15];
        setContainedBinding(this.switchLayoutI);
        this.dropdownLayoutJ = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[16];
        setContainedBinding(this.dropdownLayoutJ);
        this.dropdownLayoutK = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[17];
        setContainedBinding(this.dropdownLayoutK);
        this.dropdownLayoutL = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[18];
        setContainedBinding(this.dropdownLayoutL);
        this.switchLayoutM = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[23];
        setContainedBinding(this.switchLayoutM);
        this.dropdownLayoutN = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[24];
        setContainedBinding(this.dropdownLayoutN);
        this.dropdownLayoutO = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[25];
        setContainedBinding(this.dropdownLayoutO);
        this.dropdownLayoutP = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[26];
        setContainedBinding(this.dropdownLayoutP);
        this.dropdownLayoutQ = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[27];
        setContainedBinding(this.dropdownLayoutQ);
        this.switchLayoutR = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[6];
        setContainedBinding(this.switchLayoutR);
        this.dropdownLayoutS = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[28];
        setContainedBinding(this.dropdownLayoutS);
        this.dropdownLayoutT = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[29];
        setContainedBinding(this.dropdownLayoutT);
        this.switchLayoutU = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[7];
        setContainedBinding(this.switchLayoutU);
        this.switchLayoutV = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[8];
        setContainedBinding(this.switchLayoutV);
        this.switchLayoutW = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[9];
        setContainedBinding(this.switchLayoutW);
        this.switchLayoutX = (com.belridex.tracker.databinding.SwitchRowBinding) bindings[10];
        setContainedBinding(this.switchLayoutX);
        this.textInputLayoutY = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[11];
        setContainedBinding(this.textInputLayoutY);
        this.textInputLayoutZ = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[12];
        setContainedBinding(this.textInputLayoutZ);
        this.textInputLayoutA = (com.belridex.tracker.databinding.AutocompleteFieldBinding) bindings[13];
        setContainedBinding(this.textInputLayoutA);
        // Slots 2 and 3 are not in the id table; executeBindings toggles their visibility from the
        // LiveData value.
        this.mapView = (android.view.View) bindings[2];
        this.mapView.setTag(null);
        this.modelStatusText = (android.widget.TextView) bindings[3];
        this.modelStatusText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Passes the owner down to each of the 26 included bindings after setting this binding's own,
     * so every row observes with the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutF.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutG.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutR.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutU.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutV.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutW.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutX.setLifecycleOwner(lifecycleOwner);
        this.textInputLayoutY.setLifecycleOwner(lifecycleOwner);
        this.textInputLayoutZ.setLifecycleOwner(lifecycleOwner);
        this.textInputLayoutA.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutH.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutI.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutJ.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutK.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutL.setLifecycleOwner(lifecycleOwner);
        this.aboutItem.setLifecycleOwner(lifecycleOwner);
        this.notificationsItem.setLifecycleOwner(lifecycleOwner);
        this.unitsItem.setLifecycleOwner(lifecycleOwner);
        this.gpsItem.setLifecycleOwner(lifecycleOwner);
        this.switchLayoutM.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutN.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutO.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutP.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutQ.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutS.setLifecycleOwner(lifecycleOwner);
        this.dropdownLayoutT.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets only bit 0x40, which both masks in executeBindings contain, so the next pass re-reads
     * every value. Each included binding is invalidated as well, and then a single rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L;
        }
        this.switchLayoutF.invalidateAll();
        this.switchLayoutG.invalidateAll();
        this.switchLayoutR.invalidateAll();
        this.switchLayoutU.invalidateAll();
        this.switchLayoutV.invalidateAll();
        this.switchLayoutW.invalidateAll();
        this.switchLayoutX.invalidateAll();
        this.textInputLayoutY.invalidateAll();
        this.textInputLayoutZ.invalidateAll();
        this.textInputLayoutA.invalidateAll();
        this.dropdownLayoutH.invalidateAll();
        this.switchLayoutI.invalidateAll();
        this.dropdownLayoutJ.invalidateAll();
        this.dropdownLayoutK.invalidateAll();
        this.dropdownLayoutL.invalidateAll();
        this.aboutItem.invalidateAll();
        this.notificationsItem.invalidateAll();
        this.unitsItem.invalidateAll();
        this.gpsItem.invalidateAll();
        this.switchLayoutM.invalidateAll();
        this.dropdownLayoutN.invalidateAll();
        this.dropdownLayoutO.invalidateAll();
        this.dropdownLayoutP.invalidateAll();
        this.dropdownLayoutQ.invalidateAll();
        this.dropdownLayoutS.invalidateAll();
        this.dropdownLayoutT.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags first, then the included bindings in a fixed order, and returns
     * true at the first one with work pending; false means nothing in the tree needs a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.switchLayoutF.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutG.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutR.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutU.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutV.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutW.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutX.hasPendingBindings()) {
            return true;
        }
        if (this.textInputLayoutY.hasPendingBindings()) {
            return true;
        }
        if (this.textInputLayoutZ.hasPendingBindings()) {
            return true;
        }
        if (this.textInputLayoutA.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutH.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutI.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutJ.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutK.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutL.hasPendingBindings()) {
            return true;
        }
        if (this.aboutItem.hasPendingBindings()) {
            return true;
        }
        if (this.notificationsItem.hasPendingBindings()) {
            return true;
        }
        if (this.unitsItem.hasPendingBindings()) {
            return true;
        }
        if (this.gpsItem.hasPendingBindings()) {
            return true;
        }
        if (this.switchLayoutM.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutN.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutO.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutP.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutQ.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutS.hasPendingBindings()) {
            return true;
        }
        if (this.dropdownLayoutT.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by local field id: ids 0, 1, 2 and 4 are cast to TextInputBinding and 3 to the
     * Boolean MutableLiveData. Any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId)
    {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout0((com.belridex.tracker.databinding.TextInputBinding) object, fieldId);
            case 1 :
                return onChangeLayout1((com.belridex.tracker.databinding.TextInputBinding) object, fieldId);
            case 2 :
                return onChangeLayout2((com.belridex.tracker.databinding.TextInputBinding) object, fieldId);
            case 3 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeLayout4((com.belridex.tracker.databinding.TextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout0(com.belridex.tracker.databinding.TextInputBinding Layout0, int fieldId) {
        // Only a change reported for BR._all marks the bit; a change of a single named property
        // returns false and sets nothing. The same rule holds in the four handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout1(com.belridex.tracker.databinding.TextInputBinding Layout1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout2(com.belridex.tracker.databinding.TextInputBinding Layout2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 lies inside mask 0x68 but outside 0x60, so a new LiveData value re-runs
                    // only the visibility step. Flags of 0x8 give 0x8 & 0x60 = 0, so no row is
                    // handed a new model.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout4(com.belridex.tracker.databinding.TextInputBinding Layout4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Like 0x1, 0x2 and 0x4, bit 0x10 lies outside both masks. These marks alone
                    // make executeBindings skip both steps and run only the included bindings'
                    // passes.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls in both masks, so the next pass re-reads the LiveData and all 26 row
            // models; null is accepted and hands every row a null model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The locals keep null or false when the view model is null, so that case passes null to
        // every row and hides the two views.
        long dirtyFlags = 0;
        TextFieldState viewModelWPTDescription = null;
        AutoCompleteViewModel viewModelTrueNorth = null;
        AutoCompleteViewModel viewModelSpeedUnit = null;
        TextFieldValidator viewModelSegmentCustom1 = null;
        AutoCompleteViewModel viewModelCoordinateUnit = null;
        TextFieldState viewModelCompassBubbleLevel = null;
        AutoCompleteViewModel viewModelElevationUnit = null;
        TextFieldState viewModelQuickHelp = null;
        AutoCompleteViewModel viewModelDistanceUnit = null;
        AutoCompleteViewModel viewModelWptMinAccuracy = null;
        TextFieldState viewModelDarkMode = null;
        AutoCompleteViewModel viewModelWPTFixWait = null;
        TextFieldValidator viewModelSegmentDistance = null;
        AutoCompleteViewModel viewModelWPTRequestInterval = null;
        TextFieldValidator viewModelSegmentCustom2 = null;
        LiveData viewModelEvents = null;
        AutoCompleteViewModel viewModelLoggingLevel = null;
        AutoCompleteViewModel viewModelWptMinDistance = null;
        boolean viewModelEventsValue = false;
        AutoCompleteViewModel viewModelMinDistance = null;
        TextFieldValidator viewModelSegmentTime = null;
        TextFieldState viewModelCompassVibration = null;
        TextFieldState viewModelShowMagnetic = null;
        AutoCompleteViewModel viewModelWPTStopAfter = null;
        AutoCompleteViewModel viewModelMinAccuracy = null;
        TextFieldState viewModelNewSegmentVibration = null;
        TextFieldState viewModelSwitchStateU = null;
        TextFieldState viewModelSwitchStateV = null;

        // Taking and clearing the flags under the lock means a mark set during this pass survives
        // for the next one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both steps use the same view model, even if setViewModel runs during the
        // pass.
        final SettingsViewModel ViewModel = mViewModel;

        // 0x68 = 0x40 | 0x20 | 0x8, which covers a full invalidation, a new view model or a new
        // LiveData value.
        if ((dirtyFlags & 0x68L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.loggingEnabled (events carries UiCommands, not a Boolean)
                    viewModelEvents = ViewModel.getLoggingEnabled();
                }
            // Registers the LiveData under local id 3, which routes its changes to
            // onChangeLiveData. Passing null when the view model is null replaces whatever was
            // registered at that id.
            updateLiveDataRegistration(3, viewModelEvents);

            // read viewModel.events.value, a missing value counts as false
            viewModelEventsValue = safeUnbox(viewModelEvents != null ? (Boolean) viewModelEvents.getValue() : null);
        }

        // 0x60 = 0x40 | 0x20, so row models are handed out only on a full invalidation or a new
        // view model, never on a LiveData change alone.
        if ((dirtyFlags & 0x60L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.waypointDescription
                    viewModelWPTDescription = ViewModel.getWaypointDescription();
                    // read viewModel.segmentingMode, the only dropdown model left unbound
                    viewModelTrueNorth = ViewModel.getSegmentingMode();
                    // read viewModel.speedUnit
                    viewModelSpeedUnit = ViewModel.getSpeedUnit();
                    // read viewModel.segmentCustom1
                    viewModelSegmentCustom1 = ViewModel.getSegmentCustom1();
                    // read viewModel.coordinateUnit
                    viewModelCoordinateUnit = ViewModel.getCoordinateUnit();
                    // read viewModel.compassBubbleLevel
                    viewModelCompassBubbleLevel = ViewModel.getCompassBubbleLevel();
                    // read viewModel.elevationUnit
                    viewModelElevationUnit = ViewModel.getElevationUnit();
                    // read viewModel.quickHelp
                    viewModelQuickHelp = ViewModel.getQuickHelp();
                    // read viewModel.distanceUnit
                    viewModelDistanceUnit = ViewModel.getDistanceUnit();
                    // read viewModel.wptMinAccuracy
                    viewModelWptMinAccuracy = ViewModel.getWptMinAccuracy();
                    // read viewModel.darkMode
                    viewModelDarkMode = ViewModel.getDarkMode();
                    // read viewModel.wptFixWait
                    viewModelWPTFixWait = ViewModel.getWptFixWait();
                    // read viewModel.segmentDistance
                    viewModelSegmentDistance = ViewModel.getSegmentDistance();
                    // read viewModel.wptRequestInterval
                    viewModelWPTRequestInterval = ViewModel.getWptRequestInterval();
                    // read viewModel.segmentCustom2
                    viewModelSegmentCustom2 = ViewModel.getSegmentCustom2();
                    // read viewModel.loggingLevel
                    viewModelLoggingLevel = ViewModel.getLoggingLevel();
                    // read viewModel.wptMinDistance
                    viewModelWptMinDistance = ViewModel.getWptMinDistance();
                    // read viewModel.minDistance
                    viewModelMinDistance = ViewModel.getMinDistance();
                    // read viewModel.segmentTime
                    viewModelSegmentTime = ViewModel.getSegmentTime();
                    // read viewModel.compassVibration
                    viewModelCompassVibration = ViewModel.getCompassVibration();
                    // read viewModel.showMagnetic
                    viewModelShowMagnetic = ViewModel.getShowMagnetic();
                    // read viewModel.wptStopAfter
                    viewModelWPTStopAfter = ViewModel.getWptStopAfter();
                    // read viewModel.minAccuracy
                    viewModelMinAccuracy = ViewModel.getMinAccuracy();
                    // read viewModel.newSegmentVibration
                    viewModelNewSegmentVibration = ViewModel.getNewSegmentVibration();
                    // read viewModel.trueNorth (a switch)
                    viewModelSwitchStateU = ViewModel.getTrueNorth();
                    // read viewModel.wakeLock
                    viewModelSwitchStateV = ViewModel.getWakeLock();
                }

            // Each of the 26 rows gets its model here, null included. Keeping each setter paired
            // with the right read above is what decides which setting a row shows.
            this.unitsItem.setViewModel(viewModelSegmentCustom1);
            this.gpsItem.setViewModel(viewModelSegmentCustom2);
            this.notificationsItem.setViewModel(viewModelSegmentDistance);
            this.aboutItem.setViewModel(viewModelSegmentTime);
            this.switchLayoutF.setViewModel(viewModelDarkMode);
            this.switchLayoutG.setViewModel(viewModelNewSegmentVibration);
            this.dropdownLayoutH.setViewModel(viewModelCoordinateUnit);
            this.switchLayoutI.setViewModel(viewModelWPTDescription);
            this.dropdownLayoutJ.setViewModel(viewModelMinDistance);
            this.dropdownLayoutK.setViewModel(viewModelMinAccuracy);
            this.dropdownLayoutL.setViewModel(viewModelLoggingLevel);
            this.switchLayoutM.setViewModel(viewModelShowMagnetic);
            this.dropdownLayoutN.setViewModel(viewModelWPTRequestInterval);
            this.dropdownLayoutO.setViewModel(viewModelWPTStopAfter);
            this.dropdownLayoutP.setViewModel(viewModelWPTFixWait);
            this.dropdownLayoutQ.setViewModel(viewModelWptMinDistance);
            this.switchLayoutR.setViewModel(viewModelQuickHelp);
            this.dropdownLayoutS.setViewModel(viewModelWptMinAccuracy);
            this.dropdownLayoutT.setViewModel(viewModelTrueNorth);
            this.switchLayoutU.setViewModel(viewModelSwitchStateU);
            this.switchLayoutV.setViewModel(viewModelSwitchStateV);
            this.switchLayoutW.setViewModel(viewModelCompassBubbleLevel);
            this.switchLayoutX.setViewModel(viewModelCompassVibration);
            this.textInputLayoutY.setViewModel(viewModelDistanceUnit);
            this.textInputLayoutZ.setViewModel(viewModelSpeedUnit);
            this.textInputLayoutA.setViewModel(viewModelElevationUnit);
        }
        // Same mask as the LiveData read, so visibility changes exactly when the value was
        // re-read.
        if ((dirtyFlags & 0x68L) != 0) {

                // Both views take the one Boolean, so they are shown or hidden together.
                ViewBindingsKt.setVisible(this.mapView, viewModelEventsValue);
                ViewBindingsKt.setVisible(this.modelStatusText, viewModelEventsValue);
        }
        // Runs each included binding's pending pass now, after its model was set above, so the
        // rows update in this same pass. These calls run even when both masks were skipped, for
        // example when only 0x10 was set.
        ViewDataBinding.executeBindingsOn(this.switchLayoutF);
        ViewDataBinding.executeBindingsOn(this.switchLayoutG);
        ViewDataBinding.executeBindingsOn(this.switchLayoutR);
        ViewDataBinding.executeBindingsOn(this.switchLayoutU);
        ViewDataBinding.executeBindingsOn(this.switchLayoutV);
        ViewDataBinding.executeBindingsOn(this.switchLayoutW);
        ViewDataBinding.executeBindingsOn(this.switchLayoutX);
        ViewDataBinding.executeBindingsOn(this.textInputLayoutY);
        ViewDataBinding.executeBindingsOn(this.textInputLayoutZ);
        ViewDataBinding.executeBindingsOn(this.textInputLayoutA);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutH);
        ViewDataBinding.executeBindingsOn(this.switchLayoutI);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutJ);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutK);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutL);
        ViewDataBinding.executeBindingsOn(this.aboutItem);
        ViewDataBinding.executeBindingsOn(this.notificationsItem);
        ViewDataBinding.executeBindingsOn(this.unitsItem);
        ViewDataBinding.executeBindingsOn(this.gpsItem);
        ViewDataBinding.executeBindingsOn(this.switchLayoutM);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutN);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutO);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutP);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutQ);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutS);
        ViewDataBinding.executeBindingsOn(this.dropdownLayoutT);
    }

    /**
     * Any other id returns false with nothing stored. A value that is not a SettingsViewModel
     * throws ClassCastException at the cast, while null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            setViewModel((com.belridex.tracker.presentation.main.hometab.settings.SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a compass screen's views to a CompassViewModel. Fourteen LiveData values from the model
 * feed eight text views, three CompassImage rotations and three visibility calls, and two clicks
 * call back into the model. Each LiveData is registered under a slot id from 0 to 13. A change
 * arrives in onFieldChange, which sets that slot's bit in mDirtyFlags. executeBindings then reads
 * only the sources whose own bit, the model bit 0x4000 or the invalidate-all bit 0x8000 is set.
 * setViewModel sets 0x4000, so swapping the model re-reads and re-registers every source.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.hometab.compass.CompassViewModel;

public class CompassBinding extends CompassFragmentBinding implements com.belridex.tracker.ui.listeners.ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with no bound expressions are located by id and placed in slots 15 to 17 of the
        // array that mapBindings returns.
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.compassBaseplate, 17);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // click listeners for the icon (1) and the heading (2)
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public CompassBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: slot 0 is the root layout, slots 1 to 14 hold the bound views and
        // slots 15 to 17 hold the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CompassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData slots this binding can observe, matching local field ids 0
        // to 13 in onFieldChange.
        super(bindingComponent, root, 14
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.belridex.tracker.presentation.main.hometab.compass.ui.BubbleSurfaceView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.belridex.tracker.presentation.common.ui.CompassImage) bindings[2]
            , (com.belridex.tracker.presentation.common.ui.CompassImage) bindings[4]
            , (com.belridex.tracker.presentation.common.ui.CompassImage) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[16]
        );

        // Clearing the tags removes the markers that mapBindings used to locate each bound view.
        this.headingView.setTag(null);
        this.bearingView.setTag(null);
        this.bubbleView.setTag(null);
        this.compassImageOne.setTag(null);
        this.compassImageTwo.setTag(null);
        this.compassImageThree.setTag(null);
        this.contentLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);

        setRootTag(root);

        // Indices 1 and 2 are the cases onItemClick switches on: 1 calls onIconClick and 2 calls
        // onHeadingClick. Both listeners are created once here and are attached in executeBindings
        // only when the invalidate-all bit is set.
        firstClickListener = new com.belridex.tracker.ui.listeners.ItemClickListener(this, 1);
        secondClickListener = new com.belridex.tracker.ui.listeners.ItemClickListener(this, 2);
        // Sets the mask to 0x8000, which every test in executeBindings includes, so the first pass
        // reads all sources and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not ORed, because 0x8000 alone already selects every
                // block, including the listener block, so any pending single bits are redundant.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones, so this returns true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by slot id, which is the id that executeBindings passes to
        // updateLiveDataRegistration. For example, slot 2 is registered with getDistanceText, and
        // its bit 0x4 drives labelThree. Ids outside 0 to 13 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBezelAngle((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 1 :
                return onChangeAltitudeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCoordinatesText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeUtmText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeDistanceText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeShowMagnetic((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeHeadingText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeCompassAngle((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 8 :
                return onChangeSpeedText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeMagneticAngle((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 11 :
                return onChangeAzimuthText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeHasReading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeBubbleLevel((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBezelAngle(androidx.lifecycle.MutableLiveData<Float> ViewModelBezelAngle, int fieldId) {
        // Only fieldId 0 marks the slot dirty, and true reports that a rebind is needed. Here slot
        // 0 (getBezelAngle) sets 0x1, which selects the 0xc001 blocks that read the bezel angle
        // and pass it to compassImageOne.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is the source from getAltitudeText and feeds valueView.
     */
    private boolean onChangeAltitudeText(androidx.lifecycle.MutableLiveData<String> ViewModelAltitudeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is the source from getDistanceText and feeds labelThree.
     */
    private boolean onChangeCoordinatesText(androidx.lifecycle.MutableLiveData<String> ViewModelCoordinatesText, int fieldId) {
        // Bit 0x4 is tested through mask 0xc004, both when reading the source and when writing
        // labelThree.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is the source from getCoordinatesText and feeds bearingView.
     */
    private boolean onChangeUtmText(androidx.lifecycle.MutableLiveData<String> ViewModelUtmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is the source from getUtmText and feeds labelOne.
     */
    private boolean onChangeDistanceText(androidx.lifecycle.MutableLiveData<String> ViewModelDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is the source from getShowMagnetic and controls compassImageThree's visibility.
     */
    private boolean onChangeShowMagnetic(androidx.lifecycle.MutableLiveData<Boolean> ViewModelShowMagnetic, int fieldId) {
        // Sets 0x20. compassImageThree's visibility is updated apart from its rotation (bit
        // 0x400), so either can change alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadingText(androidx.lifecycle.MutableLiveData<String> ViewModelHeadingText, int fieldId) {
        // Sets 0x40, which the 0xc040 tests use to re-read getHeadingText and refresh headingView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassAngle(androidx.lifecycle.MutableLiveData<Float> ViewModelCompassAngle, int fieldId) {
        // Sets 0x80. The 0xc080 blocks re-read getCompassAngle and pass it to compassImageTwo,
        // with a null value unboxing to 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is the source from getSpeedText and feeds labelFour.
     */
    private boolean onChangeSpeedText(androidx.lifecycle.MutableLiveData<String> ViewModelSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is the source from getTitleText and feeds labelTwo.
     */
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMagneticAngle(androidx.lifecycle.MutableLiveData<Float> ViewModelMagneticAngle, int fieldId) {
        // Sets 0x400. The 0xc400 blocks pass getMagneticAngle to compassImageThree.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is the source from getAzimuthText and feeds unitView.
     */
    private boolean onChangeAzimuthText(androidx.lifecycle.MutableLiveData<String> ViewModelAzimuthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is the source from getHasReading and controls contentLayout.
     */
    private boolean onChangeHasReading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelHasReading, int fieldId) {
        // Sets 0x1000, which is tested with mask 0xd000, that is 0x1000 plus the model bit and the
        // invalidate-all bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is the source from getBubbleLevel and controls bubbleView.
     */
    private boolean onChangeBubbleLevel(androidx.lifecycle.MutableLiveData<Boolean> viewModelBubbleLevel, int fieldId) {
        // Sets 0x2000, which is tested with mask 0xe000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CompassViewModel viewModel) {
        // Bit 0x4000 is part of every source mask, so the next pass re-reads all fourteen LiveData
        // from the new model and moves each registration to it. Id 4 is the one setVariable
        // accepts.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // index is the one the listener was created with: 1 for the icon listener, 2 for the
        // heading listener. Any other value does nothing.
        switch (index) {
            case 1: {
                // viewModel
                com.belridex.tracker.presentation.main.hometab.compass.CompassViewModel viewModel0 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The field is read once into a local, so the null check and the call see the same
                // model. A click before setViewModel, or after a null model, does nothing.
                viewModelJavaLangObjectNull = (viewModel0) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel0.onIconClick();
                }
                break;
            }
            case 2: {
                // viewModel
                com.belridex.tracker.presentation.main.hometab.compass.CompassViewModel viewModel1 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same single read and null guard as case 1, for the heading click.
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel1.onHeadingClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock. Changes that arrive during this pass
            // set new bits and lead to a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. With a null viewModel, every getter is skipped,
        // each slot is registered with null, texts are set to null, angles to 0 and visibility
        // flags to false.
        java.lang.Float viewModelBezelAngleGetValue = null;
        androidx.lifecycle.MutableLiveData<Float> viewModelBezelAngle = null;
        androidx.lifecycle.MutableLiveData<String> viewModelAltitudeText = null;
        java.lang.String viewModelAltitudeTextGetValue = null;
        java.lang.String viewModelCoordinatesTextGetValue = null;
        androidx.lifecycle.MutableLiveData<Float> viewModelCompassAngle = null;
        androidx.lifecycle.MutableLiveData<String> viewModelTitleText = null;
        androidx.lifecycle.MutableLiveData<String> viewModelHeadingText = null;
        java.lang.String viewModelSpeedTextGetValue = null;
        java.lang.Float viewModelMagneticAngleGetValue = null;
        float viewModelMagneticAngleGetValue1 = 0.0f;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.Boolean viewModelBubbleLevelGetValue = null;
        boolean viewModelBubbleLevelGetValue1 = false;
        androidx.lifecycle.MutableLiveData<String> viewModelCoordinatesText = null;
        java.lang.Boolean viewModelShowMagneticGetValue = null;
        boolean viewModelShowMagneticGetValue1 = false;
        androidx.lifecycle.MutableLiveData<Float> viewModelMagneticAngle = null;
        androidx.lifecycle.MutableLiveData<String> viewModelAzimuthText = null;
        java.lang.String viewModelHeadingTextGetValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelDistanceText = null;
        java.lang.Boolean viewModelHasReadingGetValue = null;
        boolean viewModelHasReadingGetValue1 = false;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelShowMagnetic = null;
        java.lang.String viewModelDistanceTextGetValue = null;
        java.lang.String viewModelAzimuthTextGetValue = null;
        java.lang.Float viewModelCompassAngleGetValue = null;
        float viewModelCompassAngleGetValue1 = 0f;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelHasReading = null;
        java.lang.String viewModelUtmTextGetValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelUtmText = null;
        androidx.lifecycle.MutableLiveData<String> viewModelSpeedText = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelBubbleLevel = null;
        com.belridex.tracker.presentation.main.hometab.compass.CompassViewModel viewModel = this.viewModel;
        float viewModelBezelAngleGetValue1 = 0.0f;

            // 0xffff covers bits 0 to 15, which are all the bits this binding uses. If none is
            // set, nothing is read or written.
            if ((dirtyFlags & 0xffffL) != 0) {
                    // Each mask joins one source bit with 0x4000 and 0x8000. For example, a bezel
                    // change sets 0x1, and 0x1 & 0xc001 is non-zero, so only this block and the
                    // matching rotation block below run.
                    if ((dirtyFlags & 0xc001L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.compassOneRotation
                            viewModelBezelAngle = viewModel.getBezelAngle();
                        }
                        // Registers the current LiveData in slot 0, replacing any earlier one, so
                        // later changes come back through onFieldChange with localFieldId 0. With
                        // a null model, null is registered.
                        updateLiveDataRegistration(0, viewModelBezelAngle);

                        if (viewModelBezelAngle != null) {
                            // read viewModel.compassOneRotation.getValue()
                            viewModelBezelAngleGetValue = viewModelBezelAngle.getValue();
                        }
                        // safeUnbox turns a null Float into 0, so an unset bezel angle passes 0 to
                        // setCompassAngle.
                        viewModelBezelAngleGetValue1 = safeUnbox(viewModelBezelAngleGetValue);
                    }
                    if ((dirtyFlags & 0xc002L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.valueText
                            viewModelAltitudeText = viewModel.getAltitudeText();
                        }
                        updateLiveDataRegistration(1, viewModelAltitudeText);

                        if (viewModelAltitudeText != null) {
                            // read viewModel.valueText.getValue()
                            viewModelAltitudeTextGetValue = viewModelAltitudeText.getValue();
                        }
                    }
                    // Slot 2 carries getDistanceText, and its value goes to labelThree.
                    if ((dirtyFlags & 0xc004L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.labelThreeText
                            viewModelDistanceText = viewModel.getDistanceText();
                        }
                        updateLiveDataRegistration(2, viewModelDistanceText);

                        if (viewModelDistanceText != null) {
                            // read viewModel.labelThreeText.getValue()
                            viewModelDistanceTextGetValue = viewModelDistanceText.getValue();
                        }
                    }
                    // Slot 3 carries getCoordinatesText, and its value goes to bearingView.
                    if ((dirtyFlags & 0xc008L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.bearingText
                            viewModelCoordinatesText = viewModel.getCoordinatesText();
                        }
                        updateLiveDataRegistration(3, viewModelCoordinatesText);

                        if (viewModelCoordinatesText != null) {
                            // read viewModel.bearingText.getValue()
                            viewModelCoordinatesTextGetValue = viewModelCoordinatesText.getValue();
                        }
                    }
                    // Slot 4 carries getUtmText, and its value goes to labelOne.
                    if ((dirtyFlags & 0xc010L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.labelOneText
                            viewModelUtmText = viewModel.getUtmText();
                        }
                        updateLiveDataRegistration(4, viewModelUtmText);

                        if (viewModelUtmText != null) {
                            // read viewModel.labelOneText.getValue()
                            viewModelUtmTextGetValue = viewModelUtmText.getValue();
                        }
                    }
                    if ((dirtyFlags & 0xc020L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.compassThreeVisible
                            viewModelShowMagnetic = viewModel.getShowMagnetic();
                        }
                        updateLiveDataRegistration(5, viewModelShowMagnetic);

                        if (viewModelShowMagnetic != null) {
                            // read viewModel.compassThreeVisible.getValue()
                            viewModelShowMagneticGetValue = viewModelShowMagnetic.getValue();
                        }
                        // A null Boolean unboxes to false, so compassImageThree gets setVisible
                        // false until the model supplies a value.
                        viewModelShowMagneticGetValue1 = safeUnbox(viewModelShowMagneticGetValue);
                    }
                    if ((dirtyFlags & 0xc040L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.headingText
                            viewModelHeadingText = viewModel.getHeadingText();
                        }
                        updateLiveDataRegistration(6, viewModelHeadingText);

                        if (viewModelHeadingText != null) {
                            // read viewModel.headingText.getValue()
                            viewModelHeadingTextGetValue = viewModelHeadingText.getValue();
                        }
                    }
                    if ((dirtyFlags & 0xc080L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.compassTwoRotation
                            viewModelCompassAngle = viewModel.getCompassAngle();
                        }
                        updateLiveDataRegistration(7, viewModelCompassAngle);

                        if (viewModelCompassAngle != null) {
                            // read viewModel.compassTwoRotation.getValue()
                            viewModelCompassAngleGetValue = viewModelCompassAngle.getValue();
                        }
                        viewModelCompassAngleGetValue1 = safeUnbox(viewModelCompassAngleGetValue);
                    }
                    if ((dirtyFlags & 0xc100L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.labelFourText
                            viewModelSpeedText = viewModel.getSpeedText();
                        }
                        updateLiveDataRegistration(8, viewModelSpeedText);

                        if (viewModelSpeedText != null) {
                            // read viewModel.labelFourText.getValue()
                            viewModelSpeedTextGetValue = viewModelSpeedText.getValue();
                        }
                    }
                    if ((dirtyFlags & 0xc200L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.labelTwoText
                            viewModelTitleText = viewModel.getTitleText();
                        }
                        updateLiveDataRegistration(9, viewModelTitleText);

                        if (viewModelTitleText != null) {
                            // read viewModel.labelTwoText.getValue()
                            viewModelTitleTextGetValue = viewModelTitleText.getValue();
                        }
                    }
                    if ((dirtyFlags & 0xc400L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.compassThreeRotation
                            viewModelMagneticAngle = viewModel.getMagneticAngle();
                        }
                        updateLiveDataRegistration(10, viewModelMagneticAngle);

                        if (viewModelMagneticAngle != null) {
                            // read viewModel.compassThreeRotation.getValue()
                            viewModelMagneticAngleGetValue = viewModelMagneticAngle.getValue();
                        }
                        viewModelMagneticAngleGetValue1 = safeUnbox(viewModelMagneticAngleGetValue);
                    }
                    if ((dirtyFlags & 0xc800L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.unitText
                            viewModelAzimuthText = viewModel.getAzimuthText();
                        }
                        updateLiveDataRegistration(11, viewModelAzimuthText);

                        if (viewModelAzimuthText != null) {
                            // read viewModel.unitText.getValue()
                            viewModelAzimuthTextGetValue = viewModelAzimuthText.getValue();
                        }
                    }
                    // 0xd000 is 0x1000 plus the model and invalidate-all bits, and the same mask
                    // gates the contentLayout visibility call below.
                    if ((dirtyFlags & 0xd000L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.contentVisible
                            viewModelHasReading = viewModel.getHasReading();
                        }
                        updateLiveDataRegistration(12, viewModelHasReading);

                        if (viewModelHasReading != null) {
                            // read viewModel.contentVisible.getValue()
                            viewModelHasReadingGetValue = viewModelHasReading.getValue();
                        }
                        viewModelHasReadingGetValue1 = safeUnbox(viewModelHasReadingGetValue);
                    }
                    // 0xe000 is 0x2000 plus 0x4000 and 0x8000, and it also gates the bubbleView
                    // visibility call below.
                    if ((dirtyFlags & 0xe000L) != 0) {
                            if (viewModel != null) {
                            // read viewModel.bubbleVisible
                            viewModelBubbleLevel = viewModel.getBubbleLevel();
                        }
                        updateLiveDataRegistration(13, viewModelBubbleLevel);

                        if (viewModelBubbleLevel != null) {
                            // read viewModel.bubbleVisible.getValue()
                            viewModelBubbleLevelGetValue = viewModelBubbleLevel.getValue();
                        }
                        viewModelBubbleLevelGetValue1 = safeUnbox(viewModelBubbleLevelGetValue);
                    }
            }

            // Listeners are attached only on a full invalidation. A model change (0x4000) alone
            // does not reattach them, and they still reach the new model because onItemClick reads
            // viewModel at click time.
            if ((dirtyFlags & 0x8000L) != 0) {

                        this.headingView.setOnClickListener(secondClickListener);
                        this.iconView.setOnClickListener(firstClickListener);
                    }
                // Each write uses the same mask as the matching read above, so a view is written
                // only when its value was just read in this pass.
                if ((dirtyFlags & 0xc040L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingView, viewModelHeadingTextGetValue);
                }
                if ((dirtyFlags & 0xc008L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bearingView, viewModelCoordinatesTextGetValue);
                }
                if ((dirtyFlags & 0xe000L) != 0) {

                    com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.bubbleView, viewModelBubbleLevelGetValue1);
                }
                if ((dirtyFlags & 0xc001L) != 0) {

                    // The three rotations come from separate slots 0, 7 and 10, so each can change
                    // without the other two being written.
                    com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setCompassAngle(this.compassImageOne, viewModelBezelAngleGetValue1);
                }
                if ((dirtyFlags & 0xc080L) != 0) {

                    com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setCompassAngle(this.compassImageTwo, viewModelCompassAngleGetValue1);
                }
                if ((dirtyFlags & 0xc400L) != 0) {

                    com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setCompassAngle(this.compassImageThree, viewModelMagneticAngleGetValue1);
                }
                if ((dirtyFlags & 0xc020L) != 0) {

                    // compassImageThree gets a rotation from slot 10 and a visibility from slot 5,
                    // each under its own mask.
                    com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.compassImageThree, viewModelShowMagneticGetValue1);
                }
                if ((dirtyFlags & 0xd000L) != 0) {

                    com.belridex.tracker.presentation.common.binding.ViewBindingsKt.setVisible(this.contentLayout, viewModelHasReadingGetValue1);
                }
                if ((dirtyFlags & 0xc010L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, viewModelUtmTextGetValue);
                }
                if ((dirtyFlags & 0xc200L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, viewModelTitleTextGetValue);
                }
                if ((dirtyFlags & 0xc004L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, viewModelDistanceTextGetValue);
                }
                if ((dirtyFlags & 0xc100L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, viewModelSpeedTextGetValue);
                }
                if ((dirtyFlags & 0xc002L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelAltitudeTextGetValue);
                }
                if ((dirtyFlags & 0xc800L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, viewModelAzimuthTextGetValue);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.compassOneRotation
        flag 1 (0x2L): viewModel.valueText
        flag 2 (0x4L): viewModel.labelThreeText
        flag 3 (0x8L): viewModel.bearingText
        flag 4 (0x10L): viewModel.labelOneText
        flag 5 (0x20L): viewModel.compassThreeVisible
        flag 6 (0x40L): viewModel.headingText
        flag 7 (0x80L): viewModel.compassTwoRotation
        flag 8 (0x100L): viewModel.labelFourText
        flag 9 (0x200L): viewModel.labelTwoText
        flag 10 (0x400L): viewModel.compassThreeRotation
        flag 11 (0x800L): viewModel.unitText
        flag 12 (0x1000L): viewModel.contentVisible
        flag 13 (0x2000L): viewModel.bubbleVisible
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (4 == variableId) {
            // Id 4 matches notifyPropertyChanged(4) in setViewModel. The cast throws
            // ClassCastException if a value of another type is passed.
            setViewModel((com.belridex.tracker.presentation.main.hometab.compass.CompassViewModel) variable);
        } else {
            // Other ids are rejected without touching any state.
            return false;
        }
        return true;
    }
}

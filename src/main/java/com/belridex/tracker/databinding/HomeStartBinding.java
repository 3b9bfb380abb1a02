/*
 * Binds the home start screen: ten included bindings, a compass image and the root layout are fed
 * from LiveData getters of a HomeViewModel. Each observed LiveData and each included binding owns
 * one bit of mDirtyFlags, equal to 1 shifted by its local field id; bit 25 marks a new view model
 * and bit 26 a full invalidation. onFieldChange or setHomeViewModel sets bits and asks for a
 * rebind. executeBindings later takes and clears the bits, re-reads only the LiveData whose own
 * bit or bit 25 or 26 is set, writes those values into the included bindings and then runs their
 * bindings. LiveData changes reach onFieldChange only once setLifecycleOwner has been called.
 */
package com.belridex.tracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belridex.tracker.BR;
import com.belridex.tracker.R;
import com.belridex.tracker.presentation.common.binding.ViewBindingsKt;
import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;

public class HomeStartBinding extends HomeStartBaseBinding  {

    /**
     * Layouts included under the root: slot 0 holds ten includes at binding slots 2 to 11. The
     * name and resource at the same array position belong to that slot. For example, slot 8 is the
     * seventh entry, layout_label_value_unit_small, and the constructor casts it to accuracy.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views located by resource id rather than by binding tag; waitingForLocation goes to slot 12,
     * the last of the 13 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[]{"layout_label_value_unit", "layout_label_value", "layout_label_value_unit", "layout_label_value_small", "layout_label_value_small", "layout_label_value_small", "layout_label_value_unit_small", "layout_label_value_small", "layout_label_value", "layout_label_value"},
            new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[]{R.layout.layout_label_value_unit, R.layout.layout_label_value, R.layout.layout_label_value_unit, R.layout.layout_label_value_small, R.layout.layout_label_value_small, R.layout.layout_label_value_small, R.layout.layout_label_value_unit_small, R.layout.layout_label_value_small, R.layout.layout_label_value, R.layout.layout_label_value});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waitingForLocation, 12);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills 13 slots: 0 is the root layout, 1 the compass image, 2
     * to 11 the included bindings and 12 the waiting view.
     */
    public HomeStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * 25 is the number of local field ids, 0 to 24, that onFieldChange can receive; the casts pair
     * each slot with the matching superclass parameter.
     */
    private HomeStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 25
            , (com.belridex.tracker.presentation.common.ui.CompassImage) bindings[1]
            , (com.belridex.tracker.databinding.BorderInfoBinding) bindings[8]
            , (com.belridex.tracker.databinding.TitleSubtitleBinding) bindings[5]
            , (com.belridex.tracker.databinding.SummaryTextBinding) bindings[4]
            , (com.belridex.tracker.databinding.TitleSubtitleBinding) bindings[9]
            , (com.belridex.tracker.databinding.TitleSubtitleBinding) bindings[6]
            , (com.belridex.tracker.databinding.TitleSubtitleBinding) bindings[7]
            , (com.belridex.tracker.databinding.TitledItemBinding) bindings[3]
            , (com.belridex.tracker.databinding.SummaryTextBinding) bindings[2]
            , (com.belridex.tracker.databinding.TitledItemBinding) bindings[10]
            , (com.belridex.tracker.databinding.TitledItemBinding) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the tag mapBindings used to locate this view; the root gets its own marker
        // through setRootTag below.
        this.compassImage.setTag(null);
        // Each included binding gets this binding as its parent, so a rebind request raised inside
        // an included binding is passed up to this one.
        setContainedBinding(this.accuracy);
        setContainedBinding(this.azimuth);
        setContainedBinding(this.elevation);
        setContainedBinding(this.lastFix);
        setContainedBinding(this.lat);
        setContainedBinding(this.lng);
        setContainedBinding(this.pace);
        setContainedBinding(this.speed);
        setContainedBinding(this.sunrise);
        setContainedBinding(this.sunset);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view find this binding later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first pass binds every value and every
        // label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 26 appears in every mask of executeBindings, so
                // any per-field bits, and the all-ones starting value, are not needed.
                mDirtyFlags = 0x4000000L;
        }
        speed.invalidateAll();
        pace.invalidateAll();
        elevation.invalidateAll();
        azimuth.invalidateAll();
        lat.invalidateAll();
        lng.invalidateAll();
        accuracy.invalidateAll();
        lastFix.invalidateAll();
        sunrise.invalidateAll();
        sunset.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (speed.hasPendingBindings()) {
            return true;
        }
        if (pace.hasPendingBindings()) {
            return true;
        }
        if (elevation.hasPendingBindings()) {
            return true;
        }
        if (azimuth.hasPendingBindings()) {
            return true;
        }
        if (lat.hasPendingBindings()) {
            return true;
        }
        if (lng.hasPendingBindings()) {
            return true;
        }
        if (accuracy.hasPendingBindings()) {
            return true;
        }
        if (lastFix.hasPendingBindings()) {
            return true;
        }
        if (sunrise.hasPendingBindings()) {
            return true;
        }
        if (sunset.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for id 4. Any other id returns false and changes nothing. A non-null value
     * that is not a HomeViewModel fails the cast with ClassCastException, and null is accepted and
     * clears the model.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the bound view model variable
        if (4 == variableId) {
            setHomeViewModel((com.belridex.tracker.presentation.main.hometab.start.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        speed.setLifecycleOwner(lifecycleOwner);
        pace.setLifecycleOwner(lifecycleOwner);
        elevation.setLifecycleOwner(lifecycleOwner);
        azimuth.setLifecycleOwner(lifecycleOwner);
        lat.setLifecycleOwner(lifecycleOwner);
        lng.setLifecycleOwner(lifecycleOwner);
        accuracy.setLifecycleOwner(lifecycleOwner);
        lastFix.setLifecycleOwner(lifecycleOwner);
        sunrise.setLifecycleOwner(lifecycleOwner);
        sunset.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeElevationText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSunset((com.belridex.tracker.databinding.TitledItemBinding) object, fieldId);
            case 2 :
                return onChangeAzimuthText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeElevation((com.belridex.tracker.databinding.SummaryTextBinding) object, fieldId);
            case 4 :
                return onChangeSpeedUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSpeed((com.belridex.tracker.databinding.SummaryTextBinding) object, fieldId);
            case 6 :
                return onChangeTracking((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAccuracyUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeLatText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeLngText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeElevationUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeSunsetText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeLastFix((com.belridex.tracker.databinding.TitleSubtitleBinding) object, fieldId);
            case 13 :
                return onChangeSpeedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangePace((com.belridex.tracker.databinding.TitledItemBinding) object, fieldId);
            case 15 :
                return onChangeSunrise((com.belridex.tracker.databinding.TitledItemBinding) object, fieldId);
            case 16 :
                return onChangeLastFixText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeLat((com.belridex.tracker.databinding.TitleSubtitleBinding) object, fieldId);
            case 18 :
                return onChangeLng((com.belridex.tracker.databinding.TitleSubtitleBinding) object, fieldId);
            case 19 :
                return onChangeSunriseText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeAccuracy((com.belridex.tracker.databinding.BorderInfoBinding) object, fieldId);
            case 21 :
                return onChangePaceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeAzimuth((com.belridex.tracker.databinding.TitleSubtitleBinding) object, fieldId);
            case 23 :
                return onChangeCompassBearing((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 24 :
                return onChangeAccuracyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has the same shape: only BR._all counts, it ORs in 1 shifted by its
     * field id (here 0x1 for id 0) and returns true so a rebind is scheduled; any other fieldId
     * returns false.
     */
    private boolean onChangeElevationText(androidx.lifecycle.MutableLiveData<java.lang.String> ElevationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to the included sunset binding; no block in executeBindings tests it, and
     * that binding's content is refreshed through executeBindingsOn instead.
     */
    private boolean onChangeSunset(com.belridex.tracker.databinding.TitledItemBinding Sunset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAzimuthText(androidx.lifecycle.MutableLiveData<java.lang.String> AzimuthText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevation(com.belridex.tracker.databinding.SummaryTextBinding Elevation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedUnit(androidx.lifecycle.MutableLiveData<java.lang.String> SpeedUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(com.belridex.tracker.databinding.SummaryTextBinding Speed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds only the root visibility block in executeBindings.
     */
    private boolean onChangeTracking(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Tracking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccuracyUnit(androidx.lifecycle.MutableLiveData<java.lang.String> AccuracyUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLatText(androidx.lifecycle.MutableLiveData<java.lang.String> LatText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLngText(androidx.lifecycle.MutableLiveData<java.lang.String> LngText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevationUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ElevationUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is the sunset text LiveData, separate from id 1, which belongs to the included sunset
     * binding.
     */
    private boolean onChangeSunsetText(androidx.lifecycle.MutableLiveData<java.lang.String> SunsetText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastFix(com.belridex.tracker.databinding.TitleSubtitleBinding LastFix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeedText(androidx.lifecycle.MutableLiveData<java.lang.String> SpeedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePace(com.belridex.tracker.databinding.TitledItemBinding Pace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSunrise(com.belridex.tracker.databinding.TitledItemBinding Sunrise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastFixText(androidx.lifecycle.MutableLiveData<java.lang.String> LastFixText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLat(com.belridex.tracker.databinding.TitleSubtitleBinding Lat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLng(com.belridex.tracker.databinding.TitleSubtitleBinding Lng, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSunriseText(androidx.lifecycle.MutableLiveData<java.lang.String> SunriseText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccuracy(com.belridex.tracker.databinding.BorderInfoBinding Accuracy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaceText(androidx.lifecycle.MutableLiveData<java.lang.String> PaceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAzimuth(com.belridex.tracker.databinding.TitleSubtitleBinding Azimuth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 feeds only the compass angle block.
     */
    private boolean onChangeCompassBearing(androidx.lifecycle.MutableLiveData<java.lang.Float> CompassBearing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 for id 24 is the highest per-field bit; bits 25 and 26 are kept for the view
     * model and for invalidateAll.
     */
    private boolean onChangeAccuracyText(androidx.lifecycle.MutableLiveData<java.lang.String> AccuracyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHomeViewModel(com.belridex.tracker.presentation.main.hometab.start.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set by a change that arrives
        // during this pass for the next pass, so they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setHomeViewModel runs
        // at the same time.
        HomeViewModel homeViewModel = mHomeViewModel;
        // The defaults (null, false, 0.0f) remain when there is no view model. A skipped block
        // never writes its default, because its write block uses the same mask.
        LiveData<String> elevationText = null;
        String elevationTextGet = null;
        LiveData<String> azimuthText = null;
        String azimuthTextGet = null;
        LiveData<String> speedUnit = null;
        String speedUnitGet = null;
        LiveData<Boolean> tracking = null;
        boolean trackingGet = false;
        LiveData<String> accuracyUnit = null;
        String accuracyUnitGet = null;
        LiveData<String> latText = null;
        String latTextGet = null;
        LiveData<String> lngText = null;
        String lngTextGet = null;
        LiveData<String> elevationUnit = null;
        String elevationUnitGet = null;
        LiveData<String> sunsetText = null;
        String sunsetTextGet = null;
        LiveData<String> speedText = null;
        String speedTextGet = null;
        LiveData<String> lastFixText = null;
        String lastFixTextGet = null;
        LiveData<String> sunriseText = null;
        String sunriseTextGet = null;
        LiveData<String> paceText = null;
        String paceTextGet = null;
        LiveData<Float> compassBearing = null;
        float compassBearingGet = 0.0f;
        LiveData<String> accuracyText = null;
        String accuracyTextGet = null;

        // 0x7a92fd5 is the OR of all fifteen LiveData bits plus bits 25 and 26. Flags holding only
        // an included binding's bit, such as 0x2, skip the whole fetch section.
        if ((dirtyFlags & 0x7a92fd5L) != 0) {
            // 0x6000001 is bit 0, bit 25 and bit 26. Flags 0x1 (elevation text changed) or
            // 0x2000000 (new model) enter this block; flags 0x4 (azimuth text) do not.
            if ((dirtyFlags & 0x6000001L) != 0) {
                if (homeViewModel != null) {
                    elevationText = homeViewModel.getElevationText();
                }
                // Ties this LiveData to field id 0 so its changes return as onFieldChange(0).
                // Passing null, as happens with no view model, drops any earlier registration for
                // that id.
                updateLiveDataRegistration(0, elevationText);
                if (elevationText != null) {
                    // getValue may still be null, and null is then passed on to setValue as it is.
                    elevationTextGet = elevationText.getValue();
                }
            }
            if ((dirtyFlags & 0x6000004L) != 0) {
                if (homeViewModel != null) {
                    azimuthText = homeViewModel.getAzimuthText();
                }
                updateLiveDataRegistration(2, azimuthText);
                if (azimuthText != null) {
                    azimuthTextGet = azimuthText.getValue();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                if (homeViewModel != null) {
                    speedUnit = homeViewModel.getSpeedUnit();
                }
                updateLiveDataRegistration(4, speedUnit);
                if (speedUnit != null) {
                    speedUnitGet = speedUnit.getValue();
                }
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                if (homeViewModel != null) {
                    tracking = homeViewModel.getTracking();
                }
                updateLiveDataRegistration(6, tracking);
                // safeUnbox turns a null Boolean, or the null passed when there is no view model,
                // into false.
                trackingGet = ViewDataBinding.safeUnbox(tracking != null ? tracking.getValue() : null);
            }
            if ((dirtyFlags & 0x6000080L) != 0) {
                if (homeViewModel != null) {
                    accuracyUnit = homeViewModel.getAccuracyUnit();
                }
                updateLiveDataRegistration(7, accuracyUnit);
                if (accuracyUnit != null) {
                    accuracyUnitGet = accuracyUnit.getValue();
                }
            }
            if ((dirtyFlags & 0x6000100L) != 0) {
                if (homeViewModel != null) {
                    latText = homeViewModel.getLatText();
                }
                updateLiveDataRegistration(8, latText);
                if (latText != null) {
                    latTextGet = latText.getValue();
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0) {
                if (homeViewModel != null) {
                    lngText = homeViewModel.getLngText();
                }
                updateLiveDataRegistration(9, lngText);
                if (lngText != null) {
                    lngTextGet = lngText.getValue();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {
                if (homeViewModel != null) {
                    elevationUnit = homeViewModel.getElevationUnit();
                }
                updateLiveDataRegistration(10, elevationUnit);
                if (elevationUnit != null) {
                    elevationUnitGet = elevationUnit.getValue();
                }
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                if (homeViewModel != null) {
                    // Sunset text comes from getSunset and is registered under id 11.
                    sunsetText = homeViewModel.getSunset();
                }
                updateLiveDataRegistration(11, sunsetText);
                if (sunsetText != null) {
                    sunsetTextGet = sunsetText.getValue();
                }
            }
            if ((dirtyFlags & 0x6002000L) != 0) {
                if (homeViewModel != null) {
                    speedText = homeViewModel.getSpeedText();
                }
                updateLiveDataRegistration(13, speedText);
                if (speedText != null) {
                    speedTextGet = speedText.getValue();
                }
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                if (homeViewModel != null) {
                    lastFixText = homeViewModel.getLastFixText();
                }
                updateLiveDataRegistration(16, lastFixText);
                if (lastFixText != null) {
                    lastFixTextGet = lastFixText.getValue();
                }
            }
            if ((dirtyFlags & 0x6080000L) != 0) {
                if (homeViewModel != null) {
                    // Sunrise text comes from getSunrise and is registered under id 19.
                    sunriseText = homeViewModel.getSunrise();
                }
                updateLiveDataRegistration(19, sunriseText);
                if (sunriseText != null) {
                    sunriseTextGet = sunriseText.getValue();
                }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                if (homeViewModel != null) {
                    paceText = homeViewModel.getPaceText();
                }
                updateLiveDataRegistration(21, paceText);
                if (paceText != null) {
                    paceTextGet = paceText.getValue();
                }
            }
            if ((dirtyFlags & 0x6800000L) != 0) {
                if (homeViewModel != null) {
                    compassBearing = homeViewModel.getCompassBearing();
                }
                updateLiveDataRegistration(23, compassBearing);
                // A null bearing, or no view model, becomes an angle of 0.0f.
                compassBearingGet = ViewDataBinding.safeUnbox(compassBearing != null ? compassBearing.getValue() : null);
            }
            if ((dirtyFlags & 0x7000000L) != 0) {
                if (homeViewModel != null) {
                    accuracyText = homeViewModel.getAccuracyText();
                }
                updateLiveDataRegistration(24, accuracyText);
                if (accuracyText != null) {
                    accuracyTextGet = accuracyText.getValue();
                }
            }
        }
        // The angle is written only when the bearing bit, bit 25 or bit 26 is set, the same mask
        // that just read the bearing.
        if ((dirtyFlags & 0x6800000L) != 0) {
            ViewBindingsKt.setCompassAngle(this.compassImage, compassBearingGet);
        }
        // Labels are written only on bit 26, so only after invalidateAll, the constructor's
        // included. They are read from the root's resources at that moment.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.accuracy.setLabel(getRoot().getResources().getString(R.string.accuracy));
            this.azimuth.setLabel(getRoot().getResources().getString(R.string.azimuth));
            this.elevation.setLabel(getRoot().getResources().getString(R.string.elevation));
            this.lastFix.setLabel(getRoot().getResources().getString(R.string.last_fix));
            this.lat.setLabel(getRoot().getResources().getString(R.string.lat));
            this.lng.setLabel(getRoot().getResources().getString(R.string.lng));
            this.pace.setLabel(getRoot().getResources().getString(R.string.pace));
            this.speed.setLabel(getRoot().getResources().getString(R.string.speed));
            this.sunrise.setLabel(getRoot().getResources().getString(R.string.sunrise));
            this.sunset.setLabel(getRoot().getResources().getString(R.string.sunset));
        }
        // Each write block reuses the mask of its fetch block, so a value is written only when it
        // was just read. Flags 0x80, for example, update accuracy's unit and leave its value
        // alone.
        if ((dirtyFlags & 0x7000000L) != 0) {
            this.accuracy.setValue(accuracyTextGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            this.accuracy.setUnit(accuracyUnitGet);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            this.azimuth.setValue(azimuthTextGet);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            this.elevation.setValue(elevationTextGet);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            this.elevation.setUnit(elevationUnitGet);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            this.lastFix.setValue(lastFixTextGet);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            this.lat.setValue(latTextGet);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            this.lng.setValue(lngTextGet);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.pace.setValue(paceTextGet);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            this.speed.setValue(speedTextGet);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            this.speed.setUnit(speedUnitGet);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            this.sunrise.setValue(sunriseTextGet);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            this.sunset.setValue(sunsetTextGet);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            // Tracking hides the root layout, not a single row.
            ViewBindingsKt.setHidden(this.mboundView0, trackingGet);
        }
        // Runs after all the setters above so each included binding applies its new label, value
        // or unit in this same pass.
        executeBindingsOn(speed);
        executeBindingsOn(pace);
        executeBindingsOn(elevation);
        executeBindingsOn(azimuth);
        executeBindingsOn(lat);
        executeBindingsOn(lng);
        executeBindingsOn(accuracy);
        executeBindingsOn(lastFix);
        executeBindingsOn(sunrise);
        executeBindingsOn(sunset);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

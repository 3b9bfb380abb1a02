/*
 * Declares the track map screen's view fields for a concrete binding, plus a second set of names
 * that point at the same views. The constructor stores twenty of its twenty-two view arguments,
 * copies five of them into the alias fields, and looks up the previous and next buttons in the
 * root by id. The view model lives in mViewModel; getViewModel reads it and the subclass's
 * setViewModel sets it.
 */
package com.belridex.tracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TrackMapBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bottomSheet;
    @NonNull
    public final android.widget.TextView descentText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.TextView maxAltitudeText;
    @NonNull
    public final android.widget.TextView minAltitudeText;
    @NonNull
    public final android.widget.TextView ascentText;
    @NonNull
    public final android.widget.TextView trackNameText;
    @NonNull
    public final android.widget.TextView paceText;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mapControls;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView speedText;
    @NonNull
    public final android.widget.TextView altitudeText;
    @NonNull
    public final android.widget.TextView selectedAltitudeText;
    @NonNull
    public final android.widget.TextView selectedDistanceText;
    @NonNull
    public final com.google.android.material.slider.Slider positionSlider;
    @NonNull
    public final android.widget.TextView selectedTimeText;
    @NonNull
    public final android.widget.TextView selectedPaceText;
    @NonNull
    public final android.widget.TextView selectedSpeedText;
    /**
     * Only subclasses write this field. getViewModel returns it as is, which is null until a model
     * is set.
     */
    protected com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel mViewModel;
    /**
     * The names TrackMapFragment uses: the sheet's root, the frame the chart is added to (the
     * bottomSheet slot), title and description texts, the point slider and the buttons that step
     * it (plain views found by id).
     */
    @NonNull
    public final android.view.ViewGroup bottomSheetContent;
    @NonNull
    public final android.widget.FrameLayout chartContainer;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final com.google.android.material.slider.Slider slider;
    @NonNull
    public final android.view.View previousButton;
    @NonNull
    public final android.view.View nextButton;

    /**
     * remainingText and separator are accepted but not stored, so they have no field here.
     */
    protected TrackMapBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView distanceText
        , android.widget.TextView durationText
        , android.widget.TextView paceText
        , android.widget.TextView speedText
        , android.widget.TextView altitudeText
        , android.widget.TextView minAltitudeText
        , android.widget.TextView remainingText
        , android.widget.TextView maxAltitudeText
        , android.widget.TextView ascentText
        , android.widget.TextView descentText
        , android.widget.TextView selectedDistanceText
        , android.widget.TextView selectedAltitudeText
        , android.view.View separator
        , com.google.android.material.slider.Slider positionSlider
        , android.widget.TextView selectedSpeedText
        , android.widget.TextView selectedPaceText
        , android.widget.TextView selectedTimeText
        , android.widget.TextView trackNameText
        , android.widget.TextView descriptionText
        , android.widget.TextView summaryText
        , android.widget.FrameLayout bottomSheet
        , androidx.constraintlayout.widget.ConstraintLayout mapControls
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.descentText = descentText;
        this.descriptionText = descriptionText;
        this.summaryText = summaryText;
        this.maxAltitudeText = maxAltitudeText;
        this.minAltitudeText = minAltitudeText;
        this.ascentText = ascentText;
        this.trackNameText = trackNameText;
        this.paceText = paceText;
        this.distanceText = distanceText;
        this.mapControls = mapControls;
        this.durationText = durationText;
        this.speedText = speedText;
        this.altitudeText = altitudeText;
        this.selectedAltitudeText = selectedAltitudeText;
        this.selectedDistanceText = selectedDistanceText;
        this.positionSlider = positionSlider;
        this.selectedTimeText = selectedTimeText;
        this.selectedPaceText = selectedPaceText;
        this.selectedSpeedText = selectedSpeedText;
        // The alias assignments use the same constructor arguments, so each alias is the identical
        // object as its original field, and a change made through either name affects the same
        // view.
        this.bottomSheetContent = mapControls;
        this.chartContainer = bottomSheet;
        this.title = trackNameText;
        this.description = descriptionText;
        this.slider = positionSlider;
        // The step buttons are not constructor arguments. findViewById searches the hierarchy
        // under _root and yields null when no view there has that id.
        this.previousButton = _root.findViewById(com.belridex.tracker.R.id.previousButton);
        this.nextButton = _root.findViewById(com.belridex.tracker.R.id.nextButton);
    }

    /**
     * Returns the field as stored, with no copy or check.
     */
    @Nullable
    public com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract, so each concrete binding implements how a new model is stored and bound.
     */
    public abstract void setViewModel(@Nullable com.belridex.tracker.presentation.main.trackstab.map.TrackMapViewModel viewModel);
}

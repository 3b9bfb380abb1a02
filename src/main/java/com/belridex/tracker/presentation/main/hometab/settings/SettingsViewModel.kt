/*
 * Holds the settings screen's state. At construction it reads every stored preference into
 * observable field holders. Changes to the distance unit, segmenting mode, true-north switch and
 * segment texts are handled by one MediatorLiveData, and those reactions run only while the UI
 * observes settingChanges. AppPreferences is both the source and the sink: the distance unit is
 * written as soon as it changes so that relabeling reads the new unit. validateAll() reports
 * through events whether the segment inputs pass, and saveSettings() copies every non-null field
 * value back into AppPreferences.
 */
package com.belridex.tracker.presentation.main.hometab.settings

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.R
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.resource.ResourceProvider
import com.belridex.tracker.model.types.StopMode
import com.belridex.tracker.model.units.DistanceUnit
import com.belridex.tracker.core.base.navigation.UiCommand
import com.belridex.tracker.presentation.base.event.SingleLiveEvent
import com.belridex.tracker.injection.fields.switchmap.AutoCompleteViewModel
import com.belridex.tracker.injection.fields.switchmap.TextFieldState
import com.belridex.tracker.injection.fields.switchmap.TextFieldValidator
import com.belridex.tracker.injection.fields.switchmap.TextInputType
import com.belridex.tracker.ui.setting.validation.AscendingFloatListRule
import com.belridex.tracker.ui.setting.validation.NotBlankRule
import com.belridex.tracker.ui.setting.validation.Resettable

/**
 * Loads every setting from AppPreferences into field state at construction. Cross-field reactions
 * are wired through settingChanges, and values are written back through saveSettings().
 */
class SettingsViewModel(
    private val resourceProvider: ResourceProvider,
    private val appSettings: AppPreferences,
    private val formatter: UnitFormatter,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * One-shot UI commands. validateAll() posts either a scroll request for the first failing
     * segment field or NoneCommand when all four segment fields pass.
     */
    val events = SingleLiveEvent<UiCommand>()

    /**
     * Switch-style settings. editable carries the Boolean read from AppPreferences and is written
     * back by saveSettings(); hintText holds the title and errorText holds the summary string.
     */
    val darkMode = TextFieldState()
    val wakeLock = TextFieldState()
    val quickHelp = TextFieldState()

    val trueNorth = TextFieldState()
    val showMagnetic = TextFieldState()
    val compassVibration = TextFieldState()
    val compassBubbleLevel = TextFieldState()

    /**
     * Drop-down settings. selectedKey holds the stored value key, and loadDataSource() pairs a
     * values array with a labels array so the key can be shown by its label.
     */
    val distanceUnit = AutoCompleteViewModel()
    val speedUnit = AutoCompleteViewModel()
    val elevationUnit = AutoCompleteViewModel()
    val coordinateUnit = AutoCompleteViewModel()

    val waypointDescription = TextFieldState()

    /**
     * Labels switch between the metric and feet arrays whenever distanceUnit changes; see
     * refreshMinDistance().
     */
    val minDistance = AutoCompleteViewModel()

    val minAccuracy = AutoCompleteViewModel()

    /**
     * The selected mode key decides which one of the four segment inputs below is required and
     * rule-checked; see applySegmentingMode().
     */
    val segmentingMode = AutoCompleteViewModel()
    /**
     * Rule-checked text inputs. Only the one that matches the segmenting mode has rulesEnabled set
     * to true.
     */
    val segmentTime = TextFieldValidator()
    val segmentDistance = TextFieldValidator()
    val segmentCustom1 = TextFieldValidator()
    val segmentCustom2 = TextFieldValidator()

    val newSegmentVibration = TextFieldState()

    /**
     * Waypoint recording drop-downs. Each is filled from its own resource arrays and saved to a
     * matching wpt preference.
     */
    val wptRequestInterval = AutoCompleteViewModel()
    val wptStopAfter = AutoCompleteViewModel()
    val wptFixWait = AutoCompleteViewModel()

    /**
     * Waypoint thresholds whose labels follow the distance unit in the same way as minDistance and
     * minAccuracy.
     */
    val wptMinDistance = AutoCompleteViewModel()
    val wptMinAccuracy = AutoCompleteViewModel()

    /**
     * Set to false in initLoggingItems(); this class does not read it from or write it to
     * AppPreferences.
     */
    val loggingEnabled = MutableLiveData<Boolean>()
    val loggingLevel = AutoCompleteViewModel()

    // Central place that observes user setting changes
    val settingChanges = MediatorLiveData<Unit>()

    /**
     * Holds the four segment validators in the order validateAll() checks them: distance, time,
     * custom 1, custom 2.
     */
    private val segmentValidators = ArrayList<Resettable>()

    /**
     * Each init step reads only its own preferences and fills only its own fields. Only
     * observeSettingChanges() depends on running after the others.
     */
    init {
        initDisplayItems()
        initCompassItems()
        initUnitItems()
        initWaypointDescription()
        initSegmentItems()
        initWaypointItems()
        initLoggingItems()
        initSegmentValidators()

        // Runs last so every field already holds its stored value. A MediatorLiveData only
        // forwards source changes while it has an active observer, so none of these reactions fire
        // until the UI observes settingChanges. On that first observation each source that holds
        // a value delivers it once: refreshAll() runs and saveDistanceUnit() writes the current
        // unit, and applySegmentingMode() sets the required flags for the stored mode.
        observeSettingChanges()
    }

    /**
     * Four compass switches. showMagnetic's enabled state is later tied to trueNorth in
     * observeSettingChanges().
     */
    private fun initCompassItems() {
        trueNorth.apply {
            hintText.value = resourceProvider.getString(R.string.true_north)
            errorText.value = resourceProvider.getString(R.string.true_north_summary)
            editable.value = appSettings.isTrueNorth
        }

        showMagnetic.apply {
            hintText.value = resourceProvider.getString(R.string.show_magnetic)
            errorText.value = resourceProvider.getString(R.string.show_magnetic_summary)
            editable.value = appSettings.isShowMagnetic
        }

        compassVibration.apply {
            hintText.value = resourceProvider.getString(R.string.compass_vibration)
            errorText.value = resourceProvider.getString(R.string.compass_vibration_summary)
            editable.value = appSettings.isCompassVibration
        }

        compassBubbleLevel.apply {
            hintText.value = resourceProvider.getString(R.string.compass_bubble_level)
            errorText.value = resourceProvider.getString(R.string.compass_bubble_level_summary)
            editable.value = appSettings.isCompassBubbleLevel
        }
    }

    private fun initLoggingItems() {

        loggingEnabled.value = false

        // Loaded with its stored key and choices but created with enabled false, so the level
        // starts out disabled.
        loggingLevel.apply {
            hint.value = resourceProvider.getString(R.string.logging_level)
            errorText.value =
                resourceProvider.getString(R.string.logging_level_summary)
            selectedKey.value = appSettings.loggingLevel
            enabled.value = false

            loadDataSource(
                resourceProvider,
                R.array.logging_level_values,
                R.array.logging_level_labels
            )

        }
    }

    /**
     * Registers one reaction per source on settingChanges. Each lambda runs on the main thread
     * whenever its source emits while settingChanges is observed.
     */
    private fun observeSettingChanges() {
        settingChanges.apply {
            // A new distance unit key triggers refreshAll(), which saves the unit and then reloads
            // every unit-dependent label.
            addSource(distanceUnit.selectedKey) { refreshAll() }
            // For example, if the key equals StopMode.TIME's code, only segmentTime becomes
            // required and rule-checked, and newSegmentVibration becomes visible.
            addSource(segmentingMode.selectedKey) { applySegmentingMode(it) }
            // showMagnetic can only be toggled while trueNorth is on. Turning trueNorth off also
            // clears showMagnetic, while turning it on leaves showMagnetic's previous value
            // unchanged.
            addSource(trueNorth.editable) {
                showMagnetic.enabled.value = it
                // The comparison with false skips a null trueNorth value. The inequality check
                // avoids writing the same value again, which would notify showMagnetic's observers
                // a second time.
                if (it == false && showMagnetic.editable.value != it) {
                    showMagnetic.editable.value = it
                }
            }
            // Every change to a segment text calls reset() on that same field, on top of the
            // reset() calls that validateAll() makes.
            addSource(segmentDistance.text) { segmentDistance.reset() }
            addSource(segmentTime.text) { segmentTime.reset() }
            addSource(segmentCustom1.text) { segmentCustom1.reset() }
            addSource(segmentCustom2.text) { segmentCustom2.reset() }
        }
    }

    /**
     * Waypoint drop-downs are loaded once here from stored keys. Only the two threshold fields are
     * reloaded later, when the unit changes.
     */
    private fun initWaypointItems() {
        wptRequestInterval.apply {
            hint.value = resourceProvider.getString(R.string.wpt_request_interval_title)
            errorText.value = resourceProvider.getString(R.string.wpt_request_interval_summary)
            selectedKey.value = appSettings.wptRequestInterval

            loadDataSource(
                resourceProvider,
                R.array.wpt_request_interval_values,
                R.array.wpt_request_interval_labels
            )
        }

        wptStopAfter.apply {
            hint.value = resourceProvider.getString(R.string.wpt_stop_recording_after_title)
            errorText.value =
                resourceProvider.getString(R.string.wpt_stop_recording_after_summary)
            selectedKey.value = appSettings.wptStopRecordingAfter

            loadDataSource(
                resourceProvider,
                R.array.wpt_stop_recording_after_values,
                R.array.wpt_stop_recording_after_labels
            )
        }

        wptFixWait.apply {
            hint.value = resourceProvider.getString(R.string.wpt_fix_wait_time_title)
            errorText.value = resourceProvider.getString(R.string.wpt_fix_wait_time_summary)
            selectedKey.value = appSettings.wptGpsFixWaitTime

            loadDataSource(
                resourceProvider,
                R.array.wpt_fix_wait_time_values,
                R.array.wpt_fix_wait_time_labels
            )
        }

        // DistanceUnit.KM selects the metric labels and any other unit selects the _ft labels. The
        // values array is the same in both cases, so the stored key does not depend on the unit.
        wptMinDistance.apply {
            hint.value = resourceProvider.getString(R.string.min_distance_title)
            errorText.value = resourceProvider.getString(R.string.min_distance_summary)
            selectedKey.value = appSettings.wptMinDistance
            loadDataSource(
                resourceProvider,
                R.array.min_distance_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_distance_labels
                } else {
                    R.array.min_distance_labels_ft
                }
            )
        }

        wptMinAccuracy.apply {
            hint.value = resourceProvider.getString(R.string.min_accuracy_title)
            errorText.value = resourceProvider.getString(R.string.min_accuracy_summary)
            selectedKey.value = appSettings.wptMinAccuracy
            loadDataSource(
                resourceProvider,
                R.array.min_accuracy_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_accuracy_labels
                } else {
                    R.array.min_accuracy_labels_ft
                }
            )
        }
    }

    /**
     * Loads the track segment settings. Only the four text fields below take part in validation.
     */
    private fun initSegmentItems() {
        minDistance.apply {
            hint.value = resourceProvider.getString(R.string.min_distance_title)
            errorText.value = resourceProvider.getString(R.string.min_distance_summary)
            // minDistance and minAccuracy are the only drop-downs that set loading before
            // loadDataSource().
            loading.value = true
            selectedKey.value = appSettings.minDistance
            loadDataSource(
                resourceProvider,
                R.array.min_distance_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_distance_labels
                } else {
                    R.array.min_distance_labels_ft
                }
            )
        }

        minAccuracy.apply {
            hint.value = resourceProvider.getString(R.string.min_accuracy_title)
            errorText.value = resourceProvider.getString(R.string.min_accuracy_summary)
            loading.value = true
            selectedKey.value = appSettings.minAccuracy
            loadDataSource(
                resourceProvider,
                R.array.min_accuracy_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_accuracy_labels
                } else {
                    R.array.min_accuracy_labels_ft
                }
            )
        }

        segmentingMode.apply {
            hint.value = resourceProvider.getString(R.string.segmenting_mode)
            selectedKey.value = appSettings.segmentingMode
            loadDataSource(
                resourceProvider,
                R.array.segmenting_modes_values,
                R.array.segmenting_modes_labels
            )
        }

        // The label embeds the current distance unit label. refreshSegmentDistanceTitle() rebuilds
        // it when the unit changes.
        segmentDistance.apply {
            label.value = resourceProvider.getFormattedString(
                R.string.segment_distance,
                formatter.getDistanceUnitLabel(appSettings.distanceUnit)
            )
            hintText.value = resourceProvider.getString(R.string.segment_distance_summary)
            // All four segment fields start with touched set to true.
            touched.value = true
            inputType.value = TextInputType.NUMBER_DECIMAL
            text.value = appSettings.segmentDistance
            // Only the field for the stored mode starts with its rules enabled. applySegmentingMode()
            // later sets both required and rulesEnabled when the mode changes.
            rulesEnabled.value = (appSettings.segmentingMode == StopMode.DISTANCE.getCode())
            // A single NotBlankRule applies to distance and time. The custom fields add a second
            // rule.
            rules.add(NotBlankRule(resourceProvider.getString(R.string.validator_required_field)))
        }

        segmentTime.apply {
            label.value = resourceProvider.getString(R.string.segment_time)
            hintText.value = resourceProvider.getString(R.string.segment_time_summary)
            touched.value = true
            inputType.value = TextInputType.NUMBER_DECIMAL
            text.value = appSettings.segmentTime
            rulesEnabled.value = (appSettings.segmentingMode == StopMode.TIME.getCode())
            rules.add(NotBlankRule(resourceProvider.getString(R.string.validator_required_field)))
        }

        // Custom intervals get two rules, NotBlankRule followed by AscendingFloatListRule, and no
        // input type is set, unlike the numeric distance and time fields.
        segmentCustom1.apply {
            label.value = resourceProvider.getString(R.string.segment_custom_title)
            hintText.value = resourceProvider.getString(R.string.segment_custom_summary)
            touched.value = true
            text.value = appSettings.segmentCustom1

            rulesEnabled.value = (appSettings.segmentingMode == StopMode.CUSTOM1.getCode())
            rules.apply {
                add(NotBlankRule(resourceProvider.getString(R.string.validator_required_field)))
                add(AscendingFloatListRule(resourceProvider.getString(R.string.validator_custom_intervals)))
            }
        }

        segmentCustom2.apply {
            label.value = resourceProvider.getString(R.string.segment_custom_title)
            hintText.value = resourceProvider.getString(R.string.segment_custom_summary)
            touched.value = true
            text.value = appSettings.segmentCustom2

            rulesEnabled.value = (appSettings.segmentingMode == StopMode.CUSTOM2.getCode())
            rules.apply {
                add(NotBlankRule(resourceProvider.getString(R.string.validator_required_field)))
                add(AscendingFloatListRule(resourceProvider.getString(R.string.validator_custom_intervals)))
            }
        }

        // Its visibility is not set here; applySegmentingMode() hides it when the mode is NONE.
        newSegmentVibration.apply {
            hintText.value = resourceProvider.getString(R.string.new_segment_vibration)
            errorText.value =
                resourceProvider.getString(R.string.new_segment_vibration_summary)
            editable.value = appSettings.isNewSegmentVibration
        }
    }

    /**
     * Three general display switches, each copied from and saved back to its own Boolean
     * preference.
     */
    private fun initDisplayItems() {

        darkMode.apply {
            hintText.value =
                resourceProvider.getString(R.string.settings_dark_mode_title)
            errorText.value =
                resourceProvider.getString(R.string.settings_dark_mode_summary)
            editable.value = appSettings.isDarkMode
        }

        wakeLock.apply {
            hintText.value =
                resourceProvider.getString(R.string.settings_wake_lock_title)
            errorText.value =
                resourceProvider.getString(R.string.settings_wake_lock_summary)
            editable.value = appSettings.isWakeLock
        }

        quickHelp.apply {
            hintText.value =
                resourceProvider.getString(R.string.settings_quick_help_title)
            errorText.value =
                resourceProvider.getString(R.string.settings_quick_help_summary)
            editable.value = appSettings.isQuickHelp
        }
    }

    private fun initUnitItems() {

        distanceUnit.apply {
            hint.value = resourceProvider.getString(R.string.distance)
            // The key is the enum's label property, which must match an entry of
            // distance_units_values. coordinateUnit uses the stored string directly instead.
            selectedKey.value = appSettings.distanceUnit.label
            loadDataSource(
                resourceProvider,
                R.array.distance_units_values,
                R.array.distance_units_labels
            )
        }

        speedUnit.apply {
            hint.value = resourceProvider.getString(R.string.speed)
            selectedKey.value = appSettings.speedUnit.label
            loadDataSource(
                resourceProvider,
                R.array.speed_units_values,
                R.array.speed_units_labels
            )
        }

        elevationUnit.apply {
            hint.value = resourceProvider.getString(R.string.elevation)
            selectedKey.value = appSettings.elevationUnit.label
            loadDataSource(
                resourceProvider,
                R.array.elevation_units_values,
                R.array.elevation_units_labels
            )
        }

        coordinateUnit.apply {
            hint.value = resourceProvider.getString(R.string.coordinates)
            selectedKey.value = appSettings.coordUnits
            loadDataSource(
                resourceProvider,
                R.array.coord_units_values,
                R.array.coord_units_labels
            )
        }
    }

    /**
     * The same objects that initSegmentItems() configured are collected here as Resettable, so
     * validateAll() can loop over them.
     */
    private fun initSegmentValidators() {
        segmentValidators.apply {
            add(segmentDistance)
            add(segmentTime)
            add(segmentCustom1)
            add(segmentCustom2)
        }
    }

    private fun initWaypointDescription() {
        waypointDescription.apply {
            hintText.value =
                resourceProvider.getString(R.string.waypoint_default_description)
            errorText.value =
                resourceProvider.getString(R.string.waypoint_default_description_summary)
            editable.value = appSettings.isWaypointDefaultDescription
        }
    }

    /**
     * Activate only selected segmenting mode
     */
    private fun applySegmentingMode(mode: String) {

        // Each field's required and rulesEnabled flags get the same Boolean. A code that matches
        // no StopMode sets all four to false.
        segmentDistance.required.value = (mode == StopMode.DISTANCE.getCode())
        segmentDistance.rulesEnabled.value = (mode == StopMode.DISTANCE.getCode())

        segmentTime.required.value = (mode == StopMode.TIME.getCode())
        segmentTime.rulesEnabled.value = (mode == StopMode.TIME.getCode())

        segmentCustom1.required.value = (mode == StopMode.CUSTOM1.getCode())
        segmentCustom1.rulesEnabled.value = (mode == StopMode.CUSTOM1.getCode())

        segmentCustom2.required.value = (mode == StopMode.CUSTOM2.getCode())
        segmentCustom2.rulesEnabled.value = (mode == StopMode.CUSTOM2.getCode())

        // Any mode other than NONE shows the vibration switch, including a code that matches none
        // of the four segment modes.
        newSegmentVibration.visible.value = (mode != StopMode.NONE.getCode())
    }

    /**
     * saveDistanceUnit() must run first, because every refresh below reads
     * appSettings.distanceUnit to choose its label array.
     */
    private fun refreshAll() {
        saveDistanceUnit()

        refreshMinDistance()
        refreshMinAccuracy()
        refreshSegmentDistanceTitle()

        refreshWptMinDistance()
        refreshWptMinAccuracy()
    }

    /**
     * Distance unit should be saved immediately because it affects
     * refreshAll() function
     */
    private fun saveDistanceUnit() {
        // Writes only when a key is selected. A null selection leaves the stored unit, and
        // therefore the label choice, unchanged.
        distanceUnit?.selectedKey?.value?.let {
            appSettings.setDistanceUnits(it, true)
        }
    }

    private fun refreshWptMinAccuracy() {
        wptMinAccuracy.apply {
            // The user's current choice is kept if there is one. Otherwise the stored preference
            // is used, so an empty selection still resolves to a real key.
            val key = selectedKey.value ?: appSettings.wptMinAccuracy
            selectedKey.value = key
            // Values are the same for both unit systems and only the labels differ, so the selected
            // key stays valid across a switch. It is set before the reload and selected again
            // afterwards so it resolves against the new labels.
            loadDataSource(
                resourceProvider,
                R.array.min_accuracy_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_accuracy_labels
                } else {
                    R.array.min_accuracy_labels_ft
                }
            )
            selectByKey(key)
        }
    }


    /**
     * Follows the same keep-key, reload-labels, reselect pattern as refreshWptMinAccuracy().
     */
    private fun refreshWptMinDistance() {
        wptMinDistance.apply {
            val key = selectedKey.value ?: appSettings.wptMinDistance
            selectedKey.value = key
            loadDataSource(
                resourceProvider,
                R.array.min_distance_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_distance_labels
                } else {
                    R.array.min_distance_labels_ft
                }
            )
            selectByKey(key)
        }
    }

    /**
     * Same pattern for the segment accuracy drop-down, falling back to appSettings.minAccuracy.
     */
    private fun refreshMinAccuracy() {
        minAccuracy.apply {
            val key = selectedKey.value ?: appSettings.minAccuracy
            selectedKey.value = key
            loadDataSource(
                resourceProvider,
                R.array.min_accuracy_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_accuracy_labels
                } else {
                    R.array.min_accuracy_labels_ft
                }
            )
            selectByKey(key)
        }
    }

    /**
     * Same pattern for the segment distance drop-down, falling back to appSettings.minDistance.
     */
    private fun refreshMinDistance() {
        minDistance.apply {
            val key = selectedKey.value ?: appSettings.minDistance
            selectedKey.value = key
            loadDataSource(
                resourceProvider,
                R.array.min_distance_values,
                if (appSettings.distanceUnit == DistanceUnit.KM) {
                    R.array.min_distance_labels
                } else {
                    R.array.min_distance_labels_ft
                }
            )
            selectByKey(key)
        }
    }

    /**
     * Rebuilds the label with the unit's label, using the same format string as
     * initSegmentItems().
     */
    private fun refreshSegmentDistanceTitle() {
        segmentDistance.label.value = resourceProvider.getFormattedString(
            R.string.segment_distance,
            formatter.getDistanceUnitLabel(appSettings.distanceUnit)
        )
    }

    /**
     * Checks the segment fields in list order and posts exactly one event per call.
     */
    fun validateAll() {
        segmentValidators.forEach { field ->
            field.reset()
            // The loop stops at the first field that is not ready, so fields after it are neither
            // reset nor checked in that call.
            if (!field.isReady) {
                events.value = UiCommand.Custom("ScrollToInvalidField")
                return
            }
        }
        // no errors: all validators passed
        events.value = UiCommand.NoneCommand
    }


    /**
     * Copies each field into AppPreferences. A null field value is skipped, which leaves that
     * stored setting as it was. No validation is done here.
     */
    fun saveSettings() {

        // The distance unit goes through the same path as refreshAll(), with the same second
        // argument.
        saveDistanceUnit()

        darkMode.editable.value?.let { appSettings.isDarkMode = it }
        wakeLock.editable.value?.let { appSettings.isWakeLock = it }
        quickHelp.editable.value?.let { appSettings.isQuickHelp = it }

        trueNorth.editable.value?.let { appSettings.isTrueNorth = it }
        showMagnetic.editable.value?.let { appSettings.isShowMagnetic = it }
        compassVibration.editable.value?.let { appSettings.isCompassVibration = it }
        compassBubbleLevel.editable.value?.let { appSettings.isCompassBubbleLevel = it }

        speedUnit.selectedKey.value?.let { appSettings.setSpeedUnits(it) }
        elevationUnit.selectedKey.value?.let { appSettings.setElevationUnits(it) }
        coordinateUnit.selectedKey.value?.let { appSettings.setCoordUnits(it) }

        waypointDescription.editable.value?.let { appSettings.isWaypointDefaultDescription = it }

        minDistance.selectedKey.value?.let { appSettings.minDistance = it }
        minAccuracy.selectedKey.value?.let { appSettings.minAccuracy = it }

        // The mode key and all four segment texts are saved, including those of the inactive
        // modes.
        segmentingMode.selectedKey.value?.let { appSettings.segmentingMode = it }
        segmentDistance.text.value?.let { appSettings.segmentDistance = it }
        segmentTime.text.value?.let { appSettings.segmentTime = it }
        segmentCustom1.text.value?.let { appSettings.segmentCustom1 = it }
        segmentCustom2.text.value?.let { appSettings.segmentCustom2 = it }

        newSegmentVibration.editable.value?.let { appSettings.isNewSegmentVibration = it }

        wptRequestInterval.selectedKey.value?.let { appSettings.wptRequestInterval = it }
        wptStopAfter.selectedKey.value?.let { appSettings.wptStopRecordingAfter = it }
        wptFixWait.selectedKey.value?.let { appSettings.wptGpsFixWaitTime = it }

        wptMinDistance.selectedKey.value?.let { appSettings.wptMinDistance = it }
        wptMinAccuracy.selectedKey.value?.let { appSettings.wptMinAccuracy = it }

        // Only the level is saved; loggingEnabled is not written.
        loggingLevel.selectedKey.value?.let { appSettings.loggingLevel = it }
    }

}

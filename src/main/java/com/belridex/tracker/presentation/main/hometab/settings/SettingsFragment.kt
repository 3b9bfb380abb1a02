/*
 * Shows the settings form bound to SettingsViewModel and forwards its dark mode value to the
 * activity-wide MainViewModel. The bottom navigation is hidden while the view exists and shown
 * again when it is destroyed. At that point the settings are also saved. A back press asks the
 * view model to validate everything. The fragment then reacts to the events it emits, either
 * popping itself off the back stack or scrolling to the first field that is not ready.
 */
package com.belridex.tracker.presentation.main.hometab.settings

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belridex.tracker.core.base.navigation.BackHandler
import com.belridex.tracker.core.base.navigation.UiCommand
import com.belridex.tracker.data.ui.hideKeyboard
import com.belridex.tracker.data.ui.setupToolbar
import com.belridex.tracker.databinding.SettingsBinding
import com.belridex.tracker.presentation.main.MainViewModel

/**
 * Settings screen
 */
class SettingsFragment : SettingsBaseFragment(), BackHandler {

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val settingsViewModel by viewModels<SettingsViewModel>()

    // region View binding

    private var _binding: SettingsBinding? = null

    /**
     * This is non-null only between onCreateView and onDestroyView, and it throws if read outside
     * that window.
     */
    private val binding: SettingsBinding
        get() {
            return _binding!!
        }

    // endregion

    // region UI handling

    private fun scrollToFirstInvalidField() {
        // The segments are checked in a fixed order: distance, time, custom1, then custom2. Only
        // the first one that is not ready is scrolled to, and nothing happens if all of them are
        // ready.
        if (!settingsViewModel.segmentDistance.isReady) {
            val scrollView: NestedScrollView = binding.scrollView
            val targetView: View = binding.notificationsItem.inputLayout
            scrollToView(scrollView, targetView)
        } else if (!settingsViewModel.segmentTime.isReady) {
            val scrollView: NestedScrollView = binding.scrollView
            val targetView: View = binding.aboutItem.inputLayout
            scrollToView(scrollView, targetView)
        } else if (!settingsViewModel.segmentCustom1.isReady) {
            val scrollView: NestedScrollView = binding.scrollView
            val targetView: View = binding.unitsItem.inputLayout
            scrollToView(scrollView, targetView)
        }  else if (!settingsViewModel.segmentCustom2.isReady) {
            val scrollView: NestedScrollView = binding.scrollView
            val targetView: View = binding.gpsItem.inputLayout
            scrollToView(scrollView, targetView)
        }
    }

    private fun scrollToView(scrollView: NestedScrollView, targetView: View) {
        // Posting defers the measurement until after the pending layout pass, so top, height and
        // the visible rect reflect the current layout.
        scrollView.post {
            val offset = Rect()
            scrollView.getHitRect(offset)
            // getLocalVisibleRect overwrites offset with the target's visible part and returns
            // false when no part of the target is visible. A field that is already partly on
            // screen therefore does not cause a scroll.
            if (!targetView.getLocalVisibleRect(offset)) {
                // The scroll stops one view height above the target, so the label stays in view.
                // With top 900 and height 60, the scroll goes to y 840.
                scrollView.smoothScrollTo(0, targetView.top - targetView.height)
            }
        }
    }

    // endregion

    // region Navigation

    private fun observeViewModel() {
        settingsViewModel.darkMode.editable.observe(viewLifecycleOwner) {
            mainViewModel.darkMode.value = it
        }

        // Observing with an empty body keeps this LiveData active for as long as the view lives.
        settingsViewModel.settingChanges.observe(viewLifecycleOwner) {
            // nothing
        }

        settingsViewModel.segmentingMode.selectedKey.observe(viewLifecycleOwner) {
            // Picking a segmenting mode dismisses any open keyboard.
            hideKeyboard()
        }

        settingsViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is UiCommand.NoneCommand -> {
                    // NoneCommand is the signal to leave the screen, and it is emitted by the view
                    // model after the back press.
                    parentFragmentManager.popBackStack()
                }
                is UiCommand.Custom -> {
                    when (it.command) {
                        "ScrollToInvalidField" -> scrollToFirstInvalidField()
                    }
                }
            }
        }
    }

    // endregion

    // region LifeCycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Settings are saved every time the view is torn down, whether the user leaves the screen
        // or the view is recreated.
        settingsViewModel.saveSettings()
        mainViewModel.bottomNavVisible.value = true
        // Clearing the binding's owner and view model first stops data binding from holding this
        // fragment or the view model once the view is gone.
        binding.lifecycleOwner = null
        binding.viewModel = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.lifecycleOwner = this
        binding.viewModel = settingsViewModel

        mainViewModel.bottomNavVisible.value = false

        observeViewModel()
    }

    // endregion

    // region Options menu

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow goes through the activity's back handling, so it takes the
            // same validation path as a system back press.
            activity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Back press

    override fun handleBackPress(): Boolean {
        // The back press is always reported as handled here. The screen itself is popped only when
        // the view model emits NoneCommand.
        settingsViewModel.validateAll()
        return true
    }

    // endregion
}

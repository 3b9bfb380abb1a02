/*
 * Builds a QuickHelpViewModel from the injected repository and preferences for whatever class is
 * requested, casting it unchecked to the requested type.
 */
package com.belridex.tracker.injection.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belridex.tracker.AppPreferences

class QuickHelpViewModelFactory(
    private val quickHelpRepository: QuickHelpRepository,
    private val appSettings: AppPreferences
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return QuickHelpViewModel(quickHelpRepository, appSettings) as T
    }
}

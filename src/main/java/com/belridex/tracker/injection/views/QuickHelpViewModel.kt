/*
 * Holds the shown tip and the show-next-time flag as LiveData, seeded from the repository and app
 * preferences, and writes the flag back to preferences.
 */
package com.belridex.tracker.injection.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belridex.tracker.AppPreferences

class QuickHelpViewModel(
    private val quickHelpRepository: QuickHelpRepository,
    private val appSettings: AppPreferences
) : ViewModel() {

    val helpText = MutableLiveData<String>()

    val showNextTime = MutableLiveData<Boolean>()

    fun initialize() {
        showNextTime.postValue(appSettings.isQuickHelp)
        // Keeps a tip this view model already holds, so creating the dialog again does not change
        // it.
        helpText.postValue(helpText.value ?: quickHelpRepository.pickRandomTip())
    }

    fun showNextTip() {
        val nextTip = quickHelpRepository.pickRandomTip()
        helpText.postValue(nextTip)
    }

    fun updateShowNextTime(showNextTime: Boolean) {
        this.showNextTime.value = showNextTime
        appSettings.isQuickHelp = showNextTime
    }

    fun saveShowNextTime() {
        showNextTime.value?.let { appSettings.isQuickHelp = it }
    }
}

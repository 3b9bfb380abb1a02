/*
 * Builds SettingsViewModel instances, combining three injected providers with the SavedStateHandle
 * handed in for each creation.
 */
package com.belridex.tracker.presentation.main.hometab.settings;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.belridex.tracker.AppPreferences;
import com.belridex.tracker.data.format.UnitFormatter;
import com.belridex.tracker.resource.ResourceProvider;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements ViewModelAssistedFactory<SettingsViewModel> {
    private final Provider<ResourceProvider> resourcesProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<UnitFormatter> formatterProvider;

    /**
     * Package-private, so code outside this package obtains instances through
     * SettingsViewModelFactoryCreator.
     */
    SettingsViewModelFactory(Provider<ResourceProvider> resourcesProvider,
            Provider<AppPreferences> preferencesProvider, Provider<UnitFormatter> formatterProvider) {
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public SettingsViewModel create(SavedStateHandle savedStateHandle1) {
        // Each create calls get on all three providers afresh. The arguments match the
        // SettingsViewModel constructor order: resources, preferences and formatter, then the
        // handle last.
        return new SettingsViewModel(resourcesProvider.get(), preferencesProvider.get(), formatterProvider.get(),savedStateHandle1);
    }
}

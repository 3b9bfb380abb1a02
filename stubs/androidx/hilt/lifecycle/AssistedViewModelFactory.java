// Part of the androidx.hilt.lifecycle stand-in (androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha; no
// served version holds its assisted view-model factories): the ViewModelProvider.Factory that the two
// ViewModelFactoryModules_*_ProvideFactoryFactory classes build. A view model whose class name is a key
// of the assisted-factory map is made by that factory's create(handle), with a SavedStateHandle saved
// in the owner's SavedStateRegistry; any other view model goes to the delegate factory.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class AssistedViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;
    private final ViewModelProvider.Factory delegate;

    AssistedViewModelFactory(SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            ViewModelProvider.Factory delegate,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        super(owner, defaultArgs);
        this.factories = factories;
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return factories.containsKey(modelClass.getName())
                ? super.create(modelClass) : delegate.create(modelClass);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return factories.containsKey(modelClass.getName())
                ? super.create(modelClass, extras) : delegate.create(modelClass, extras);
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
            @NonNull SavedStateHandle handle) {
        Provider<ViewModelAssistedFactory<? extends ViewModel>> provider = factories.get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("No assisted factory for " + modelClass.getName());
        }
        return modelClass.cast(provider.get().create(handle));
    }
}

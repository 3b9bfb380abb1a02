// Stand-in for androidx.hilt.lifecycle's generated ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory
// (androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha), which no served version holds: builds a
// fragment's default ViewModelProvider.Factory from the assisted-factory map DaggerAppComponent hands
// it (DaggerAppComponent wraps it in the set Hilt's DefaultViewModelFactories reads). View models
// missing from the map get a SavedStateViewModelFactory over the fragment and its arguments.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        Bundle defaultArgs = fragment.getArguments();
        ViewModelProvider.Factory delegate = new SavedStateViewModelFactory(application, fragment, defaultArgs);
        return new AssistedViewModelFactory(fragment, defaultArgs, delegate, viewModelFactories);
    }
}

// Stand-in for androidx.hilt.lifecycle's generated ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory
// (androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha), which no served version holds: builds an
// activity's default ViewModelProvider.Factory from the assisted-factory map DaggerAppComponent hands
// it (DaggerAppComponent wraps it in the set Hilt's DefaultViewModelFactories reads). View models
// missing from the map get a SavedStateViewModelFactory over the activity and its intent's extras.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    /** activity must be a ComponentActivity (it owns the saved state the view models use). */
    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        ComponentActivity owner = (ComponentActivity) activity;
        Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        ViewModelProvider.Factory delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
        return new AssistedViewModelFactory(owner, defaultArgs, delegate, viewModelFactories);
    }
}

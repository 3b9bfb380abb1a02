/*
 * Abstract binding for the settings layout. It holds the toolbar, the scroll area, the content
 * container and four included item bindings, and inflates fragment_settings into a concrete
 * binding. Subclasses store the view model in mViewModel through setViewModel, and getViewModel
 * reads it back.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.hometab.settings.SettingsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class SettingsBinding extends ViewDataBinding {

    protected SettingsViewModel mViewModel;

    public final TextInputBinding aboutItem;
    public final TextInputBinding gpsItem;
    public final TextInputBinding notificationsItem;
    public final TextInputBinding unitsItem;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final MaterialToolbar toolbar;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , TextInputBinding aboutItem
        , TextInputBinding gpsItem
        , TextInputBinding notificationsItem
        , TextInputBinding unitsItem
        , NestedScrollView scrollView
        , LinearLayout contentLayout
        , MaterialToolbar toolbar
        ) {
        // The app bar is taken as a parameter but not kept as a field; the other views are stored
        // as final references for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutItem = aboutItem;
        this.gpsItem = gpsItem;
        this.notificationsItem = notificationsItem;
        this.unitsItem = unitsItem;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component, so callers don't have to supply one.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal looks up the binding class registered for fragment_settings, and the
        // result is typed through this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(SettingsViewModel ViewModel);

    /**
     * Returns null until a view model has been set.
     */
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Declares the home screen binding: start, pause, stop and record buttons, a toolbar, a content
 * layout, two nested bindings and a HomeViewModel slot. inflate builds it from
 * R.layout.fragment_home with DataBindingUtil's default component, and setViewModel is left to
 * subclasses.
 */
package com.belridex.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belridex.tracker.R;
import com.belridex.tracker.presentation.main.hometab.start.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    protected HomeViewModel mViewModel;
    public final ImageButton startButton;
    public final RelativeLayout contentLayout;
    public final HomeStartBaseBinding statusInclude;
    public final HomeTabBinding mapInclude;
    public final ImageButton pauseButton;
    public final ImageButton stopButton;
    public final MaterialToolbar toolbar;
    public final ImageButton recordButton;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton startButton, AppBarLayout appbar, ConstraintLayout buttonsContainer
        , RelativeLayout contentLayout, HomeStartBaseBinding statusInclude, HomeTabBinding mapInclude, ImageButton pauseButton
        , ImageButton stopButton, MaterialToolbar toolbar, ImageButton recordButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.contentLayout = contentLayout;
        // statusInclude and mapInclude are binding objects in their own right, so their views are
        // reached through them rather than through fields here.
        this.statusInclude = statusInclude;
        this.mapInclude = mapInclude;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.toolbar = toolbar;
        this.recordButton = recordButton;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public HomeViewModel getViewModel() {
        // Returns whatever mViewModel holds, which is null until a subclass stores a model there.
        return mViewModel;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: when true, the inflated view is added to root.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding produced for R.layout.fragment_home being a
        // HomeFragmentBinding.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

}

/*
 * Declares the binding for the main page layout: a DrawerLayout root, a fragment container, a
 * bottom navigation bar, a right-hand LinearLayout panel and a bindable MainViewModel. The static
 * inflate and bind methods create or attach an instance for R.layout.fragment_mainpage. The
 * non-deprecated forms supply DataBindingUtil's default component, and a subclass supplies setVm.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.bridge.state.MainViewModel;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public abstract class FragmentMainpageBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayoutHome;
    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final BottomNavigationViewEx navMainBottom;
    @NonNull
    public final LinearLayout rightDraw;
    /**
     * Stored by setVm in the subclass and returned by getVm; it is null until set.
     */
    @Bindable
    protected MainViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register. The
     * four views must come from the matching layout.
     */
    protected FragmentMainpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawerLayoutHome, FragmentContainerView navHostFragment,
        BottomNavigationViewEx navMainBottom, LinearLayout rightDraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayoutHome = drawerLayoutHome;
        this.navHostFragment = navHostFragment;
        this.navMainBottom = navMainBottom;
        this.rightDraw = rightDraw;
    }

    public abstract void setVm(@Nullable MainViewModel vm);

    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainpageBinding>inflateInternal(inflater, R.layout.fragment_mainpage, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentMainpageBinding>inflateInternal(inflater, R.layout.fragment_mainpage, null, false, component);
    }

    public static FragmentMainpageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainpageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // fragment_mainpage.
        return (FragmentMainpageBinding)bind(component, view, R.layout.fragment_mainpage);
    }
}

/*
 * Declares the typed binding for the fragment_onetoone layout: it holds the RecyclerView, refresh
 * layout and top button from the inflated view, plus three bindable variables whose setters are
 * left to a subclass. The static inflate and bind methods create or attach a binding for that
 * layout, using either the default binding component or one passed in.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;

public abstract class FragmentOnetooneBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView RecyclerViews;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView topBtn;
    /**
     * The getters return these fields as they are; only a subclass's setter assigns them, so they
     * stay null until set.
     */
    @Bindable
    protected com.jalvovan.tbr.bridge.state.One2OneVideoViewModel mVm;
    @Bindable
    protected com.jalvovan.tbr.bridge.callback.SharedViewModel mSvm;
    @Bindable
    protected com.jalvovan.tbr.fragment.One2OneFragment.ClickProxy mClick;

    /**
     * _localFieldCount is the number of observable slots the subclass can register for change
     * tracking.
     */
    protected FragmentOnetooneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView RecyclerViews, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.ImageView topBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RecyclerViews = RecyclerViews;
        this.refreshLayout = refreshLayout;
        this.topBtn = topBtn;
    }
    public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.One2OneVideoViewModel vm);
    @Nullable
    public com.jalvovan.tbr.bridge.state.One2OneVideoViewModel getVm() {
        return mVm;
    }

    public abstract void setSvm(@Nullable com.jalvovan.tbr.bridge.callback.SharedViewModel svm);
    @Nullable
    public com.jalvovan.tbr.bridge.callback.SharedViewModel getSvm() {
        return mSvm;
    }

    public abstract void setClick(@Nullable com.jalvovan.tbr.fragment.One2OneFragment.ClickProxy click);
    @Nullable
    public com.jalvovan.tbr.fragment.One2OneFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentOnetooneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnetooneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnetooneBinding>inflateInternal(inflater, R.layout.fragment_onetoone, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnetooneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnetooneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates the layout detached, leaving the caller to add the root
        // view.
        return ViewDataBinding.<FragmentOnetooneBinding>inflateInternal(inflater, R.layout.fragment_onetoone, null, false, component);
    }
    /**
     * The view is expected to come from the fragment_onetoone layout, since the lookup below uses
     * that layout id.
     */
    public static FragmentOnetooneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnetooneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOnetooneBinding)bind(component, view, R.layout.fragment_onetoone);
    }
}

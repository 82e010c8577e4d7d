/*
 * Declares the binding type for the fragment_contanct layout: the refresh layout and the
 * RecyclerView are exposed as final fields, and mVm holds the ContactViewModel variable. A
 * subclass passes in the views found in the inflated tree and implements setVm. The static inflate
 * and bind methods are the ways to get an instance, and each ends in a library call with
 * R.layout.fragment_contanct and either a given component or the default one.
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

/**
 * Binding for fragment_contanct: the refreshable contact list, with the vm layout variable.
 */
public abstract class FragmentContanctBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContactList;

  /**
   * Written only through the subclass's setVm and read by getVm; null until set.
   */
  @Bindable
  protected com.jalvovan.tbr.bridge.state.ContactViewModel mVm;

  protected FragmentContanctBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvContactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvContactList = rvContactList;
  }

  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.ContactViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.ContactViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentContanctBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component DataBindingUtil holds as default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContanctBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContanctBinding>inflateInternal(inflater, R.layout.fragment_contanct, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContanctBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is not attached, and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContanctBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentContanctBinding>inflateInternal(inflater, R.layout.fragment_contanct, null, false, component);
  }

  @NonNull
  public static FragmentContanctBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContanctBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_contanct layout.
    return (FragmentContanctBinding)bind(component, view, R.layout.fragment_contanct);
  }
}

/*
 * Declares the binding type for the fragment_post layout: the RecyclerView and the
 * SmartRefreshLayout are exposed as final fields, and mVm holds a WorldListRequestViewModel as the
 * vm variable. A subclass hands in the views found in the inflated tree and implements setVm.
 * Callers get an instance through the static inflate and bind methods, which all reach the library
 * with R.layout.fragment_post.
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
 * Binding for fragment_post: the refreshable post list, with the vm layout variable.
 */
public abstract class FragmentPostBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView RecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Written only through the subclass's setVm; getVm returns it, null before that.
   */
  @Bindable
  protected com.jalvovan.tbr.bridge.request.WorldListRequestViewModel mVm;

  protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView RecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    // The base class sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.RecyclerView = RecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.request.WorldListRequestViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.request.WorldListRequestViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated root is left unattached.
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, null, false, component);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_post layout.
    return (FragmentPostBinding)bind(component, view, R.layout.fragment_post);
  }
}

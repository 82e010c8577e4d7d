/*
 * Declares the views and the vm variable of the world layout, plus the factories that create its
 * binding. The inflate overloads inflate R.layout.fragment_world through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component. The concrete subclass
 * fills the fields through the constructor and implements setVm.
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
 * Binding for fragment_world: the refreshable post list and its back-to-top button, with the vm
 * layout variable.
 */
public abstract class FragmentWorldBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView RecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView topBtn;

  @Bindable
  protected com.jalvovan.tbr.bridge.state.WorldListViewModel mVm;

  protected FragmentWorldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView RecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.ImageView topBtn) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.RecyclerView = RecyclerView;
    this.refreshLayout = refreshLayout;
    this.topBtn = topBtn;
  }

  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.WorldListViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.WorldListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentWorldBinding>inflateInternal(inflater, R.layout.fragment_world, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<FragmentWorldBinding>inflateInternal(inflater, R.layout.fragment_world, null, false, component);
  }

  @NonNull
  public static FragmentWorldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorldBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id. The cast holds only if the
    // view was inflated from fragment_world.
    return (FragmentWorldBinding)bind(component, view, R.layout.fragment_world);
  }
}

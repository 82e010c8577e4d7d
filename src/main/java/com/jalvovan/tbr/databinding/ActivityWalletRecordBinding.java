/*
 * Declares the wallet-record screen binding. Public final fields give direct access to the back
 * image, the title, the SmartRefreshLayout and the record list, and a @Bindable field holds the
 * WalletRecordViewModel. The generated subclass fills these through the constructor and implements
 * setVm. The static methods create or attach that subclass for R.layout.activity_wallet_record.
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
 * Binding for activity_wallet_record: the title bar and the refreshable record list, with the vm
 * layout variable.
 */
public abstract class ActivityWalletRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView appbarBack;

  @NonNull
  public final android.widget.TextView appbarTitle;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWalletRecord;

  @Bindable
  protected com.jalvovan.tbr.bridge.state.WalletRecordViewModel mVm;

  /**
   * The four views arrive already cast by the subclass, in exactly this parameter order.
   */
  protected ActivityWalletRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView appbarBack,
      android.widget.TextView appbarTitle,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvWalletRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarBack = appbarBack;
    this.appbarTitle = appbarTitle;
    this.refreshLayout = refreshLayout;
    this.rvWalletRecord = rvWalletRecord;
  }

  /**
   * Implemented by the subclass; getVm returns the last value stored, or null before the first
   * call.
   */
  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.WalletRecordViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.WalletRecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, the same component the no-parent overload
    // uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletRecordBinding>inflateInternal(inflater, R.layout.activity_wallet_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds binding.getRoot() to a window or
    // container, for example through setContentView.
    return ViewDataBinding.<ActivityWalletRecordBinding>inflateInternal(inflater, R.layout.activity_wallet_record, null, false, component);
  }

  @NonNull
  public static ActivityWalletRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_wallet_record layout for the returned
    // binding to match it.
    return (ActivityWalletRecordBinding)bind(component, view, R.layout.activity_wallet_record);
  }
}

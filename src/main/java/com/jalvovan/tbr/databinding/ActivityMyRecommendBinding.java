/*
 * Abstract binding for activity_my_recommend that holds the RecyclerView and the vm variable; the
 * concrete subclass supplies setVm. The static inflate and bind methods come in pairs. The short
 * forms pass DataBindingUtil's default component to the deprecated forms that take a component,
 * and these call ViewDataBinding's inflateInternal or bind with this layout's id.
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
 * Binding for activity_my_recommend: the referral list, with the vm layout variable.
 */
public abstract class ActivityMyRecommendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommendList;

  /**
   * Written by the implementing subclass's setVm and read by getVm; null until set.
   */
  @Bindable
  protected com.jalvovan.tbr.bridge.state.MyRecommendViewModel mVm;

  protected ActivityMyRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRecommendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecommendList = rvRecommendList;
  }

  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.MyRecommendViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.MyRecommendViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static ActivityMyRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRecommendBinding>inflateInternal(inflater, R.layout.activity_my_recommend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing null and false.
   */
  @NonNull
  public static ActivityMyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRecommendBinding>inflateInternal(inflater, R.layout.activity_my_recommend, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static ActivityMyRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyRecommendBinding)bind(component, view, R.layout.activity_my_recommend);
  }
}

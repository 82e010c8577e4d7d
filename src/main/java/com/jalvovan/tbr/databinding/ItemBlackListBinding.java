/*
 * Declares the three views of a blocked-user row, two bindable variables (user and itemClick), and
 * the static factories that build the binding from R.layout.item_black_list. inflate goes through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. The subclass supplies the
 * setters, which mark the row for rebinding.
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
 * Binding for item_black_list: avatar, nickname and remove button of one blocked user, with the user
 * and itemClick layout variables.
 */
public abstract class ItemBlackListBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivHead;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRemove;

  @Bindable
  protected com.tencent.imsdk.v2.V2TIMFriendInfo mUser;

  @Bindable
  protected com.jalvovan.tbr.adapter.BlackListAdapter.ItemClickProxy mItemClick;

  protected ItemBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.hdodenhof.circleimageview.CircleImageView ivHead,
      android.widget.TextView tvName,
      android.widget.TextView tvRemove) {
    // The views arrive already found, and this class only stores them. _localFieldCount goes up to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  public abstract void setUser(@Nullable com.tencent.imsdk.v2.V2TIMFriendInfo user);

  @Nullable
  public com.tencent.imsdk.v2.V2TIMFriendInfo getUser() {
    // Returns the stored user, or null if none has been set.
    return mUser;
  }

  public abstract void setItemClick(@Nullable com.jalvovan.tbr.adapter.BlackListAdapter.ItemClickProxy itemClick);

  @Nullable
  public com.jalvovan.tbr.adapter.BlackListAdapter.ItemClickProxy getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes to the component overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root immediately. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemBlackListBinding>inflateInternal(inflater, R.layout.item_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ItemBlackListBinding>inflateInternal(inflater, R.layout.item_black_list, null, false, component);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view. The cast assumes the view was inflated from item_black_list.
    return (ItemBlackListBinding)bind(component, view, R.layout.item_black_list);
  }
}

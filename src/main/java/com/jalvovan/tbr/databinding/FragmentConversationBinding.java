/*
 * Declares the binding type for the fragment_conversation layout: the RecyclerView and the
 * SwipeRefreshLayout are exposed as final fields, and mVm holds the ConversationViewModel
 * variable. A subclass hands in the views found in the inflated tree and implements setVm. Callers
 * get an instance only through the static inflate and bind methods, which all reach the library
 * with R.layout.fragment_conversation.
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
 * Binding for fragment_conversation: the refreshable conversation list, with the vm layout variable.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConversationList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srConversation;

  @Bindable
  protected com.jalvovan.tbr.bridge.state.ConversationViewModel mVm;

  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvConversationList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srConversation) {
    // The local field count tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConversationList = rvConversationList;
    this.srConversation = srConversation;
  }

  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.ConversationViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.ConversationViewModel getVm() {
    // Null until setVm runs.
    return mVm;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding built for its root.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is not attached to anything.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_conversation; the cast relies on that.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}

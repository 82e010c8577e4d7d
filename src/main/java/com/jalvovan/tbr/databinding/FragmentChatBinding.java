/*
 * Binds the fragment_chat layout: it holds the inflated ChatLayout and the nullable vm variable, a
 * ChatViewModel. Concrete subclasses supply setVm and pass the found ChatLayout to the
 * constructor. Each inflate or bind overload without a component uses DataBindingUtil's default
 * component and delegates to the overload that takes one. Those overloads go to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_chat.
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
 * Binding for fragment_chat: the chat layout, with the vm layout variable.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's view lookup, so it is never reassigned.
   */
  @NonNull
  public final com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout chatLayout;

  /**
   * Read through getVm, which stays null until a subclass's setVm stores a value here.
   */
  @Bindable
  protected com.jalvovan.tbr.bridge.state.ChatViewModel mVm;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  /**
   * getVm reads mVm, so it shows only what an implementation stores in that field.
   */
  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.ChatViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.ChatViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, so the caller must add it
    // to a parent itself.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}

/*
 * Holds the seven views of a conversation row and its two bindable variables, itemClick and cs,
 * and builds the binding from R.layout.item_conversation. inflate creates a new row through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing one. Both shorter overloads
 * pass in the default component from DataBindingUtil. The subclass implements setItemClick and
 * setCs and decides what each one rebinds.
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
 * Binding for item_conversation: one swipeable conversation row, with the itemClick and cs (the
 * conversation) layout variables.
 */
public abstract class ItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDelConversation;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.TextView endText;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivHead;

  @NonNull
  public final android.widget.LinearLayout llTimeAndDot;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy mItemClick;

  @Bindable
  protected com.tencent.imsdk.v2.V2TIMConversation mCs;

  protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDelConversation,
      android.widget.LinearLayout content,
      android.widget.TextView endText,
      de.hdodenhof.circleimageview.CircleImageView ivHead,
      android.widget.LinearLayout llTimeAndDot,
      android.widget.TextView tvDate,
      android.widget.TextView tvName) {
    // Passes the number of watched observable fields up to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored by constructor parameter position. The subclass must pass them in this
    // same order from its bindings array, or a field would hold the wrong view.
    this.btnDelConversation = btnDelConversation;
    this.content = content;
    this.endText = endText;
    this.ivHead = ivHead;
    this.llTimeAndDot = llTimeAndDot;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  public abstract void setItemClick(@Nullable com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy itemClick);

  @Nullable
  public com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy getItemClick() {
    // Returns whatever mItemClick holds, which is null before a value is stored.
    return mItemClick;
  }

  public abstract void setCs(@Nullable com.tencent.imsdk.v2.V2TIMConversation cs);

  @Nullable
  public com.tencent.imsdk.v2.V2TIMConversation getCs() {
    // Null until a conversation has been stored in mCs.
    return mCs;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View view) {
    // Binds an already inflated row using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout id. The cast relies on
    // the view coming from item_conversation.
    return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
  }
}

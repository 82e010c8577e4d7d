/*
 * Abstract binding for the item_hb_image_receive layout: it holds five views and three bindable
 * variables, msg, info and msgClick. Its static inflate and bind methods create or attach the
 * concrete binding through ViewDataBinding. The setters are left to the subclass, which stores the
 * value and schedules a rebind; the getters here return the stored fields.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.ui.chat.custom.message.CustomLeftHBPhotoMsgController;
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class ItemHbImageReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView llRead;

  @NonNull
  public final LinearLayout llTextReceive;

  @Bindable
  protected CustomMessageBean mMsg;

  @Bindable
  protected MessageInfo mInfo;

  @Bindable
  protected CustomLeftHBPhotoMsgController.ClickProxy mMsgClick;

  /**
   * The views arrive already resolved from mapBindings in the subclass, and _localFieldCount is
   * passed on to ViewDataBinding unchanged.
   */
  protected ItemHbImageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatItemHeader, LinearLayout chatItemLayoutContent, TextView itemTvTime,
      TextView llRead, LinearLayout llTextReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.itemTvTime = itemTvTime;
    this.llRead = llRead;
    this.llTextReceive = llTextReceive;
  }

  /**
   * The subclass implements this to store the value, mark it dirty and request a rebind.
   */
  public abstract void setMsg(@Nullable CustomMessageBean Msg);

  @Nullable
  public CustomMessageBean getMsg() {
    return mMsg;
  }

  public abstract void setInfo(@Nullable MessageInfo Info);

  @Nullable
  public MessageInfo getInfo() {
    return mInfo;
  }

  public abstract void setMsgClick(@Nullable CustomLeftHBPhotoMsgController.ClickProxy MsgClick);

  @Nullable
  public CustomLeftHBPhotoMsgController.ClickProxy getMsgClick() {
    return mMsgClick;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHbImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload accepts an explicit component and inflates R.layout.item_hb_image_receive
   * through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemHbImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHbImageReceiveBinding>inflateInternal(inflater, R.layout.item_hb_image_receive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemHbImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHbImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHbImageReceiveBinding>inflateInternal(inflater, R.layout.item_hb_image_receive, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated rather than inflating a new one.
   */
  public static ItemHbImageReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHbImageReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_hb_image_receive.
    return (ItemHbImageReceiveBinding)bind(component, view, R.layout.item_hb_image_receive);
  }
}

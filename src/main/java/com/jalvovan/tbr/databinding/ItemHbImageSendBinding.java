/*
 * Abstract binding for the item_hb_image_send layout: it holds six views, including a fail icon
 * and a progress bar, and three bindable variables, msg, info and msgClick. Static inflate and
 * bind methods create the concrete binding through ViewDataBinding or attach it to an existing
 * view. The subclass implements the setters by storing the value and scheduling a rebind; the
 * getters here return the stored fields.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean;
import com.jalvovan.tbr.ui.chat.custom.message.CustomRightHBPhotoMsgController;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class ItemHbImageSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final LinearLayout llTextSend;

  @Bindable
  protected CustomMessageBean mMsg;

  @Bindable
  protected MessageInfo mInfo;

  @Bindable
  protected CustomRightHBPhotoMsgController.ClickProxy mMsgClick;

  /**
   * Receives views already resolved from mapBindings in the subclass and passes _localFieldCount
   * on to ViewDataBinding.
   */
  protected ItemHbImageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatItemFail, ImageView chatItemHeader, LinearLayout chatItemLayoutContent,
      ProgressBar chatItemProgress, TextView itemTvTime, LinearLayout llTextSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.llTextSend = llTextSend;
  }

  /**
   * The subclass implements this to store the value, set its dirty bit and request a rebind.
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

  public abstract void setMsgClick(@Nullable CustomRightHBPhotoMsgController.ClickProxy MsgClick);

  @Nullable
  public CustomRightHBPhotoMsgController.ClickProxy getMsgClick() {
    return mMsgClick;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHbImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component and inflates R.layout.item_hb_image_send through
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemHbImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHbImageSendBinding>inflateInternal(inflater, R.layout.item_hb_image_send, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemHbImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHbImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHbImageSendBinding>inflateInternal(inflater, R.layout.item_hb_image_send, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view instead of inflating a new one.
   */
  public static ItemHbImageSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHbImageSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_hb_image_send.
    return (ItemHbImageSendBinding)bind(component, view, R.layout.item_hb_image_send);
  }
}

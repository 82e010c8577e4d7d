/*
 * Abstract data-binding holder for the item_xh_image_send layout. Final fields expose the failure
 * icon, avatar, content container, progress bar, time and read text views, and the outer layout.
 * Three bindable variables carry a CustomMessageBean, a MessageInfo and a
 * CustomRightBurnPhotoMsgController.ClickProxy. Their setters are abstract, so a concrete subclass
 * decides how a change reaches the views. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind R.layout.item_xh_image_send.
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
import com.jalvovan.tbr.ui.chat.custom.message.CustomRightBurnPhotoMsgController;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class ItemXhImageSendBinding extends ViewDataBinding {
  /**
   * The failure icon and progress bar have no counterpart in ItemXhImageReceiveBinding, so code
   * that handles both holders cannot treat their fields alike.
   */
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
  public final TextView llRead;

  @NonNull
  public final LinearLayout llTextSend;

  /**
   * These three hold whatever the subclass setters store. The getters return them unchanged, and
   * they are null until assigned.
   */
  @Bindable
  protected CustomMessageBean mMsg;

  @Bindable
  protected MessageInfo mInfo;

  @Bindable
  protected CustomRightBurnPhotoMsgController.ClickProxy mMsgClick;

  /**
   * The subclass has already located the views and passes them in parameter order; the local field
   * count goes to the base class unchanged.
   */
  protected ItemXhImageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatItemFail, ImageView chatItemHeader, LinearLayout chatItemLayoutContent,
      ProgressBar chatItemProgress, TextView itemTvTime, TextView llRead, LinearLayout llTextSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.llRead = llRead;
    this.llTextSend = llTextSend;
  }

  /**
   * Each abstract setter is left to the concrete subclass, which decides when the views are
   * refreshed.
   */
  public abstract void setMsg(@Nullable CustomMessageBean msg);

  @Nullable
  public CustomMessageBean getMsg() {
    return mMsg;
  }

  public abstract void setInfo(@Nullable MessageInfo info);

  @Nullable
  public MessageInfo getInfo() {
    return mInfo;
  }

  public abstract void setMsgClick(@Nullable CustomRightBurnPhotoMsgController.ClickProxy msgClick);

  @Nullable
  public CustomRightBurnPhotoMsgController.ClickProxy getMsgClick() {
    return mMsgClick;
  }

  @NonNull
  public static ItemXhImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemXhImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false takes only layout parameters from root.
    return ViewDataBinding.<ItemXhImageSendBinding>inflateInternal(inflater, R.layout.item_xh_image_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXhImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemXhImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ItemXhImageSendBinding>inflateInternal(inflater, R.layout.item_xh_image_send, null, false, component);
  }

  @NonNull
  public static ItemXhImageSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemXhImageSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_xh_image_send; the cast assumes
    // that layout.
    return (ItemXhImageSendBinding)bind(component, view, R.layout.item_xh_image_send);
  }
}

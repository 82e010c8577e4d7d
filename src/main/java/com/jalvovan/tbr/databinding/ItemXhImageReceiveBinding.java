/*
 * Abstract data-binding holder for the item_xh_image_receive layout. Final fields expose the
 * avatar image, the content container, the time and read text views, and the outer layout. Three
 * bindable variables carry a CustomMessageBean, the IM kit's MessageInfo and a
 * CustomLeftBurnPhotoMsgController.ClickProxy. Their setters are abstract and supplied by
 * ItemXhImageReceiveBindingImpl. The static inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind R.layout.item_xh_image_receive.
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
import com.jalvovan.tbr.ui.chat.custom.message.CustomLeftBurnPhotoMsgController;
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class ItemXhImageReceiveBinding extends ViewDataBinding {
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

  /**
   * In ItemXhImageReceiveBindingImpl this is read only when the content area is clicked; no view
   * is filled from it.
   */
  @Bindable
  protected CustomMessageBean mMsg;

  /**
   * Provides the avatar URL through its TIM message and is passed to both click handlers.
   */
  @Bindable
  protected MessageInfo mInfo;

  /**
   * Looked up at click time by the concrete class; while it is null, clicks on the avatar and the
   * content do nothing.
   */
  @Bindable
  protected CustomLeftBurnPhotoMsgController.ClickProxy mMsgClick;

  /**
   * The subclass locates the views before this constructor runs, some by binding tag and some by
   * resource id.
   */
  protected ItemXhImageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatItemHeader, LinearLayout chatItemLayoutContent, TextView itemTvTime,
      TextView llRead, LinearLayout llTextReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.itemTvTime = itemTvTime;
    this.llRead = llRead;
    this.llTextReceive = llTextReceive;
  }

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

  public abstract void setMsgClick(@Nullable CustomLeftBurnPhotoMsgController.ClickProxy msgClick);

  @Nullable
  public CustomLeftBurnPhotoMsgController.ClickProxy getMsgClick() {
    return mMsgClick;
  }

  @NonNull
  public static ItemXhImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemXhImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemXhImageReceiveBinding>inflateInternal(inflater, R.layout.item_xh_image_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXhImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemXhImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the caller must add the returned view to a parent itself.
    return ViewDataBinding.<ItemXhImageReceiveBinding>inflateInternal(inflater, R.layout.item_xh_image_receive, null, false, component);
  }

  @NonNull
  public static ItemXhImageReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemXhImageReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_xh_image_receive; the cast assumes
    // that layout.
    return (ItemXhImageReceiveBinding)bind(component, view, R.layout.item_xh_image_receive);
  }
}

/*
 * Concrete binding for item_hb_image_receive. setInfo, setMsg and setMsgClick store a value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings reads and clears those bits, loads the
 * sender avatar and, on a full rebind, attaches the avatar and content click listeners. Clicks
 * come back through _internalCallbackOnClick, which reads the current fields and forwards them to
 * the msgClick proxy. The bits are 0x1 info, 0x2 msg, 0x4 msgClick and 0x8 full rebind, changed
 * only under a lock on this.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.generated.callback.OnClickListener;
import com.jalvovan.tbr.ui.chat.custom.message.CustomLeftHBPhotoMsgController;
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ItemHbImageReceiveBindingImpl extends ItemHbImageReceiveBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // item_tv_time and uw go into slots 3 and 4 by id; the other views are found through their
    // binding tags.
    sViewsWithIds.put(R.id.item_tv_time, 3);
    sViewsWithIds.put(com.dravetia.dajiang.R.id.uw, 4);
  }

  // listeners
  private final android.view.View.OnClickListener mMsgClickCallback;

  /**
   * Built once in the constructor and attached only when the 0x8 full-rebind bit is set.
   */
  private final android.view.View.OnClickListener mAvatarClickCallback;

  public ItemHbImageReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, indices 0 through 4, one for each view cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemHbImageReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout; the id-found slot 4 is cast to TextView and passed as
    // llRead.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Only the tag-located views have their tags cleared, since slots 3 and 4 were found by id.
    this.chatItemHeader.setTag(null);
    this.chatItemLayoutContent.setTag(null);
    this.llTextReceive.setTag(null);
    setRootTag(root);
    // listeners
    mMsgClickCallback = new OnClickListener(this, 2);
    // Source id 1 is the avatar click and 2 the content click, matching the cases in
    // _internalCallbackOnClick.
    mAvatarClickCallback = new OnClickListener(this, 1);
    // Replaces the all-ones initial flags with 0x8, so the first pass runs both the listener block
    // and the avatar block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone passes both the 0x8 and the 0x9 tests, so it forces a complete rebind.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15, 1 and 12 are the variable ids for info, msg and msgClick; any other id returns false.
    if (15 == variableId) {
      setInfo((MessageInfo) variable);
    }
    else if (1 == variableId) {
      setMsg((CustomMessageBean) variable);
    }
    else if (12 == variableId) {
      setMsgClick((CustomLeftHBPhotoMsgController.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMsg(@Nullable CustomMessageBean Msg) {
    this.mMsg = Msg;
    synchronized(this) {
      // Bit 0x2 is never tested in executeBindings, so a new msg changes only what the click
      // handler passes on.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable MessageInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      // Bit 0x1 is inside the 0x9 mask (0x1 & 0x9 = 0x1), so a new info reloads the avatar.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setMsgClick(@Nullable CustomLeftHBPhotoMsgController.ClickProxy MsgClick) {
    this.mMsgClick = MsgClick;
    synchronized(this) {
      // Like 0x2, bit 0x4 triggers no view work, because the proxy is read at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps any bits a setter sets during this pass for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays null when info or its message is null, and loadImageUrl then receives null.
    java.lang.String infoTIMMessageSenderFaceUrl = null;
    com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean msg = mMsg;
    com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
    com.jalvovan.tbr.ui.chat.custom.message.CustomLeftHBPhotoMsgController.ClickProxy msgClick = mMsgClick;
    com.tencent.imsdk.TIMMessage infoTIMMessage = null;

    if ((dirtyFlags & 0x9L) != 0) {



        // A null info leaves infoTIMMessage null as well, so the next guard also skips.
        if (info != null) {
          // read info.TIMMessage
          infoTIMMessage = info.getTIMMessage();
        }


        if (infoTIMMessage != null) {
          // read info.TIMMessage.senderFaceUrl
          infoTIMMessageSenderFaceUrl = infoTIMMessage.getSenderFaceUrl();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.chatItemHeader.setOnClickListener(mAvatarClickCallback);
      this.chatItemLayoutContent.setOnClickListener(mMsgClickCallback);
    }
    // The avatar reloads only when info changed or a full rebind was requested.
    if ((dirtyFlags & 0x9L) != 0) {

      com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.chatItemHeader, infoTIMMessageSenderFaceUrl, true);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both cases read the fields when the click happens, and a null msgClick makes either click do
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // info
        com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
        // msgClick
        com.jalvovan.tbr.ui.chat.custom.message.CustomLeftHBPhotoMsgController.ClickProxy msgClick = mMsgClick;
        // msgClick != null
        boolean msgClickJavaLangObjectNull = false;



        msgClickJavaLangObjectNull = (msgClick) != (null);
        if (msgClickJavaLangObjectNull) {


            // The avatar click forwards only info.
            msgClick.clickAvatar(info);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // msgClick != null
        boolean msgClickJavaLangObjectNull = false;
        // msg
        com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean msg = mMsg;
        // info
        com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
        // msgClick
        com.jalvovan.tbr.ui.chat.custom.message.CustomLeftHBPhotoMsgController.ClickProxy msgClick = mMsgClick;



        msgClickJavaLangObjectNull = (msgClick) != (null);
        if (msgClickJavaLangObjectNull) {



            // The content click forwards both msg and info.
            msgClick.clickMsg(msg, info);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): msg
      flag 2 (0x4L): msgClick
      flag 3 (0x8L): null
  flag mapping end*/
}

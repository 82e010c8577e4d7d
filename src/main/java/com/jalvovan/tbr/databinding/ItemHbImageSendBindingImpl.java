/*
 * Concrete binding for item_hb_image_send. Each of the three setters stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, reloads the
 * sender avatar when info changed, and attaches both click listeners on a full rebind.
 * _internalCallbackOnClick forwards avatar and content clicks to the current msgClick proxy. The
 * bits are 0x1 info, 0x2 msg, 0x4 msgClick and 0x8 full rebind, always changed under a lock on
 * this.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.generated.callback.OnClickListener;
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean;
import com.jalvovan.tbr.ui.chat.custom.message.CustomRightHBPhotoMsgController;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ItemHbImageSendBindingImpl extends ItemHbImageSendBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 3, 4 and 5 hold the time text, fail icon and progress bar, found by id; the others
    // come from binding tags.
    sViewsWithIds.put(R.id.item_tv_time, 3);
    sViewsWithIds.put(R.id.chat_item_fail, 4);
    sViewsWithIds.put(R.id.chat_item_progress, 5);
  }

  // listeners
  private final android.view.View.OnClickListener mAvatarClickCallback;

  /**
   * Both listeners are created once in the constructor and attached only on the 0x8 full rebind.
   */
  private final android.view.View.OnClickListener mMsgClickCallback;

  public ItemHbImageSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indices 0 through 5, one for each view cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemHbImageSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout; the order of the casts follows the base constructor's
    // parameters, not the slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Tags are cleared only on tag-located views, since slots 3 to 5 were found by id.
    this.chatItemHeader.setTag(null);
    this.chatItemLayoutContent.setTag(null);
    this.llTextSend.setTag(null);
    setRootTag(root);
    // listeners
    mAvatarClickCallback = new OnClickListener(this, 1);
    // Source id 1 is the avatar and 2 the content area, matching the cases in
    // _internalCallbackOnClick.
    mMsgClickCallback = new OnClickListener(this, 2);
    // Replaces the all-ones initial flags with 0x8, so the first pass attaches listeners and loads
    // the avatar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone satisfies both the 0x8 and the 0x9 tests in executeBindings.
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
      setMsgClick((CustomRightHBPhotoMsgController.ClickProxy) variable);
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
      // Bit 0x2 is never tested in executeBindings, so a new msg only changes what the content
      // click passes on.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable MessageInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      // Bit 0x1 is inside the 0x9 mask (0x1 & 0x9 = 0x1), so a new info reloads the avatar without
      // re-attaching listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setMsgClick(@Nullable CustomRightHBPhotoMsgController.ClickProxy MsgClick) {
    this.mMsgClick = MsgClick;
    synchronized(this) {
      // Bit 0x4 triggers no view work, because the proxy is read at click time.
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
    // Stays null when info or its message is null, and that null is what loadImageUrl receives.
    java.lang.String infoTIMMessageSenderFaceUrl = null;
    com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean msg = mMsg;
    com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
    com.jalvovan.tbr.ui.chat.custom.message.CustomRightHBPhotoMsgController.ClickProxy msgClick = mMsgClick;
    com.tencent.imsdk.TIMMessage infoTIMMessage = null;

    if ((dirtyFlags & 0x9L) != 0) {



        // A null info leaves infoTIMMessage null, so the next guard also skips.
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
    // Fields are read when the click happens, and a null msgClick makes either case do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // info
        com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
        // msgClick
        com.jalvovan.tbr.ui.chat.custom.message.CustomRightHBPhotoMsgController.ClickProxy msgClick = mMsgClick;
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
        // msgClick
        com.jalvovan.tbr.ui.chat.custom.message.CustomRightHBPhotoMsgController.ClickProxy msgClick = mMsgClick;



        msgClickJavaLangObjectNull = (msgClick) != (null);
        if (msgClickJavaLangObjectNull) {


            // Unlike the receive layout, the content click here forwards only msg.
            msgClick.clickMsg(msg);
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

/*
 * Binds a sent image message row. mapBindings fills seven slots: four by id (3 to 6) and three by
 * binding tag (0 to 2). The constructor hands the slots to the base class and creates two click
 * listeners with source ids 1 and 2. The setters for info, msg and msgClick set dirty bits, and
 * executeBindings reloads the header image only when info or a full rebind is dirty. Both click
 * handlers read the variables at tap time and forward them.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;

/**
 * Binds a sent burn-after-reading image row: the sender avatar comes from info's TIMMessage, and
 * avatar and content taps go to msgClick. Flag bits: 0x1 info, 0x2 msg, 0x4 msgClick, 0x8 full
 * rebind.
 */
public class ItemXhImageSendBindingImpl extends ItemXhImageSendBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by id. Slots 0 to 2 are found through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_tv_time, 3);
        sViewsWithIds.put(com.dravetia.dajiang.R.id.uw, 4);
        sViewsWithIds.put(R.id.chat_item_fail, 5);
        sViewsWithIds.put(R.id.chat_item_progress, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemXhImageSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one more than the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemXhImageSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are out of order because id-mapped and tag-found views share one array. The
        // argument order must match the base constructor's view parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views. setRootTag then
        // stores this binding on the root.
        this.chatItemHeader.setTag(null);
        this.chatItemLayoutContent.setTag(null);
        this.llTextSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        // Source id 2 selects the clickMsg branch in _internalCallbackOnClick, and id 1 selects
        // clickAvatar.
        mCallback2 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it passes both the listener check (0x8) and the avatar
                // check (0x9).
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
        // Any unknown id leaves variableSet false, which tells the caller this layout has no such
        // variable.
        if (15 == variableId) {
            setInfo((com.tencent.qcloud.tim.uikit.modules.message.MessageInfo) variable);
        }
        else if (1 == variableId) {
            setMsg((com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean) variable);
        }
        else if (12 == variableId) {
            setMsgClick((com.jalvovan.tbr.ui.chat.custom.message.CustomRightBurnPhotoMsgController.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.tencent.qcloud.tim.uikit.modules.message.MessageInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMsg(@Nullable com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings. msg only matters when the content is
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMsgClick(@Nullable com.jalvovan.tbr.ui.chat.custom.message.CustomRightBurnPhotoMsgController.ClickProxy MsgClick) {
        this.mMsgClick = MsgClick;
        synchronized(this) {
            // 0x4 also reaches no view, because msgClick is read when a tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.imsdk.TIMMessage infoTIMMessage = null;
        com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
        java.lang.String infoTIMMessageSenderFaceUrl = null;

        // 0x9 means the info bit or the full-rebind bit. Example: flags 0x6 after setMsg and
        // setMsgClick give 0x6 & 0x9 = 0, so the url is not read again. Flags 0x1 give 1, so it
        // is.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null info or a null TIMMessage leaves the url null, and null is still passed
                // to loadImageUrl.
                if (info != null) {
                    // read info.TIMMessage
                    infoTIMMessage = info.getTIMMessage();
                }
                if (infoTIMMessage != null) {
                    // read info.TIMMessage.senderFaceUrl
                    infoTIMMessageSenderFaceUrl = infoTIMMessage.getSenderFaceUrl();
                }
        }
        // The listeners are set once; they read the variables when tapped.
        if ((dirtyFlags & 0x8L) != 0) {

            // Attaching the listeners only on a full rebind is enough, because they store no
            // variable values.
            this.chatItemHeader.setOnClickListener(mCallback1);
            this.chatItemLayoutContent.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.chatItemHeader, infoTIMMessageSenderFaceUrl, (java.lang.Boolean) true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. Any other value does
        // nothing.
        switch(sourceId) {
            case 1: {
                // info
                com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
                // msgClick
                com.jalvovan.tbr.ui.chat.custom.message.CustomRightBurnPhotoMsgController.ClickProxy msgClick = mMsgClick;
                // msgClick != null
                boolean msgClickJavaLangObjectNull = false;

                msgClickJavaLangObjectNull = (msgClick) != (null);
                if (msgClickJavaLangObjectNull) {

                    // Only msgClick is checked. info may be null here.
                    msgClick.clickAvatar(info);
                }
                break;
            }
            case 2: {
                // info
                com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
                // msg
                com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean msg = mMsg;
                // msgClick
                com.jalvovan.tbr.ui.chat.custom.message.CustomRightBurnPhotoMsgController.ClickProxy msgClick = mMsgClick;
                // msgClick != null
                boolean msgClickJavaLangObjectNull = false;

                msgClickJavaLangObjectNull = (msgClick) != (null);
                if (msgClickJavaLangObjectNull) {

                    // msg and info are passed as they are, and either may be null.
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

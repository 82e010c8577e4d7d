/*
 * Concrete binding for item_xh_image_receive that locates five views and tracks changes in a
 * dirty-flag bitmask. On executeBindings it loads the sender's avatar and installs two click
 * listeners. Bit 0x1 marks info, 0x2 msg, 0x4 the click proxy and 0x8 a full invalidation, which
 * the constructor requests. Only info changes the displayed avatar. msg and the proxy are read
 * when a click arrives, through generated OnClickListeners with source id 1 for the avatar and 2
 * for the content, and both call _internalCallbackOnClick.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;

public class ItemXhImageReceiveBindingImpl extends ItemXhImageReceiveBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 3 and 4 are found by resource id rather than by binding tag, which is why the
        // constructor clears tags only on the other three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_tv_time, 3);
        sViewsWithIds.put(com.dravetia.dajiang.R.id.uw, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ItemXhImageReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemXhImageReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the outer layout, 1 the avatar, 2 the content container, 3 the time text and
        // 4 the read text. Zero local fields means no observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.chatItemHeader.setTag(null);
        this.chatItemLayoutContent.setTag(null);
        this.llTextReceive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick, so each must match the
        // view its listener is set on.
        mCallback30 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. Because 0x9 contains that bit, a full pass
                // also reloads the avatar as well as setting both listeners.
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
        // Ids 15, 1 and 12 map to info, msg and msgClick. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (15 == variableId) {
            setInfo((com.tencent.qcloud.tim.uikit.modules.message.MessageInfo) variable);
        }
        else if (1 == variableId) {
            setMsg((com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean) variable);
        }
        else if (12 == variableId) {
            setMsgClick((com.jalvovan.tbr.ui.chat.custom.message.CustomLeftBurnPhotoMsgController.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.tencent.qcloud.tim.uikit.modules.message.MessageInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMsg(@Nullable com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 or 0x4, so a pass with only these bits set
            // changes no view; msg and the proxy take effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMsgClick(@Nullable com.jalvovan.tbr.ui.chat.custom.message.CustomLeftBurnPhotoMsgController.ClickProxy MsgClick) {
        this.mMsgClick = MsgClick;
        synchronized(this) {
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
            // Taking and zeroing the flags under the lock keeps any bits a concurrent setter sets
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.tencent.imsdk.TIMMessage msgCustomImgGetTIMMessage = null;
        com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
        java.lang.String msgCustomImgGetTIMMessageGetSenderFaceUrl = null;
        com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean msg = mMsg;
        com.jalvovan.tbr.ui.chat.custom.message.CustomLeftBurnPhotoMsgController.ClickProxy msgClick = mMsgClick;

        // True for the info bit or a full invalidation. After setInfo alone, dirty is 0x1: 0x1 &
        // 0x9 is nonzero, so the URL is reread, and 0x1 & 0x8 is zero, so the listeners are not
        // reset.
        if ((dirtyFlags & 0x9L) != 0) {



                if (info != null) {
                    // read info.getTIMMessage()
                    msgCustomImgGetTIMMessage = info.getTIMMessage();
                }


                if (msgCustomImgGetTIMMessage != null) {
                    // read msgCustomImgGetTIMMessage.getSenderFaceUrl()
                    msgCustomImgGetTIMMessageGetSenderFaceUrl = msgCustomImgGetTIMMessage.getSenderFaceUrl();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.chatItemHeader.setOnClickListener(mCallback29);
            this.chatItemLayoutContent.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The URL, possibly null, goes to the app's image adapter with true as its Boolean
            // argument.
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.chatItemHeader, msgCustomImgGetTIMMessageGetSenderFaceUrl, (java.lang.Boolean) true);
        }
    }
    /**
     * Fields are read when the click happens, not when bound, so each handler sees the latest
     * info, msg and proxy. A null proxy drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            switch(sourceId) {
                case 1: {
                    // info
                    com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
                    // msgClick != null
                    boolean msgClickJavaLangObjectNull = false;
                    // msgClick
                    com.jalvovan.tbr.ui.chat.custom.message.CustomLeftBurnPhotoMsgController.ClickProxy msgClick = mMsgClick;



                    msgClickJavaLangObjectNull = (msgClick) != (null);
                    if (msgClickJavaLangObjectNull) {



                        msgClick.clickAvatar(info);
                    }
                    break;
                }
                case 2: {
                    // info
                    com.tencent.qcloud.tim.uikit.modules.message.MessageInfo info = mInfo;
                    // msgClick != null
                    boolean msgClickJavaLangObjectNull = false;
                    // msg
                    com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean msg = mMsg;
                    // msgClick
                    com.jalvovan.tbr.ui.chat.custom.message.CustomLeftBurnPhotoMsgController.ClickProxy msgClick = mMsgClick;



                    msgClickJavaLangObjectNull = (msgClick) != (null);
                    if (msgClickJavaLangObjectNull) {




                        // msg and info may each be null here and are passed on as they are.
                        msgClick.clickMsg(msg, info);
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

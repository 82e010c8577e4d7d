/*
 * Binds one conversation row inside a SwipeMenuLayout. setCs and setItemClick store a value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later writes the name, avatar,
 * last-message extra text and date into the views. The two click listeners are created once and
 * route clicks to _internalCallbackOnClick, which reads the current proxy and conversation at
 * click time. mDirtyFlags is the state shared by the setters, invalidateAll, hasPendingBindings
 * and executeBindings, always changed while synchronized on this.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.generated.callback.OnClickListener;

public class ItemConversationBindingImpl extends ItemConversationBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts ll_time_and_dot in slot 7 of the 8-slot bindings array so mapBindings finds it by
        // id; views not listed here are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvovan.tbr.R.id.ll_time_and_dot, 7);
    }
    // views
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mDeleteClickCallback;
    /**
     * Both listeners are built once in the constructor and attached only when the 0x4 bit is set,
     * so a new itemClick proxy needs no re-attachment.
     */
    private final android.view.View.OnClickListener mItemClickCallback;

    public ItemConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 must cover every index cast below, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the base constructor's parameter order, and slot 7 is the id-found
        // time-and-dot layout; the literal 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers mapBindings used, leaving the tags free;
        // ll_time_and_dot is not cleared because it was found by id.
        this.btnDelConversation.setTag(null);
        this.content.setTag(null);
        this.endText.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mDeleteClickCallback = new OnClickListener(this, 2);
        // Source ids 1 and 2 select the cases in _internalCallbackOnClick: 1 for a tap on content,
        // 2 for the delete button.
        mItemClickCallback = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings both attaches
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone passes both the 0x4 and the 0x6
                // tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 10 are this layout's ids for itemClick and cs; any other id returns false so
        // the caller knows the layout has no such variable.
        if (5 == variableId) {
            setItemClick((com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy) variable);
        }
        else if (10 == variableId) {
            setCs((com.tencent.imsdk.v2.V2TIMConversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemClick(@Nullable com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new proxy causes no view update;
            // the click handlers read mItemClick when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCs(@Nullable com.tencent.imsdk.v2.V2TIMConversation Cs) {
        this.mCs = Cs;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask but not 0x4: flags 0x2 give 0x2 & 0x6 = 0x2 and
            // 0x2 & 0x4 = 0, so views refresh without re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a setter during this pass stay for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy itemClick = mItemClick;
        com.tencent.imsdk.v2.V2TIMConversation cs = mCs;
        // Stays 0 when cs or its last message is null, and that 0 is what bindTimestampText
        // receives.
        long timestamp = 0;
        com.tencent.imsdk.v2.V2TIMMessage lastMsg = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null conversation leaves lastMsg null too, so the next guard also skips.
                if (cs != null) {
                    // read cs.lastMessage
                    lastMsg = cs.getLastMessage();
                }

                if (lastMsg != null) {
                    // read cs.lastMessage.timestamp
                    timestamp = lastMsg.getTimestamp();
                }
        }


        // True only after invalidateAll, including the call from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDelConversation.setOnClickListener(mDeleteClickCallback);
            this.content.setOnClickListener(mItemClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // cs and lastMsg may be null here; each adapter method receives them as they are.
            com.jalvovan.tbr.ui.binding.ConversationBindingAdapter.setConversationLastMsgExtra(this.endText, cs, lastMsg);
            com.jalvovan.tbr.ui.binding.ConversationBindingAdapter.setConversationAvatar(this.ivHead, cs);
            com.jalvovan.tbr.ui.binding.ConversationBindingAdapter.bindTimestampText(this.tvDate, timestamp);
            com.jalvovan.tbr.ui.binding.ConversationBindingAdapter.setConversationName(this.tvName, cs);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read when the click happens, so a click uses the last proxy and
        // conversation set even if executeBindings has not run since.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // cs
                com.tencent.imsdk.v2.V2TIMConversation cs = mCs;
                // itemClick != null
                boolean itemClickJavaLangObjectNull = false;
                // itemClick
                com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy itemClick = mItemClick;



                // A null proxy turns the tap into a no-op.
                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {

                    itemClick.clickItem(cs);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // cs
                com.tencent.imsdk.v2.V2TIMConversation cs = mCs;
                // itemClick
                com.jalvovan.tbr.ui.ConversationAdapter.ItemClickProxy itemClick = mItemClick;
                // itemClick != null
                boolean itemClickJavaLangObjectNull = false;



                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {


                    // The delete button uses the same proxy as the content tap, calling
                    // clickDelete instead of clickItem.
                    itemClick.clickDelete(cs);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClick
        flag 1 (0x2L): cs
        flag 2 (0x4L): null
    flag mapping end*/
}

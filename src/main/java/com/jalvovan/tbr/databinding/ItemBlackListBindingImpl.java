/*
 * Fills a blocked-user row from the user variable and wires its remove button. Each setter records
 * a dirty bit and requests a rebind. executeBindings then reads user.userProfile and pushes
 * faceUrl and nickname into the views, but only when the user bit or the full-rebind bit is set.
 * The remove button gets one click listener, and the tap handler reads the current user and
 * itemClick when the tap happens, so replacing either one later needs no new listener.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows user's avatar and nickname; the remove button calls itemClick.clickRemove(user). Flag
 * bits: 0x1 user, 0x2 itemClick, 0x4 full rebind.
 */
public class ItemBlackListBindingImpl extends ItemBlackListBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is found by id: every slot is filled from the views' binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the avatar, the name and the remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvRemove.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It passes both the profile check (0x5) and the
                // listener check (0x4).
                mDirtyFlags = 0x4L;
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
        if (14 == variableId) {
            setUser((com.tencent.imsdk.v2.V2TIMFriendInfo) variable);
        }
        else if (5 == variableId) {
            setItemClick((com.jalvovan.tbr.adapter.BlackListAdapter.ItemClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.tencent.imsdk.v2.V2TIMFriendInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Marks user dirty under the same lock that executeBindings uses to take the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Only requests a rebind. The views change on the next pass, not here.
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.jalvovan.tbr.adapter.BlackListAdapter.ItemClickProxy ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x2 drives no view in executeBindings, because itemClick is only read at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        com.tencent.imsdk.v2.V2TIMFriendInfo user = mUser;
        com.tencent.imsdk.v2.V2TIMUserFullInfo userUserProfile = null;
        java.lang.String userUserProfileFaceUrl = null;
        java.lang.String userUserProfileNickname = null;

        // 0x5 means the user bit or the full-rebind bit. Example: after only setItemClick the
        // flags are 0x2, and 0x2 & 0x5 = 0, so the profile is not read again. After setUser, 0x1 &
        // 0x5 = 1, so it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null user or a null profile leaves both strings null, and null is then passed
                // to both adapters.
                if (user != null) {
                    // read user.userProfile
                    userUserProfile = user.getUserProfile();
                }
                if (userUserProfile != null) {
                    // read user.userProfile.faceUrl
                    userUserProfileFaceUrl = userUserProfile.getFaceUrl();
                    // read user.userProfile.nickname
                    userUserProfileNickname = userUserProfile.getNickname();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.ivHead, userUserProfileFaceUrl, (java.lang.Boolean) true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userUserProfileNickname);
        }
        // The listener is set once; it reads the variables when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind, which is enough because the listener holds no variable
            // values.
            this.tvRemove.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // user
        com.tencent.imsdk.v2.V2TIMFriendInfo user = mUser;
        // itemClick
        com.jalvovan.tbr.adapter.BlackListAdapter.ItemClickProxy itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;

        // A null itemClick makes the tap do nothing. user is not checked and may be passed as
        // null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {

            itemClick.clickRemove(user);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): null
    flag mapping end*/
}

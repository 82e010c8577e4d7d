/*
 * Concrete binding for item_onetoone that finds its seven views by binding tag, records changes in
 * a dirty-flag bitmask and writes LiveBean fields into the views when executeBindings runs. Bit
 * 0x1 marks the item, 0x2 the click proxy and 0x4 a full invalidation. The constructor requests a
 * full invalidation, so the first pass also installs the card's click listener and the container
 * size. Card clicks go through one generated OnClickListener with source id 1, which calls back
 * _internalCallbackOnClick. That method reads mClick at click time, so a new proxy takes effect
 * without a rebind.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOnetooneBindingImpl extends ItemOnetooneBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views found only by id, so mapBindings locates all
     * seven views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public ItemOnetooneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the number of tagged views; the returned array is indexed by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOnetooneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order is 0 card, 1 container, 2 photo, 3 state, 4 name, 5 age, 6 position. Zero
        // local fields means no observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.cdContext.setTag(null);
        this.ivPhoto.setTag(null);
        this.rlContext.setTag(null);
        this.tvAge.setTag(null);
        this.tvName.setTag(null);
        this.tvPosition.setTag(null);
        this.tvState.setTag(null);
        // Storing this binding on the root lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback63 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4.
                // Because both the 0x4 and 0x5 masks contain that bit, a full pass also rereads
                // the item.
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
        if (2 == variableId) {
            setItem((com.jalvovan.tbr.bean.LiveBean) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.adapter.One2OneAdapter.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalvovan.tbr.bean.LiveBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalvovan.tbr.adapter.One2OneAdapter.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 alone. With dirty 0x2, both 0x2 & 0x5 and 0x2
            // & 0x4 are zero, so the pass changes no view; the proxy is read only when the card is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBirthdayY = null;
        java.lang.String itemNick = null;
        java.lang.Integer itemOnlineStatus = null;
        java.lang.String itemCity = null;
        com.jalvovan.tbr.bean.LiveBean item = mItem;
        java.lang.String itemHead = null;
        com.jalvovan.tbr.adapter.One2OneAdapter.ClickProxy click = mClick;

        // True for the item bit or a full invalidation. After only setItem, dirty is 0x1: 0x1 &
        // 0x5 is nonzero, so the fields are reread, while 0x1 & 0x4 is zero, so the listener is
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every local null, and each view is then bound with null.
                if (item != null) {
                    // read item.nick
                    itemNick = item.getNick();
                    // read item.city
                    itemCity = item.getCity();
                    // read item.head
                    itemHead = item.getHead();
                    // read item.online_status
                    itemOnlineStatus = item.getOnline_status();
                    // read item.birthday_y
                    itemBirthdayY = item.getBirthday_y();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cdContext.setOnClickListener(mCallback63);
            com.jalvovan.tbr.ui.binding.One2OneBindingAdapter.setItemSize(this.rlContext, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.ivPhoto, itemHead, (java.lang.Boolean) null);
            com.jalvovan.tbr.ui.binding.One2OneBindingAdapter.setAge(this.tvAge, itemBirthdayY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, itemCity);
            com.jalvovan.tbr.ui.binding.One2OneBindingAdapter.setAnchorOnlineStatus(this.tvState, itemOnlineStatus);
        }
    }
    /**
     * The source id is not checked because this binding registers only callback 1. A null proxy
     * makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalvovan.tbr.adapter.One2OneAdapter.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.clickItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Turns an inflated root into this binding and wires one click: mapBindings fills a four-slot
 * array in which slots 2 and 3 come from the listed ids, slot 1 is topBtn and slot 0 is the root
 * RelativeLayout. mDirtyFlags, guarded by this object's lock, tracks work: invalidateAll sets 0x8,
 * which makes the next executeBindings attach mCallback1 to topBtn, and setClick sets 0x4. A tap
 * enters _internalCallbackOnClick, which reads mClick at that moment, so the listener never needs
 * re-attaching when click changes.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;

/**
 * Only topBtn carries an expression (its click calls click.clickComebackTop()); the list and the
 * refresh layout are found by id. vm and svm are only kept.
 */
public class FragmentOnetooneBindingImpl extends FragmentOnetooneBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.RecyclerViews, 2);
        // topBtn is absent here yet lands in slot 1, so mapBindings places it by its tag rather
        // than by id.
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentOnetooneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOnetooneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag used to place topBtn during mapping.
        this.topBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, the bit that attaches the listener; the click bit 0x4 is not
                // needed for that.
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
        // Ids 13, 6 and 8 go to setVm, setSvm and setClick; any other id returns false.
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.One2OneVideoViewModel) variable);
        }
        else if (6 == variableId) {
            setSvm((com.jalvovan.tbr.bridge.callback.SharedViewModel) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.fragment.One2OneFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.One2OneVideoViewModel Vm) {
        this.mVm = Vm;
    }
    public void setSvm(@Nullable com.jalvovan.tbr.bridge.callback.SharedViewModel Svm) {
        this.mSvm = Svm;
    }
    public void setClick(@Nullable com.jalvovan.tbr.fragment.One2OneFragment.ClickProxy Click) {
        // Unlike setVm and setSvm, this also marks bit 0x4, reports a change under id 8 (the same
        // id setVariable routes here) and requests a pass; that pass leaves the listener as it is,
        // since only 0x8 is tested.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set once; it reads click when tapped.
        if ((dirtyFlags & 0x8L) != 0) {

            // Reached once after invalidateAll, for example after construction: flags of 0x8 pass
            // the test and the listener is set, while a later setClick leaves only 0x4, which
            // fails the test.
            this.topBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.jalvovan.tbr.fragment.One2OneFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // A tap before setClick, or after null is set, does nothing.
        if (clickJavaLangObjectNull) {

            click.clickComebackTop();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): svm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}

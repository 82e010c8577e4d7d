/*
 * Data binding for the change-password layout. The constructor maps the root into a seven-slot
 * array, hands the views to the base binding, and marks the start-up flag dirty. executeBindings
 * takes and clears the dirty bits under the lock and, on that flag only, attaches mCallback1 to
 * btnTime. A tap reaches _internalCallbackOnClick.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;

/**
 * Only btnTime carries an expression (its click calls click.clickSendCode()); the other views are
 * found by id. vm is only kept.
 */
public class ActivityEdPasswordBindingImpl extends ActivityEdPasswordBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views found by id, with their slots. Slots 0 and 1, the root and btnTime,
        // are not in this table, and their tags are cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ed_again_password, 2);
        sViewsWithIds.put(R.id.ed_code, 3);
        sViewsWithIds.put(R.id.ed_password, 4);
        sViewsWithIds.put(R.id.ed_phone, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityEdPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, btnTime and the five views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments after the 0 follow slots 1 to 6: btnTime, then ed_again_password, ed_code,
     * ed_password, ed_phone and tv_send.
     */
    private ActivityEdPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched, and onFieldChange returns false for
        // any change.
        super(bindingComponent, root, 0
            , (com.jalvovan.tbr.views.TimeButton) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending vm or click bit. That loses
                // nothing, since executeBindings acts on 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including 0x4 before the first pass.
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
        // Id 13 goes to setVm and 8 to setClick; any other id returns false, telling the caller
        // this layout has no such variable.
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.ChangePasswordViewModel) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.activity.EdPasswordActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.ChangePasswordViewModel Vm) {
        // Sets no dirty bit and asks for no rebind, so the 0x1 flag in the mapping below is never
        // set.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.jalvovan.tbr.activity.EdPasswordActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets 0x2, which executeBindings clears without acting on.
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
        // Copies and clears under the lock, so bits set during this pass start a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set once; it reads click when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnTime.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.jalvovan.tbr.activity.EdPasswordActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // A tap before setClick, or after click is set to null, does nothing.
        if (clickJavaLangObjectNull) {

            click.clickSendCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}

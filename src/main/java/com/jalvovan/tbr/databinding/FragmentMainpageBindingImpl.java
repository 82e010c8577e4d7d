/*
 * Concrete main page binding that locates the four views and binds no expressions. executeBindings
 * only clears the dirty flags, and onFieldChange never requests a rebind. setVm and setVariable
 * store the model without marking anything dirty.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;

public class FragmentMainpageBindingImpl extends FragmentMainpageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container (slot 2) and the bottom bar (slot 3) are found by resource id.
        // The drawer root (slot 0) and the right panel (slot 1) are found by binding tag.
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(com.dravetia.dajiang.R.id.xp, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentMainpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views into slots 0 to 3 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMainpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no model field is observed.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.drawerLayoutHome.setTag(null);
        this.rightDraw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, but executeBindings tests no bits; it only
                // resets the flags.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 13, the same id the login binding maps to its vm. Any other id returns
        // false.
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.MainViewModel Vm) {
        // Only the field is assigned; no dirty bit is set, no rebind is requested and
        // notifyPropertyChanged is not called.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the contact layout, a root LinearLayout whose FrameLayout onef is found by id, to a
 * ContactViewModel without observing anything. The public constructor maps the tree into two
 * slots, gives slot 1 to the base class as onef, and clears the root's tag. invalidateAll then
 * schedules executeBindings, which has nothing to apply and only resets the flags. setVariable
 * accepts only the vm id and returns false for every other id.
 */
package com.jalvovan.tbr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;

public class ActivityContactBindingImpl extends ActivityContactBinding

{
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
/**
 * Begins as all bits set; the constructor replaces it with 0x2 through invalidateAll, and each
 * executeBindings pass resets it to 0 under the lock.
 */
private long mDirtyFlags = -1L;
// views
@NonNull
 private final LinearLayout mboundView0;

public ActivityContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
{
this(bindingComponent, root, mapBindings(bindingComponent, root, 2,                 sIncludes, sViewsWithIds));
}
private ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
{
super(bindingComponent, root, 0                ,(FrameLayout) bindings[1]
            );
        this.mboundView0=(LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
        }
@Override
@SuppressWarnings("unchecked")
protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
{
return false;
        }
@Override
public void invalidateAll()
{
synchronized (this)
{
        mDirtyFlags = 0x2L;
        }
requestRebind();
        }
@Override
public boolean hasPendingBindings()
{
synchronized (this)
{
        if (mDirtyFlags != 0)
{
        return true;
        }
        }
        return false;
        }
//variable
public boolean setVariable(int variableId, @Nullable Object variable)
{
boolean variableSet=true;
// 13 is the id of the "vm" variable
if(13==variableId)
{
        setVm((com.jalvovan.tbr.bridge.state.ContactViewModel)variable);
        }
        else

{
variableSet=false;
        }
        return variableSet;
        }
public void setVm(@Nullable com.jalvovan.tbr.bridge.state.ContactViewModel Vm)
{
        // Only stores the model: no dirty bit, notification or rebind follows, since the layout
        // reads nothing from it.
        this.mVm=Vm;
        }
//data
@Override
protected void executeBindings()
{
// no bound expressions; only the dirty flags are cleared
long dirtyFlags=0;
synchronized(this)
{
        dirtyFlags=mDirtyFlags;
        mDirtyFlags=0;
        }
        }
static
    {
                sIncludes=null;
                sViewsWithIds=new SparseIntArray();
                sViewsWithIds.put(R.id.onef,1);
                }
}

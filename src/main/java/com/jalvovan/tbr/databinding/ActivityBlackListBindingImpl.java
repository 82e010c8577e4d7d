/*
 * Binds the black-list layout, a root LinearLayout holding one RecyclerView, to a
 * BlackListViewModel without observing anything. The public constructor maps the inflated tree
 * into a two-slot array and hands slot 1 to the base class as its list view. The constructor's
 * invalidateAll then schedules a pass of executeBindings, which only resets mDirtyFlags. The vm
 * variable is stored through setVariable or setVm but never read here, so setting it causes no
 * rebind.
 */
package com.jalvovan.tbr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetia.dajiang.R;

public class ActivityBlackListBindingImpl extends ActivityBlackListBinding

{
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
/**
 * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, the single bit
 * this layout uses, and executeBindings zeroes it. It is read and written under the instance lock
 * because flags may be set and cleared from different threads.
 */
private long mDirtyFlags = -1L;
// views
@NonNull
 private final LinearLayout mboundView0;

public ActivityBlackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
{
this(bindingComponent, root, mapBindings(bindingComponent, root, 2,                 sIncludes, sViewsWithIds));
}
private ActivityBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
{
super(bindingComponent, root, 0                ,(RecyclerView) bindings[1]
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
// The base class was told there are zero observable fields, so there is never a field change to
// handle.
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
        setVm((com.jalvovan.tbr.bridge.state.BlackListViewModel)variable);
        }
        else

{
variableSet=false;
        }
        return variableSet;
        }
public void setVm(@Nullable com.jalvovan.tbr.bridge.state.BlackListViewModel Vm)
{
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
                sViewsWithIds.put(R.id.ab,1);
                }
}

/*
 * Binds the home screen's views to two view models and three listener objects, and redraws only
 * the views whose inputs changed. Setters and observable-change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, reads each changed value
 * and pushes it to its view. Bits 0x1 through 0x80 stand for the eight observable fields, and
 * 0x100 through 0x1000 for the five variables. Bit 0x2000 is set by invalidateAll and forces every
 * branch to run. Clicks on btSrceen come back through _internalCallbackOnClick to the current
 * click proxy.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetia.dajiang.R;

/**
 * Serves as its own click target: the single callback object built in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class FragmentHomemainBindingImpl extends FragmentHomemainBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id u1 is found by id, and it lands in slot 10 of the bindings array;
        // the other slots are filled from tagged views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.u1, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    public FragmentHomemainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 views (array slots 0 to 10) from the inflated root before the private
        // constructor sorts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomemainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of observable slots, matching localFieldId 0 to 7 in
        // onFieldChange and the indices given to updateRegistration.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Tags used to find views while mapping are cleared, so the views carry no binding tags
        // afterwards; the slot-10 RelativeLayout was found by id and is left alone.
        this.btLive.setTag(null);
        this.btSrceen.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radiogroup.setTag(null);
        this.rbJiaoyou.setTag(null);
        this.rbOne2one.setTag(null);
        this.tbAnchorOnline.setTag(null);
        this.tvLiveText.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, so the first executeBindings sees the views and the
        // listener it needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing every pending bit with the full-refresh bit
                // 0x2000; each branch of executeBindings tests a mask that includes it.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setters and executeBindings use, so a
            // half-written value is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id goes to its setter, and that setter passes the same id to
        // notifyPropertyChanged; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setMvm((com.jalvovan.tbr.bridge.state.MainViewModel) variable);
        }
        else if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.HomepageViewModel) variable);
        }
        else if (11 == variableId) {
            setDoubleClick((com.jalvovan.tbr.views.OnDoubleClickListener) variable);
        }
        else if (7 == variableId) {
            setOnlineStatusListener((com.jalvovan.tbr.fragment.MainHomeFragment.AnchorOnlineSwitchListener) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.fragment.MainHomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the reference, set its own dirty bit under the
     * lock, notify listeners of the property id, then schedule a rebind. Replacing mvm sets 0x100,
     * which enters the mvm branches of executeBindings and re-registers its observables.
     */
    public void setMvm(@Nullable com.jalvovan.tbr.bridge.state.MainViewModel Mvm) {
        this.mMvm = Mvm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.HomepageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDoubleClick(@Nullable com.jalvovan.tbr.views.OnDoubleClickListener doubleClick) {
        this.mDoubleClick = doubleClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setOnlineStatusListener(@Nullable com.jalvovan.tbr.fragment.MainHomeFragment.AnchorOnlineSwitchListener onlineStatusListener) {
        this.mOnlineStatusListener = onlineStatusListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 has no branch in executeBindings, because the click proxy is read when a click
     * happens and not while binding.
     */
    public void setClick(@Nullable com.jalvovan.tbr.fragment.MainHomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case N must
        // cast to the observable type registered in slot N; an unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsCheckedOne2One((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsCheckedRecommend((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmViewpagerCurrentItemIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmCurrentSelectedTab((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmIsOnlineSwitcherEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMvmAnchorLiveStatusLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMvmLiveSwitcherIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmLiveSwitcherIsVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsCheckedOne2One(androidx.databinding.ObservableBoolean VmIsCheckedOne2One, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true. Any other fieldId returns false,
        // so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCheckedRecommend(androidx.databinding.ObservableBoolean VmIsCheckedRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewpagerCurrentItemIndex(androidx.databinding.ObservableInt VmViewpagerCurrentItemIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentSelectedTab(androidx.databinding.ObservableInt VmCurrentSelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOnlineSwitcherEnable(androidx.databinding.ObservableBoolean VmIsOnlineSwitcherEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMvmAnchorLiveStatusLabel(androidx.databinding.ObservableField<java.lang.String> MvmAnchorLiveStatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMvmLiveSwitcherIsChecked(androidx.databinding.ObservableBoolean MvmLiveSwitcherIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveSwitcherIsVisibility(androidx.databinding.ObservableBoolean VmLiveSwitcherIsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // during this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvovan.tbr.bridge.state.MainViewModel mvm = mMvm;
        com.jalvovan.tbr.bridge.state.HomepageViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> mvmAnchorLiveStatusLabel = null;
        androidx.databinding.ObservableBoolean vmIsCheckedOne2One = null;
        androidx.databinding.ObservableBoolean mvmLiveSwitcherIsChecked = null;
        androidx.databinding.ObservableBoolean vmIsCheckedRecommend = null;
        com.jalvovan.tbr.views.OnDoubleClickListener doubleClick = mDoubleClick;
        boolean vmIsCheckedOne2OneGetValue = false;
        androidx.databinding.ObservableInt vmViewpagerCurrentItemIndex = null;
        androidx.databinding.ObservableInt vmCurrentSelectedTab = null;
        java.lang.String mvmAnchorLiveStatusLabelGet = null;
        com.jalvovan.tbr.fragment.MainHomeFragment.AnchorOnlineSwitchListener onlineStatusListener = mOnlineStatusListener;
        androidx.databinding.ObservableBoolean vmIsOnlineSwitcherEnable = null;
        int vmViewpagerCurrentItemIndexGet = 0;
        androidx.databinding.ObservableBoolean vmLiveSwitcherIsVisibility = null;
        com.jalvovan.tbr.fragment.MainHomeFragment.ClickProxy click = mClick;
        int vmCurrentSelectedTabGet = 0;
        boolean vmIsCheckedRecommendGetValue = false;
        boolean mvmLiveSwitcherIsCheckedGetValue = false;
        boolean vmIsOnlineSwitcherEnableGetValue = false;
        boolean vmLiveSwitcherIsVisibilityGetValue = false;

        // 0x2160 covers a full refresh, a new mvm, and either mvm observable changing. If only the
        // label fires (0x20), just the 0x2120 branch runs and the switch state is not read.
        if ((dirtyFlags & 0x2160L) != 0) {
            if ((dirtyFlags & 0x2120L) != 0) {
                if (mvm != null) {
                    // read mvm.anchorLiveStatusLabel
                    mvmAnchorLiveStatusLabel = mvm.getAnchorLiveStatusLabel();
                }
                // Moves listener slot 5 to whatever observable mvm gives now, or clears it when
                // there is none. With a null mvm or a null field, the label stays null and
                // tvLiveText is set to null below.
                updateRegistration(5, mvmAnchorLiveStatusLabel);

                if (mvmAnchorLiveStatusLabel != null) {
                    // read mvm.anchorLiveStatusLabel.get()
                    mvmAnchorLiveStatusLabelGet = mvmAnchorLiveStatusLabel.get();
                }
            }
            if ((dirtyFlags & 0x2140L) != 0) {
                if (mvm != null) {
                    // read mvm.liveSwitcherIsChecked
                    mvmLiveSwitcherIsChecked = mvm.getLiveSwitcherIsChecked();
                }
                updateRegistration(6, mvmLiveSwitcherIsChecked);

                if (mvmLiveSwitcherIsChecked != null) {
                    // read mvm.liveSwitcherIsChecked.get()
                    mvmLiveSwitcherIsCheckedGetValue = mvmLiveSwitcherIsChecked.get();
                }
            }
        }
        // 0x229f is full refresh plus a new vm plus bits 0x1 to 0x80 except the mvm bits 0x20 and
        // 0x40. For example, when vm's currentSelectedTab fires, slot 3 sets 0x8; only the 0x2208
        // sub-branch reads the tab, and only the radiogroup is updated below.
        if ((dirtyFlags & 0x229fL) != 0) {
            if ((dirtyFlags & 0x2201L) != 0) {
                if (vm != null) {
                    // read vm.isCheckedOne2One
                    vmIsCheckedOne2One = vm.isCheckedOne2One();
                }
                // When vm is null each registration is cleared and the value keeps its default:
                // false for booleans and 0 for ints. The views then get hidden, unchecked or
                // index-0 values.
                updateRegistration(0, vmIsCheckedOne2One);

                if (vmIsCheckedOne2One != null) {
                    // read vm.isCheckedOne2One.get()
                    vmIsCheckedOne2OneGetValue = vmIsCheckedOne2One.get();
                }
            }
            if ((dirtyFlags & 0x2202L) != 0) {
                if (vm != null) {
                    // read vm.isCheckedRecommend
                    vmIsCheckedRecommend = vm.isCheckedRecommend();
                }
                updateRegistration(1, vmIsCheckedRecommend);

                if (vmIsCheckedRecommend != null) {
                    // read vm.isCheckedRecommend.get()
                    vmIsCheckedRecommendGetValue = vmIsCheckedRecommend.get();
                }
            }
            if ((dirtyFlags & 0x2204L) != 0) {
                if (vm != null) {
                    // read vm.viewpagerCurrentItemIndex
                    vmViewpagerCurrentItemIndex = vm.getViewpagerCurrentItemIndex();
                }
                updateRegistration(2, vmViewpagerCurrentItemIndex);

                if (vmViewpagerCurrentItemIndex != null) {
                    // read vm.viewpagerCurrentItemIndex.get()
                    vmViewpagerCurrentItemIndexGet = vmViewpagerCurrentItemIndex.get();
                }
            }
            if ((dirtyFlags & 0x2208L) != 0) {
                if (vm != null) {
                    // read vm.currentSelectedTab
                    vmCurrentSelectedTab = vm.getCurrentSelectedTab();
                }
                updateRegistration(3, vmCurrentSelectedTab);

                if (vmCurrentSelectedTab != null) {
                    // read vm.currentSelectedTab.get()
                    vmCurrentSelectedTabGet = vmCurrentSelectedTab.get();
                }
            }
            if ((dirtyFlags & 0x2210L) != 0) {
                if (vm != null) {
                    // read vm.isOnlineSwitcherEnable
                    vmIsOnlineSwitcherEnable = vm.isOnlineSwitcherEnable();
                }
                updateRegistration(4, vmIsOnlineSwitcherEnable);

                if (vmIsOnlineSwitcherEnable != null) {
                    // read vm.isOnlineSwitcherEnable.get()
                    vmIsOnlineSwitcherEnableGetValue = vmIsOnlineSwitcherEnable.get();
                }
            }
            if ((dirtyFlags & 0x2280L) != 0) {
                if (vm != null) {
                    // read vm.liveSwitcherIsVisibility
                    vmLiveSwitcherIsVisibility = vm.getLiveSwitcherIsVisibility();
                }
                updateRegistration(7, vmLiveSwitcherIsVisibility);

                if (vmLiveSwitcherIsVisibility != null) {
                    // read vm.liveSwitcherIsVisibility.get()
                    vmLiveSwitcherIsVisibilityGetValue = vmLiveSwitcherIsVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2280L) != 0) {
            // Each view update below uses the same mask as the read that feeds it, so a view is
            // written only when its value was just re-read.
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.btLive, vmLiveSwitcherIsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.btSrceen, vmIsCheckedRecommendGetValue);
            // vmIsCheckedRecommend drives two views at once: btSrceen's visibility and rbJiaoyou's
            // tab style.
            com.jalvovan.tbr.ui.binding.HomepageBindingAdapter.changeTabStyle(this.rbJiaoyou, vmIsCheckedRecommendGetValue);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The listener is attached only on a full refresh, because mClickCallback never
            // changes after the constructor.
            this.btSrceen.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The double-click listener goes on the header layout from slot 1, and is rebound
            // whenever setDoubleClick sets 0x400.
            com.jalvovan.tbr.ui.binding.HomepageBindingAdapter.bindDoubleClickListener(this.mboundView1, doubleClick);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radiogroup, vmCurrentSelectedTabGet);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            com.jalvovan.tbr.ui.binding.HomepageBindingAdapter.changeTabStyle(this.rbOne2one, vmIsCheckedOne2OneGetValue);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // tbAnchorOnline takes three separate inputs: its checked listener from
            // onlineStatusListener, whether it is enabled from vm, and its checked state from mvm.
            // Each is updated under its own bit.
            com.jalvovan.tbr.ui.binding.HomepageBindingAdapter.bindToggleButtonCheckedListener(this.tbAnchorOnline, onlineStatusListener);
        }
        if ((dirtyFlags & 0x2210L) != 0) {
            this.tbAnchorOnline.setEnabled(vmIsOnlineSwitcherEnableGetValue);
        }
        if ((dirtyFlags & 0x2140L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tbAnchorOnline, mvmLiveSwitcherIsCheckedGetValue);
        }
        if ((dirtyFlags & 0x2120L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveText, mvmAnchorLiveStatusLabelGet);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            com.jalvovan.tbr.ui.binding.HomepageBindingAdapter.setViewpagerCurrentItem(this.viewpager, vmViewpagerCurrentItemIndexGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalvovan.tbr.fragment.MainHomeFragment.ClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;

        // sourceId is not looked at; a click with no proxy set does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.clickFilter();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps a settings screen's views in step with a settings view model, a click proxy and a checkbox
 * handler. Setters and observable-field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, writes just the views
 * whose bits are set, and re-registers the four observed view-model fields as it reads them. Taps
 * on the nine rows go through listeners tagged with ids 1 to 9, which call back into
 * _internalCallbackOnClick and are sent to the matching ClickProxy method. The proxy is read at
 * tap time, so setting it changes no view.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings locates views only through the layout's own binding tags, with
     * no included layouts and no views found by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each mCallback field is a final listener built in the constructor with a source id from 1 to
     * 9 (mCallback33 has id 1, mCallback41 has id 9); that id alone tells _internalCallbackOnClick
     * which row was tapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, slots 0 to 13; slot 0 is the root LinearLayout and
        // the other slots are the views the private constructor hands to the superclass by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange. The order of the casts must match the superclass
        // constructor's parameters; a wrong index would bind a field to another view or fail the
        // cast.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that were used to locate each view once mapping is done; setRootTag then
        // tags the root with this binding.
        this.cbMessge.setTag(null);
        this.cbTongzhi.setTag(null);
        this.clearCache.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBackLogout.setTag(null);
        this.rlForget.setTag(null);
        this.rlInfo.setTag(null);
        this.rlJubao.setTag(null);
        this.rlRemove.setTag(null);
        this.rlXieyi.setTag(null);
        this.rlYingsi.setTag(null);
        this.rlZhanghao.setTag(null);
        this.rlZhuxiao.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 7);
        mCallback37 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 8);
        mCallback38 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 9);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80 alone; that bit is part of
        // every mask in executeBindings, so the first pass still writes every view and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 already selects every block that the finer
                // bits would.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or field change until the next executeBindings clears the flag
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13, 8 and 9 route to setVm, setClick and setCheckHandler. Any other id leaves this
        // binding unchanged and returns false, so the caller can tell the variable does not belong
        // to this layout. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.SettingViewModel) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.activity.SettingActivity.ClickProxy) variable);
        }
        else if (9 == variableId) {
            setCheckHandler((com.jalvovan.tbr.activity.SettingActivity.CheckBoxStateChangeHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.SettingViewModel Vm) {
        // Flag 0x10 is in all four view-model masks of executeBindings, so a new view model, or
        // null, makes all four observed fields be read and re-registered. With null, every field
        // reads as null, so both text views get null text and both boxes are unchecked.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalvovan.tbr.activity.SettingActivity.ClickProxy Click) {
        // Flag 0x20 appears in no mask of executeBindings. The proxy is read from mClick only when
        // a tap arrives, so this setter changes no view and the new proxy takes effect on the next
        // tap.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setCheckHandler(@Nullable com.jalvovan.tbr.activity.SettingActivity.CheckBoxStateChangeHandler CheckHandler) {
        // Flag 0x40 is covered by the 0xc0 mask, so on the next pass the new handler, or null, is
        // bound to both checkboxes.
        this.mCheckHandler = CheckHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 version name,
        // 1 message-detail boolean, 2 push boolean, 3 cache size. Unknown slots return false and
        // ask for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsOpenMsgDetail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsOpenPushMsg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentVersionName(androidx.databinding.ObservableField<java.lang.String> VmCurrentVersionName, int fieldId) {
        // fieldId 0 means the observable as a whole changed, which is how set() on ObservableField
        // and ObservableBoolean reports. Only then is the bit marked and true returned, so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOpenMsgDetail(androidx.databinding.ObservableBoolean VmIsOpenMsgDetail, int fieldId) {
        // A change to the message-detail boolean sets 0x2, which in executeBindings matches only
        // the 0x92 masks and so refreshes only cbMessge.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOpenPushMsg(androidx.databinding.ObservableBoolean VmIsOpenPushMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked example: the view model sets a new cacheSize string, this sets 0x8, and the next pass
     * matches 0x9f and 0x98. It reads the string and writes it into clearCache, leaving the other
     * views alone.
     */
    private boolean onChangeVmCacheSize(androidx.databinding.ObservableField<java.lang.String> VmCacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change arriving while views are
        // written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentVersionNameGet = null;
        boolean vmIsOpenMsgDetailGet = false;
        boolean vmIsOpenPushMsgGet = false;
        com.jalvovan.tbr.bridge.state.SettingViewModel vm = mVm;
        com.jalvovan.tbr.activity.SettingActivity.ClickProxy click = mClick;
        java.lang.String vmCacheSizeGet = null;
        com.jalvovan.tbr.activity.SettingActivity.CheckBoxStateChangeHandler checkHandler = mCheckHandler;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentVersionName = null;
        androidx.databinding.ObservableBoolean vmIsOpenMsgDetail = null;
        androidx.databinding.ObservableBoolean vmIsOpenPushMsg = null;
        androidx.databinding.ObservableField<java.lang.String> vmCacheSize = null;

        // 0x9f combines the four field bits, the vm bit 0x10 and the full-rebind bit 0x80; if none
        // is set, no view-model value is read.
        if ((dirtyFlags & 0x9fL) != 0) {


            // Each block runs on its own field bit, on 0x10 or on 0x80. For example, flags 0x10
            // from setVm match 0x91, 0x92, 0x94 and 0x98 alike, so all four fields are fetched.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (vm != null) {
                        // read vm.currentVersionName
                        vmCurrentVersionName = vm.getCurrentVersionName();
                    }
                    // Called even when the field is null, so a listener left on a field of an
                    // earlier view model is dropped, and later changes to the new field come back
                    // through onFieldChange as slot 0.
                    updateRegistration(0, vmCurrentVersionName);


                    if (vmCurrentVersionName != null) {
                        // read vm.currentVersionName.get()
                        vmCurrentVersionNameGet = vmCurrentVersionName.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.isOpenMsgDetail
                        vmIsOpenMsgDetail = vm.isOpenMsgDetail();
                    }
                    updateRegistration(1, vmIsOpenMsgDetail);


                    if (vmIsOpenMsgDetail != null) {
                        // read vm.isOpenMsgDetail.get()
                        vmIsOpenMsgDetailGet = vmIsOpenMsgDetail.get();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.isOpenPushMsg
                        vmIsOpenPushMsg = vm.isOpenPushMsg();
                    }
                    updateRegistration(2, vmIsOpenPushMsg);


                    if (vmIsOpenPushMsg != null) {
                        // read vm.isOpenPushMsg.get()
                        vmIsOpenPushMsgGet = vmIsOpenPushMsg.get();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vm != null) {
                        // read vm.cacheSize
                        vmCacheSize = vm.getCacheSize();
                    }
                    updateRegistration(3, vmCacheSize);


                    if (vmCacheSize != null) {
                        // read vm.cacheSize.get()
                        vmCacheSizeGet = vmCacheSize.get();
                    }
            }
        }
        // 0xc0 is the handler bit plus the full-rebind bit; both checkboxes share the one handler.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.jalvovan.tbr.ui.binding.SettingBindingAdapter.bindCheckedListener(this.cbMessge, checkHandler);
            com.jalvovan.tbr.ui.binding.SettingBindingAdapter.bindCheckedListener(this.cbTongzhi, checkHandler);
        }
        // Each write below uses the same mask that fetched its value, so a view is written only in
        // a pass that just read it. The default false or null is written when the view model or
        // the field is null.
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbMessge, vmIsOpenMsgDetailGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTongzhi, vmIsOpenPushMsgGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearCache, vmCacheSizeGet);
        }
        // Only a full rebind attaches the row listeners; they are final fields, so no other flag
        // needs to touch them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rlBackLogout.setOnClickListener(mCallback41);
            this.rlForget.setOnClickListener(mCallback33);
            this.rlInfo.setOnClickListener(mCallback38);
            this.rlJubao.setOnClickListener(mCallback40);
            this.rlRemove.setOnClickListener(mCallback35);
            this.rlXieyi.setOnClickListener(mCallback36);
            this.rlYingsi.setOnClickListener(mCallback37);
            this.rlZhanghao.setOnClickListener(mCallback34);
            this.rlZhuxiao.setOnClickListener(mCallback39);
        }
        // tvInfo shows the version name under the same 0x91 mask that read it.
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, vmCurrentVersionNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean click1 = false;
        // click
        com.jalvovan.tbr.activity.SettingActivity.ClickProxy click = mClick;



        // mClick is copied to a local once, so the whole dispatch sees one proxy even if setClick
        // runs meanwhile. A null proxy turns every tap into a no-op, and an id outside 1 to 9
        // matches no case. Rows map to ids as wired in executeBindings: 1 rlForget, 2 rlZhanghao,
        // 3 rlRemove, 4 rlXieyi, 5 rlYingsi, 6 rlInfo, 7 rlZhuxiao, 8 rlJubao, 9 rlBackLogout.
        switch(sourceId) {
            // Id 7 is mCallback39, attached to rlZhuxiao.
            case 7: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.accountLogoutClick();
                }
                break;
            }
            case 5: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.privacyPolicyClick();
                }
                break;
            }
            case 3: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.clearCacheClick();
                }
                break;
            }
            // Id 1 is mCallback33, attached to rlForget.
            case 1: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.changePasswordClick();
                }
                break;
            }
            case 8: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.reportClick();
                }
                break;
            }
            case 6: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.checkVersionClick();
                }
                break;
            }
            case 4: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.userAgreementClick();
                }
                break;
            }
            case 2: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.bindingAccountClick();
                }
                break;
            }
            // Id 9 is mCallback41, attached to rlBackLogout.
            case 9: {
                // click != null
                click1 = (click) != (null);
                // click != null
                if (click1) {



                    click.logoutClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentVersionName
        flag 1 (0x2L): vm.isOpenMsgDetail
        flag 2 (0x4L): vm.isOpenPushMsg
        flag 3 (0x8L): vm.cacheSize
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): checkHandler
        flag 7 (0x80L): null
    flag mapping end*/
}

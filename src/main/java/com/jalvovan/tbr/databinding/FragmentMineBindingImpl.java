/*
 * Binds the profile screen layout to a UserInfoViewModel and routes taps on its views to a
 * MineFragment.ClickProxy. The vm and click setters and each observable's change callback set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * only the observables whose bits are set, re-registers listeners on them and writes text, images
 * and visibility to the views. Bit 12 (0x1000) means a full refresh and is the only path that
 * attaches the click listeners. Each listener carries a source id that _internalCallbackOnClick
 * maps to one ClickProxy method, reading mClick at the moment of the tap.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetia.dajiang.R;

/**
 * Implementing the callback Listener lets every click listener built in the constructor take this
 * binding as its target, with _internalCallbackOnClick as the entry point it reaches.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views located by id rather than by
        // binding tag; slots 27 and 28 become the ScrollView and the plain View passed to the
        // super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a6l, 27);
        sViewsWithIds.put(com.jalvovan.tbr.R.id.vl_anchor, 28);
    }
    /**
     * Root layout from slot 0, held here because the superclass constructor takes no parameter for
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Listener mCallbackN is built with source id N − 45, so mCallback46 carries 1 and mCallback62
     * carries 17; _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks the root view and fills a 29-slot array (indices 0 to 28) from binding
     * tags and the id table above, then the private constructor casts the slots into fields.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots that updateRegistration uses, ids 0 to 9,
        // matching the cases of onFieldChange. The view arguments follow the superclass
        // constructor's parameter order, and a slot holding a different view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        // Clears the tag on each bound view, which held the marker mapBindings used to locate it.
        this.ivEdData.setTag(null);
        this.ivHead.setTag(null);
        this.ivIsAnchor.setTag(null);
        this.llAnchor.setTag(null);
        this.llAuthentication.setTag(null);
        this.llEvent.setTag(null);
        this.llFans.setTag(null);
        this.llFollow.setTag(null);
        this.llInvite.setTag(null);
        this.llKefu.setTag(null);
        this.llLookme.setTag(null);
        this.llMembers.setTag(null);
        this.llMyWrold.setTag(null);
        this.llPhotos.setTag(null);
        this.llRead.setTag(null);
        this.llSetting.setTag(null);
        this.llWallet.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnchor.setTag(null);
        this.tvDataBg.setTag(null);
        this.tvFansCount.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvName.setTag(null);
        this.tvVisitorCount.setTag(null);
        this.tvYinli.setTag(null);
        this.vlAuthentication.setTag(null);
        this.vlMembers.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback47 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 14);
        mCallback55 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 10);
        mCallback50 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 5);
        mCallback62 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 17);
        mCallback48 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 3);
        mCallback56 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 11);
        mCallback51 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 6);
        mCallback49 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 4);
        mCallback57 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 12);
        mCallback52 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 7);
        mCallback60 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 15);
        mCallback58 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 13);
        mCallback46 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 9);
        mCallback53 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 8);
        mCallback61 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 16);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1000 alone; because every mask
        // tested in executeBindings includes 0x1000, the first pass still reads and writes
        // everything.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending narrower bits are replaced by the full-refresh bit,
     * which already covers what they would trigger.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The rebind is requested outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click bit 0x800 that executeBindings
            // acts on nowhere.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable id 13 for the view model and 8 for the click proxy; any other id leaves
     * state untouched and returns false so the caller can tell the variable isn't part of this
     * layout. A value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.UserInfoViewModel) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.fragment.MineFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 10 (0x400); every observable-reading block in executeBindings tests a mask
     * containing 0x400, so swapping the view model rereads and re-registers all ten observables
     * against the new one.
     */
    @Override
    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.UserInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Marks bit 11 (0x800), which lies outside the 0x17ff mask, so no view values are recomputed;
     * the installed listeners read mClick when tapped, so a new proxy takes effect on the next tap
     * without rebinding.
     */
    @Override
    public void setClick(@Nullable com.jalvovan.tbr.fragment.MineFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, and each
     * case casts to the observable type registered in that slot, so slots and casts have to change
     * together. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAppearanceIsVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmIsJoinVIPVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmBecomeStreamerLab((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmVisitorCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmIsMale((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmFansCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmUserInfo((androidx.databinding.ObservableParcelable<com.jalvovan.tbr.bean.LoginUserBean>) object, fieldId);
            case 7 :
                return onChangeVmIsCertificationVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmIsAuthenticationVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmFollowCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot n maps to bit 1 << n, here slot 0 to 0x1. The bit is set only for field id 0; returning
     * true schedules a rebind, while other field ids return false and leave the flags as they are.
     */
    private boolean onChangeVmAppearanceIsVisible(androidx.databinding.ObservableInt VmAppearanceIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsJoinVIPVisible(androidx.databinding.ObservableInt VmIsJoinVIPVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBecomeStreamerLab(androidx.databinding.ObservableField<java.lang.String> VmBecomeStreamerLab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisitorCount(androidx.databinding.ObservableInt VmVisitorCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMale(androidx.databinding.ObservableBoolean VmIsMale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFansCount(androidx.databinding.ObservableInt VmFansCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 also falls inside the 0x1450 mask, so a new user object reruns userVIPIcon as well
     * as the head, nick and statement bindings.
     */
    private boolean onChangeVmUserInfo(androidx.databinding.ObservableParcelable<com.jalvovan.tbr.bean.LoginUserBean> VmUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCertificationVisible(androidx.databinding.ObservableInt VmIsCertificationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAuthenticationVisible(androidx.databinding.ObservableInt VmIsAuthenticationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFollowCount(androidx.databinding.ObservableInt VmFollowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass that turns the dirty bits into view updates, reading each view model value
     * once and writing it to every view that uses it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when vm or an observable is null: int
        // visibility values stay 0, which is View.VISIBLE; counts become "0" through
        // String.valueOf; strings and the user object stay null.
        int vmAppearanceIsVisibleGet = 0;
        java.lang.String vmBecomeStreamerLabGet = null;
        int vmIsJoinVIPVisibleGet = 0;
        java.lang.String vmFansCountGet = null;
        int vmFansCountGet1 = 0;
        androidx.databinding.ObservableParcelable<com.jalvovan.tbr.bean.LoginUserBean> vmUserInfo = null;
        com.jalvovan.tbr.bean.LoginUserBean vmUserInfoGet = null;
        androidx.databinding.ObservableBoolean vmIsMale = null;
        int vmVisitorCountGet1 = 0;
        int vmIsCertificationVisibleGet = 0;
        androidx.databinding.ObservableInt vmAppearanceIsVisible = null;
        int vmIsAuthenticationVisibleGet = 0;
        androidx.databinding.ObservableInt vmIsJoinVIPVisible = null;
        // The view model is read once into a local so a concurrent setVm cannot change it partway
        // through the pass.
        com.jalvovan.tbr.bridge.state.UserInfoViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmBecomeStreamerLab = null;
        androidx.databinding.ObservableInt vmVisitorCount = null;
        androidx.databinding.ObservableInt vmFansCount = null;
        java.lang.String vmFollowCountGet = null;
        int vmFollowCountGet1 = 0;
        androidx.databinding.ObservableInt vmIsCertificationVisible = null;
        androidx.databinding.ObservableInt vmIsAuthenticationVisible = null;
        java.lang.String vmVisitorCountGet = null;
        androidx.databinding.ObservableInt vmFollowCount = null;
        java.lang.String vmUserInfoHead = null;
        java.lang.String vmUserInfoNick = null;
        java.lang.String vmUserInfoStatement = null;
        boolean vmIsMaleGet = false;

        // 0x17ff covers bits 0 to 10 and 12 but not the click bit 11, so a setClick on its own
        // skips every view model read.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // Each block's mask is its own bit plus 0x400 (vm) and 0x1000 (full refresh); for
            // example 0x1401 is bit 0, vm and full refresh together.
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (vm != null) {
                        // read vm.appearanceIsVisible
                        vmAppearanceIsVisible = vm.getAppearanceIsVisible();
                    }
                    // Called even when the observable is null, which clears whatever was
                    // registered in slot 0 from a previous view model; the slot number has to
                    // match the case in onFieldChange.
                    updateRegistration(0, vmAppearanceIsVisible);


                    if (vmAppearanceIsVisible != null) {
                        // read vm.appearanceIsVisible.get()
                        vmAppearanceIsVisibleGet = vmAppearanceIsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (vm != null) {
                        // read vm.isJoinVIPVisible
                        vmIsJoinVIPVisible = vm.isJoinVIPVisible();
                    }
                    updateRegistration(1, vmIsJoinVIPVisible);


                    if (vmIsJoinVIPVisible != null) {
                        // read vm.isJoinVIPVisible.get()
                        vmIsJoinVIPVisibleGet = vmIsJoinVIPVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (vm != null) {
                        // read vm.becomeStreamerLab
                        vmBecomeStreamerLab = vm.getBecomeStreamerLab();
                    }
                    updateRegistration(2, vmBecomeStreamerLab);


                    if (vmBecomeStreamerLab != null) {
                        // read vm.becomeStreamerLab.get()
                        vmBecomeStreamerLabGet = vmBecomeStreamerLab.get();
                    }
            }
            // The count is converted with String.valueOf even when vm or the observable is null,
            // so tvVisitorCount shows "0" rather than empty text.
            if ((dirtyFlags & 0x1408L) != 0) {

                    if (vm != null) {
                        // read vm.visitorCount
                        vmVisitorCount = vm.getVisitorCount();
                    }
                    updateRegistration(3, vmVisitorCount);


                    if (vmVisitorCount != null) {
                        // read vm.visitorCount.get()
                        vmVisitorCountGet1 = vmVisitorCount.get();
                    }
                // read String.valueOf(vm.visitorCount.get())
                vmVisitorCountGet = java.lang.String.valueOf(vmVisitorCountGet1);
            }
            // isMale (0x10) and userInfo (0x40) share one block because userVIPIcon needs both. If
            // only isMale changes (0x10), both are reread, but the head, nick and statement reads
            // below are skipped, since 0x10 & 0x1440 is 0.
            if ((dirtyFlags & 0x1450L) != 0) {

                    if (vm != null) {
                        // read vm.isMale
                        vmIsMale = vm.isMale();
                        // read vm.userInfo
                        vmUserInfo = vm.getUserInfo();
                    }
                    updateRegistration(4, vmIsMale);
                    updateRegistration(6, vmUserInfo);


                    if (vmIsMale != null) {
                        // read vm.isMale.get()
                        vmIsMaleGet = vmIsMale.get();
                    }
                    if (vmUserInfo != null) {
                        // read vm.userInfo.get()
                        vmUserInfoGet = vmUserInfo.get();
                    }


                    // Head, nick and statement are reread only when the user object, the view
                    // model or everything is dirty.
                    if ((dirtyFlags & 0x1440L) != 0) {



                            // With no user object these three stay null and are handed to the
                            // image and text adapters as null.
                            if (vmUserInfoGet != null) {
                                // read vm.userInfo.get().head
                                vmUserInfoHead = vmUserInfoGet.getHead();
                                // read vm.userInfo.get().nick
                                vmUserInfoNick = vmUserInfoGet.getNick();
                                // read vm.userInfo.get().statement
                                vmUserInfoStatement = vmUserInfoGet.getStatement();
                            }
                    }
            }
            // Same pattern as the visitor count: a null vm or observable yields the text "0".
            if ((dirtyFlags & 0x1420L) != 0) {

                    if (vm != null) {
                        // read vm.fansCount
                        vmFansCount = vm.getFansCount();
                    }
                    updateRegistration(5, vmFansCount);


                    if (vmFansCount != null) {
                        // read vm.fansCount.get()
                        vmFansCountGet1 = vmFansCount.get();
                    }
                // read String.valueOf(vm.fansCount.get())
                vmFansCountGet = java.lang.String.valueOf(vmFansCountGet1);
            }
            if ((dirtyFlags & 0x1480L) != 0) {

                    if (vm != null) {
                        // read vm.isCertificationVisible
                        vmIsCertificationVisible = vm.isCertificationVisible();
                    }
                    updateRegistration(7, vmIsCertificationVisible);


                    if (vmIsCertificationVisible != null) {
                        // read vm.isCertificationVisible.get()
                        vmIsCertificationVisibleGet = vmIsCertificationVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (vm != null) {
                        // read vm.isAuthenticationVisible
                        vmIsAuthenticationVisible = vm.isAuthenticationVisible();
                    }
                    updateRegistration(8, vmIsAuthenticationVisible);


                    if (vmIsAuthenticationVisible != null) {
                        // read vm.isAuthenticationVisible.get()
                        vmIsAuthenticationVisibleGet = vmIsAuthenticationVisible.get();
                    }
            }
            // The follow count ends up in tvLikeCount, not in a view named for follows.
            if ((dirtyFlags & 0x1600L) != 0) {

                    if (vm != null) {
                        // read vm.followCount
                        vmFollowCount = vm.getFollowCount();
                    }
                    updateRegistration(9, vmFollowCount);


                    if (vmFollowCount != null) {
                        // read vm.followCount.get()
                        vmFollowCountGet1 = vmFollowCount.get();
                    }
                // read String.valueOf(vm.followCount.get())
                vmFollowCountGet = java.lang.String.valueOf(vmFollowCountGet1);
            }
        }
        // Listeners are attached only when the full-refresh bit is set, that is on the first pass
        // and after invalidateAll; a setClick never reaches this block.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.ivEdData.setOnClickListener(mCallback62);
            this.ivHead.setOnClickListener(mCallback46);
            this.llAnchor.setOnClickListener(mCallback53);
            this.llAuthentication.setOnClickListener(mCallback51);
            this.llEvent.setOnClickListener(mCallback55);
            this.llFans.setOnClickListener(mCallback50);
            this.llFollow.setOnClickListener(mCallback49);
            this.llInvite.setOnClickListener(mCallback60);
            this.llKefu.setOnClickListener(mCallback58);
            this.llLookme.setOnClickListener(mCallback48);
            this.llMembers.setOnClickListener(mCallback52);
            this.llMyWrold.setOnClickListener(mCallback56);
            this.llPhotos.setOnClickListener(mCallback57);
            this.llRead.setOnClickListener(mCallback59);
            this.llSetting.setOnClickListener(mCallback61);
            this.llWallet.setOnClickListener(mCallback54);
            this.tvYinli.setOnClickListener(mCallback47);
        }
        // The head URL feeds both the round avatar and the blurred background in tvDataBg; tvYinli
        // takes the statement text here while its visibility comes from the 0x1401 block.
        if ((dirtyFlags & 0x1440L) != 0) {

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.ivHead, vmUserInfoHead, (java.lang.Boolean) null);
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadBlurImage(this.tvDataBg, vmUserInfoHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUserInfoNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYinli, vmUserInfoStatement);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            // ObservableInt values go straight to setVisibility, so the view model has to hold one
            // of View.VISIBLE, View.INVISIBLE or View.GONE.
            this.ivIsAnchor.setVisibility(vmIsCertificationVisibleGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            // The authentication row and its divider take one value, so they show and hide
            // together.
            this.llAuthentication.setVisibility(vmIsAuthenticationVisibleGet);
            this.vlAuthentication.setVisibility(vmIsAuthenticationVisibleGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            // The members row and its divider likewise share one visibility value.
            this.llMembers.setVisibility(vmIsJoinVIPVisibleGet);
            this.vlMembers.setVisibility(vmIsJoinVIPVisibleGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnchor, vmBecomeStreamerLabGet);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansCount, vmFansCountGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, vmFollowCountGet);
        }
        if ((dirtyFlags & 0x1450L) != 0) {

            // When both this block and the 0x1440 block run, userVIPIcon is applied to tvName
            // after its text has been set in the same pass.
            com.jalvovan.tbr.ui.binding.UserInfoBindingAdapter.userVIPIcon(this.tvName, vmIsMaleGet, vmUserInfoGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitorCount, vmVisitorCountGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.tvYinli.setVisibility(vmAppearanceIsVisibleGet);
        }
    }
    /**
     * Reached from the listeners created in the constructor; the switch maps each source id to one
     * ClickProxy method. mClick is read afresh inside each case, and when it is null the tap is
     * ignored. An id with no case does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.jalvovan.tbr.fragment.MineFragment.ClickProxy click = mClick;


        switch(sourceId) {
            // Source id 2 belongs to mCallback47, the listener on tvYinli.
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.yinLiBiaoClick();
                }
                break;
            }
            // Source id 14 belongs to mCallback59, the listener on llRead.
            case 14: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.restorePictureClick();
                }
                break;
            }
            case 10: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.eventClick();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.fansClick();
                }
                break;
            }
            // Source id 17 belongs to mCallback62, the listener on ivEdData.
            case 17: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.editUserInfoClick();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.visitorClick();
                }
                break;
            }
            case 11: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.myWorldClick();
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.videoCertificationClick();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.followClick();
                }
                break;
            }
            case 12: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.myAlbumClick();
                }
                break;
            }
            case 7: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.joinVIPClick();
                }
                break;
            }
            case 15: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.gotoInviteClick();
                }
                break;
            }
            case 13: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.contactCustomerServiceClick();
                }
                break;
            }
            case 8: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.becomeStreamerClick();
                }
                break;
            }
            case 16: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.settingClick();
                }
                break;
            }
            case 9: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.walletClick();
                }
                break;
            }
            // Source id 1 belongs to mCallback46, the listener on the avatar ivHead.
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.avatarClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appearanceIsVisible
        flag 1 (0x2L): vm.isJoinVIPVisible
        flag 2 (0x4L): vm.becomeStreamerLab
        flag 3 (0x8L): vm.visitorCount
        flag 4 (0x10L): vm.isMale
        flag 5 (0x20L): vm.fansCount
        flag 6 (0x40L): vm.userInfo
        flag 7 (0x80L): vm.isCertificationVisible
        flag 8 (0x100L): vm.isAuthenticationVisible
        flag 9 (0x200L): vm.followCount
        flag 10 (0x400L): vm
        flag 11 (0x800L): click
        flag 12 (0x1000L): null
    flag mapping end*/
}

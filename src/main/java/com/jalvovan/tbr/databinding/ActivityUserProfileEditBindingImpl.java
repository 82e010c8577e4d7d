/*
 * Keeps the profile-edit screen's views in step with a UserProfileEditViewModel. Each of thirteen
 * observable fields in the view model owns one bit in mDirtyFlags, and a change to any of them
 * sets that bit and asks for a rebind. executeBindings then takes and clears the flags. It
 * re-reads only the fields whose own bit, the vm bit or the full-refresh bit is set, and pushes
 * the values into texts, the avatar image and view visibility. Height, information, nick and
 * weight edits also flow back: text watchers installed on the first full pass call inverse
 * listeners, which copy the typed text into the matching observable. Every read and write of
 * mDirtyFlags happens inside a synchronized block on this binding.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetia.dajiang.R;

/**
 * Fills the view fields declared by ActivityUserProfileEditBinding and uses its mVm. Its thirteen
 * observable slots are numbered 0 to 12 in the order given by the flag mapping at the end.
 */
public class ActivityUserProfileEditBindingImpl extends ActivityUserProfileEditBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lets mapBindings place the views with ids R.id.cz and R.id.d0 at slots 17 and 18 of the
        // bindings array. The constructor hands those two slots to the superclass as its first
        // ImageView and TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cz, 17);
        sViewsWithIds.put(R.id.d0, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change on edHeight, through the watcher attached in
        // executeBindings. It reads the current text and stores it in vm.userHeight. It does
        // nothing when mVm or getUserHeight() is null, so text typed before a view model is set is
        // not copied anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.userHeight
            //         is vm.getUserHeight().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edHeight);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userHeight
            androidx.databinding.ObservableField<java.lang.String> vmUserHeight = null;
            // vm
            com.jalvovan.tbr.bridge.state.UserProfileEditViewModel vm = mVm;
            // vm.userHeight != null
            boolean vmUserHeightJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserHeight = vm.getUserHeight();

                vmUserHeightJavaLangObjectNull = (vmUserHeight) != (null);
                if (vmUserHeightJavaLangObjectNull) {




                    // Setting the field notifies its listeners; through slot 4 this marks bit 0x10
                    // and schedules a rebind that writes the value back into edHeight.
                    vmUserHeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edInformationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the height listener, but from edInformation into vm.userInformation; the
        // set marks bit 0x800 through slot 11.
        @Override
        public void onChange() {
            // Inverse of vm.userInformation
            //         is vm.getUserInformation().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edInformation);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userInformation
            androidx.databinding.ObservableField<java.lang.String> vmUserInformation = null;
            // vm
            com.jalvovan.tbr.bridge.state.UserProfileEditViewModel vm = mVm;
            // vm.userInformation != null
            boolean vmUserInformationJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserInformation = vm.getUserInformation();

                vmUserInformationJavaLangObjectNull = (vmUserInformation) != (null);
                if (vmUserInformationJavaLangObjectNull) {




                    vmUserInformation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edNickandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies edNick's text into vm.userNick, skipping when mVm or the field is null; the set
        // marks bit 0x4 through slot 2.
        @Override
        public void onChange() {
            // Inverse of vm.userNick
            //         is vm.getUserNick().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edNick);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userNick
            androidx.databinding.ObservableField<java.lang.String> vmUserNick = null;
            // vm
            com.jalvovan.tbr.bridge.state.UserProfileEditViewModel vm = mVm;
            // vm.userNick != null
            boolean vmUserNickJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserNick = vm.getUserNick();

                vmUserNickJavaLangObjectNull = (vmUserNick) != (null);
                if (vmUserNickJavaLangObjectNull) {




                    vmUserNick.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edWeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies edWeight's text into vm.userWeight under the same null checks; the set marks bit
        // 0x80 through slot 7.
        @Override
        public void onChange() {
            // Inverse of vm.userWeight
            //         is vm.getUserWeight().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edWeight);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userWeight
            androidx.databinding.ObservableField<java.lang.String> vmUserWeight = null;
            // vm
            com.jalvovan.tbr.bridge.state.UserProfileEditViewModel vm = mVm;
            // vm.userWeight != null
            boolean vmUserWeightJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserWeight = vm.getUserWeight();

                vmUserWeightJavaLangObjectNull = (vmUserWeight) != (null);
                if (vmUserWeightJavaLangObjectNull) {




                    vmUserWeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 19-slot array, indexes 0 to 18, with the tagged views and
     * the two id-only views; the private constructor then unpacks that array.
     */
    public ActivityUserProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots that updateRegistration uses, matching localFieldId
        // 0 to 12 in onFieldChange. The bindings indexes must line up with the layout's views, or
        // the superclass fields receive the wrong views and the casts can fail.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        // Once the views are held in fields, the tags mapBindings used to find them are cleared,
        // so getTag on these views returns null afterwards.
        this.btnSend.setTag(null);
        this.edBirthday.setTag(null);
        this.edCity.setTag(null);
        this.edHeight.setTag(null);
        this.edInformation.setTag(null);
        this.edNick.setTag(null);
        this.edOccupation.setTag(null);
        this.edStatement.setTag(null);
        this.edWages.setTag(null);
        this.edWeight.setTag(null);
        this.ivHead.setTag(null);
        this.llOccupation.setTag(null);
        this.llWages.setTag(null);
        // Slot 0 is the layout's root RelativeLayout; this class keeps it and does not pass it to
        // the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompleteInfoTip.setTag(null);
        this.viOccupation.setTag(null);
        this.viWages.setTag(null);
        // Stores this binding on the root view so that later lookups from that view can find it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads every field and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x4000, not ORed with it, which also discards the
                // initial all-ones value. Bit 14 alone is enough because every field mask contains
                // 0x4000: for example 0x4000 & 0x6001 = 0x4000, so every field is re-read.
                mDirtyFlags = 0x4000L;
        }
        // Schedules a later executeBindings pass instead of binding on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit remains; executeBindings zeroes all bits at its start,
        // so this turns false as soon as a pass begins.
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
        // 13 is the only variable id this binding accepts. Any other id leaves mVm untouched and
        // returns false, so the caller knows nothing was applied.
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.UserProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.UserProfileEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 13 forces every field to be re-read from the new view model, since each field
            // mask includes 0x2000. Unlike 0x4000 it does not re-install the text watchers; those
            // stay attached and read mVm each time they fire.
            mDirtyFlags |= 0x2000L;
        }
        // Announces the change of the bindable vm property under id 13, the same id that
        // setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case
        // casts the source back to its observable type and sets one dirty bit. true means a rebind
        // is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserWages((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUserAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUserNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSubmitBtnLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmUserHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmUserLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmUserGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmUserWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmUserAppearance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmUserProfession((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmUserBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmUserInformation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmIsProfileCompleteTipVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with fieldId 0 sets bit 0x1 (vm.userWages). Any other fieldId returns
     * false and leaves the flags unchanged. The methods below follow this pattern, each with the
     * bit named in the flag mapping.
     */
    private boolean onChangeVmUserWages(androidx.databinding.ObservableField<java.lang.String> VmUserWages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserAvatar(androidx.databinding.ObservableField<java.lang.String> VmUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserNick(androidx.databinding.ObservableField<java.lang.String> VmUserNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitBtnLabel(androidx.databinding.ObservableField<java.lang.String> VmSubmitBtnLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserHeight(androidx.databinding.ObservableField<java.lang.String> VmUserHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserLocation(androidx.databinding.ObservableField<java.lang.String> VmUserLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserGender(androidx.databinding.ObservableField<java.lang.String> VmUserGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserWeight(androidx.databinding.ObservableField<java.lang.String> VmUserWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserAppearance(androidx.databinding.ObservableField<java.lang.String> VmUserAppearance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserProfession(androidx.databinding.ObservableField<java.lang.String> VmUserProfession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserBirthday(androidx.databinding.ObservableField<java.lang.String> VmUserBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserInformation(androidx.databinding.ObservableField<java.lang.String> VmUserInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the ObservableBoolean in slot 12, setting bit 0x1000.
     */
    private boolean onChangeVmIsProfileCompleteTipVisible(androidx.databinding.ObservableBoolean VmIsProfileCompleteTipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated therefore sets a fresh bit and gets its own later pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserWagesGet = null;
        java.lang.String vmSubmitBtnLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserInformation = null;
        androidx.databinding.ObservableField<java.lang.String> vmSubmitBtnLabel = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserAppearance = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserHeight = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserLocation = null;
        java.lang.String vmUserGenderGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserWages = null;
        java.lang.String vmUserLocationGet = null;
        java.lang.String vmUserAppearanceGet = null;
        java.lang.String vmUserAvatarGet = null;
        java.lang.String vmUserInformationGet = null;
        // mVm is read once per pass. If it is null, every getter is skipped and the observables
        // stay null, so the views receive null texts, a null image url and false for every
        // visibility.
        com.jalvovan.tbr.bridge.state.UserProfileEditViewModel vm = mVm;
        java.lang.String vmUserHeightGet = null;
        java.lang.String vmUserNickGet = null;
        boolean vmUserGenderGetJavaLangStringEqualsStringValueOf1 = false;
        boolean vmUserGenderGetJavaLangStringEqualsStringValueOf2 = false;
        androidx.databinding.ObservableBoolean vmIsProfileCompleteTipVisible = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserNick = null;
        java.lang.String vmUserWeightGet = null;
        boolean vmIsProfileCompleteTipVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmUserGender = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserBirthday = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserProfession = null;
        java.lang.String vmUserBirthdayGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserWeight = null;
        java.lang.String vmUserProfessionGet = null;

        // 0x7fff covers bits 0 to 14. When none is set no field is read, and every view block
        // below is skipped too, since each of their masks lies inside 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each field block runs when its own bit, bit 13 (vm) or bit 14 (full refresh) is set.
            // After a nick change only 0x4 is set: 0x4 & 0x6001 is 0, so wages is skipped, while
            // 0x4 & 0x6004 is nonzero, so the nick is read.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (vm != null) {
                        // read vm.userWages
                        vmUserWages = vm.getUserWages();
                    }
                    // Points listener slot 0 at the current observable and drops any earlier one,
                    // so the old view model's field no longer dirties this binding; a null
                    // argument just unregisters the slot.
                    updateRegistration(0, vmUserWages);


                    if (vmUserWages != null) {
                        // read vm.userWages.get()
                        vmUserWagesGet = vmUserWages.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (vm != null) {
                        // read vm.userAvatar
                        vmUserAvatar = vm.getUserAvatar();
                    }
                    updateRegistration(1, vmUserAvatar);


                    if (vmUserAvatar != null) {
                        // read vm.userAvatar.get()
                        vmUserAvatarGet = vmUserAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (vm != null) {
                        // read vm.userNick
                        vmUserNick = vm.getUserNick();
                    }
                    updateRegistration(2, vmUserNick);


                    if (vmUserNick != null) {
                        // read vm.userNick.get()
                        vmUserNickGet = vmUserNick.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (vm != null) {
                        // read vm.submitBtnLabel
                        vmSubmitBtnLabel = vm.getSubmitBtnLabel();
                    }
                    updateRegistration(3, vmSubmitBtnLabel);


                    if (vmSubmitBtnLabel != null) {
                        // read vm.submitBtnLabel.get()
                        vmSubmitBtnLabelGet = vmSubmitBtnLabel.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (vm != null) {
                        // read vm.userHeight
                        vmUserHeight = vm.getUserHeight();
                    }
                    updateRegistration(4, vmUserHeight);


                    if (vmUserHeight != null) {
                        // read vm.userHeight.get()
                        vmUserHeightGet = vmUserHeight.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (vm != null) {
                        // read vm.userLocation
                        vmUserLocation = vm.getUserLocation();
                    }
                    updateRegistration(5, vmUserLocation);


                    if (vmUserLocation != null) {
                        // read vm.userLocation.get()
                        vmUserLocationGet = vmUserLocation.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (vm != null) {
                        // read vm.userGender
                        vmUserGender = vm.getUserGender();
                    }
                    updateRegistration(6, vmUserGender);


                    if (vmUserGender != null) {
                        // read vm.userGender.get()
                        vmUserGenderGet = vmUserGender.get();
                    }


                    // Both flags stay false when the gender value is null. Otherwise the string is
                    // compared with "1" and "2", which decides whether the wages or the occupation
                    // views are shown; any other value hides both.
                    if (vmUserGenderGet != null) {
                        // read vm.userGender.get().equals(String.valueOf(1))
                        vmUserGenderGetJavaLangStringEqualsStringValueOf1 = vmUserGenderGet.equals(java.lang.String.valueOf(1));
                        // read vm.userGender.get().equals(String.valueOf(2))
                        vmUserGenderGetJavaLangStringEqualsStringValueOf2 = vmUserGenderGet.equals(java.lang.String.valueOf(2));
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (vm != null) {
                        // read vm.userWeight
                        vmUserWeight = vm.getUserWeight();
                    }
                    updateRegistration(7, vmUserWeight);


                    if (vmUserWeight != null) {
                        // read vm.userWeight.get()
                        vmUserWeightGet = vmUserWeight.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (vm != null) {
                        // read vm.userAppearance
                        vmUserAppearance = vm.getUserAppearance();
                    }
                    updateRegistration(8, vmUserAppearance);


                    if (vmUserAppearance != null) {
                        // read vm.userAppearance.get()
                        vmUserAppearanceGet = vmUserAppearance.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (vm != null) {
                        // read vm.userProfession
                        vmUserProfession = vm.getUserProfession();
                    }
                    updateRegistration(9, vmUserProfession);


                    if (vmUserProfession != null) {
                        // read vm.userProfession.get()
                        vmUserProfessionGet = vmUserProfession.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (vm != null) {
                        // read vm.userBirthday
                        vmUserBirthday = vm.getUserBirthday();
                    }
                    updateRegistration(10, vmUserBirthday);


                    if (vmUserBirthday != null) {
                        // read vm.userBirthday.get()
                        vmUserBirthdayGet = vmUserBirthday.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (vm != null) {
                        // read vm.userInformation
                        vmUserInformation = vm.getUserInformation();
                    }
                    updateRegistration(11, vmUserInformation);


                    if (vmUserInformation != null) {
                        // read vm.userInformation.get()
                        vmUserInformationGet = vmUserInformation.get();
                    }
            }
            // Bit 0x1000 combined with 0x6000 gives the mask 0x7000, the same form as every other
            // field mask.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (vm != null) {
                        // read vm.isProfileCompleteTipVisible
                        vmIsProfileCompleteTipVisible = vm.isProfileCompleteTipVisible();
                    }
                    updateRegistration(12, vmIsProfileCompleteTipVisible);


                    if (vmIsProfileCompleteTipVisible != null) {
                        // read vm.isProfileCompleteTipVisible.get()
                        vmIsProfileCompleteTipVisibleGet = vmIsProfileCompleteTipVisible.get();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a view is only touched when the value
        // it shows may have changed.
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSend, vmSubmitBtnLabelGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edBirthday, vmUserBirthdayGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCity, vmUserLocationGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edHeight, vmUserHeightGet);
        }
        // Watchers are attached only on a full refresh (bit 14), which the constructor's
        // invalidateAll provides; setVm alone does not attach them again.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInformation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInformationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edNick, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNickandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edWeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edWeightandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInformation, vmUserInformationGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNick, vmUserNickGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edOccupation, vmUserProfessionGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edStatement, vmUserAppearanceGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWages, vmUserWagesGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWeight, vmUserWeightGet);
        }
        // The avatar url goes to CommonBindingAdapter.loadImageUrl, with null as its Boolean
        // argument.
        if ((dirtyFlags & 0x6002L) != 0) {

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.ivHead, vmUserAvatarGet, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Gender "2" passes true for llOccupation and viOccupation, and gender "1" passes true
            // for llWages and viWages; a string equals at most one of the two, so at most one pair
            // gets true.
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.llOccupation, vmUserGenderGetJavaLangStringEqualsStringValueOf2);
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.llWages, vmUserGenderGetJavaLangStringEqualsStringValueOf1);
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.viOccupation, vmUserGenderGetJavaLangStringEqualsStringValueOf2);
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.viWages, vmUserGenderGetJavaLangStringEqualsStringValueOf1);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Passes the tip flag to visible; it is false when mVm or its observable is null.
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.tvCompleteInfoTip, vmIsProfileCompleteTipVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userWages
        flag 1 (0x2L): vm.userAvatar
        flag 2 (0x4L): vm.userNick
        flag 3 (0x8L): vm.submitBtnLabel
        flag 4 (0x10L): vm.userHeight
        flag 5 (0x20L): vm.userLocation
        flag 6 (0x40L): vm.userGender
        flag 7 (0x80L): vm.userWeight
        flag 8 (0x100L): vm.userAppearance
        flag 9 (0x200L): vm.userProfession
        flag 10 (0x400L): vm.userBirthday
        flag 11 (0x800L): vm.userInformation
        flag 12 (0x1000L): vm.isProfileCompleteTipVisible
        flag 13 (0x2000L): vm
        flag 14 (0x4000L): null
    flag mapping end*/
}

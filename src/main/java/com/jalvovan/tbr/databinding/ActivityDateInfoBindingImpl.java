/*
 * Connects the profile-registration form to its view model in both directions and routes two taps
 * to the click proxy. Changes arrive as dirty bits: onFieldChange sets one bit per observable
 * (nick, avatar URL, gender), while setVm and setClick set their own. requestRebind later runs
 * executeBindings, which copies and clears the bits under the lock and refreshes only the views
 * whose bits were set. Edits in edNick and selections in rgSexSelectParent flow back through two
 * InverseBindingListener fields into the view model, and taps reach _internalCallbackOnClick with
 * source ids 1 and 2.
 */
package com.jalvovan.tbr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityDateInfoBindingImpl extends ActivityDateInfoBinding
        implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener

{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x1 nick, 0x2 avatar URL, 0x4 gender id, 0x8 vm, 0x10 click, 0x20 full refresh from
     * invalidateAll. Starts at -1 so every bit is set until the constructor's invalidateAll
     * replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mCallback45 carries source id 2 and is set on btnSend; mCallback44 carries id 1 and is set
     * on ivHead. Both route taps into _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;


    public ActivityDateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 ivHead, 2 rgSexSelectParent, 3 edNick, 4 btnSend, 5 rbSexMale, 6
        // rbSexFemale, 7 edCity, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,                 sIncludes, sViewsWithIds));
    }

    private ActivityDateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding registers: userNick, userAvatarUrl and
        // userCheckedGenderId as local fields 0, 1 and 2.
        super(bindingComponent, root, 3, (TextView) bindings[4]
                , (EditText) bindings[7]
                , (EditText) bindings[3]
                , (CircleImageView) bindings[1]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[5]
                , (RadioGroup) bindings[2]
        );
        this.btnSend.setTag(null);
        this.edNick.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgSexSelectParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        // Sets only 0x20; because every refresh mask contains 0x20, the first executeBindings
        // reads all three observables and installs the listeners.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmUserNick((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmUserAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmUserCheckedGenderId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 so that executeBindings rereads the nickname and resets edNick's text, leaving
     * the avatar and gender blocks skipped.
     */
    private boolean onChangeVmUserNick(androidx.databinding.ObservableField<String> vmUserNick, int fieldId) {
        // 0 means any property of the field changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the avatar URL with bit 0x2, which drives the image load into ivHead.
     */
    private boolean onChangeVmUserAvatarUrl(androidx.databinding.ObservableField<java.lang.String> vmUserAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 covers the selected gender button id; other field ids are ignored and return false.
     */
    private boolean onChangeVmUserCheckedGenderId(androidx.databinding.ObservableInt vmUserCheckedGenderId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x20 alone already selects every refresh block and the
            // listener setup.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than vm and click, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 13 is the id of the "vm" variable, 8 of "click"
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.RegisterUserProfileViewModel) variable);
        } else if (8 == variableId) {
            setClick((com.jalvovan.tbr.activity.RegisterUserProfileActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.RegisterUserProfileViewModel Vm) {
        // Bit 0x8 is in all three refresh masks, so a new model has all three observables
        // re-registered against it and all three views refreshed; notifyPropertyChanged(13) tells
        // observers of this binding that vm changed.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.jalvovan.tbr.activity.RegisterUserProfileActivity.ClickProxy Click) {
        // Bit 0x10 is in no mask of executeBindings, so this rebind changes no view; the new proxy
        // takes effect because taps read mClick when they happen.
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    //data
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock: a bit set by another thread after this point stays
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvovan.tbr.bridge.state.RegisterUserProfileViewModel vm = mVm;
        java.lang.String vmUserNickGet = null;
        androidx.databinding.ObservableField<String> vmUserNick = null;
        java.lang.String vmUserAvatarUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserAvatarUrl = null;
        androidx.databinding.ObservableInt vmUserCheckedGenderId = null;
        com.jalvovan.tbr.activity.RegisterUserProfileActivity.ClickProxy click = mClick;
        int vmUserCheckedGenderIdGet = 0;

        // 0x2f is the union of the three refresh masks, so a pass with only the click bit 0x10
        // skips all reads. Example: after a nick change the flags are 0x1; 0x1 & 0x29 is non-zero
        // while 0x1 & 0x2a and 0x1 & 0x2c are zero, so only the nick is reread.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.userNick
                    vmUserNick = vm.getUserNick();
                }
                // Runs even when vm is null, so registration 0 moves to the new observable or is
                // dropped, and set calls on an old model's field no longer reach this binding.
                updateRegistration(0, vmUserNick);


                if (vmUserNick != null) {
                    // read vm.userNick.get()
                    vmUserNickGet = vmUserNick.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.userAvatarUrl
                    vmUserAvatarUrl = vm.getUserAvatarUrl();
                }
                updateRegistration(1, vmUserAvatarUrl);


                if (vmUserAvatarUrl != null) {
                    // read vm.userAvatarUrl.get()
                    vmUserAvatarUrlGet = vmUserAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.userCheckedGenderId
                    vmUserCheckedGenderId = vm.getUserCheckedGenderId();
                }
                updateRegistration(2, vmUserCheckedGenderId);


                if (vmUserCheckedGenderId != null) {
                    // read vm.userCheckedGenderId.get()
                    vmUserCheckedGenderIdGet = vmUserCheckedGenderId.get();
                }
            }
        }
        // Listeners are attached only on a full refresh, because they never change; a vm or
        // observable change leaves them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSend.setOnClickListener(mCallback45);
            // The text watcher reports each edit to edNickandroidTextAttrChanged, which writes it
            // into vm.userNick.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edNick, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edNickandroidTextAttrChanged);
            this.ivHead.setOnClickListener(mCallback44);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgSexSelectParent, (RadioGroup.OnCheckedChangeListener) null, rgSexSelectParentandroidCheckedButtonAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNick, vmUserNickGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.ivHead, vmUserAvatarUrlGet, true);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The stored value is a radio button view id, as written back from
            // getCheckedRadioButtonId; with no vm, the default 0 is passed.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgSexSelectParent, vmUserCheckedGenderIdGet);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mClick is read at tap time, so a proxy set after layout still receives taps, and a null
        // proxy turns both taps into no-ops.
        com.jalvovan.tbr.activity.RegisterUserProfileActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click != null
        boolean clickJavaLangObjectNull1 = false;

        // Source ids come from the OnClickListener constructors: 2 is btnSend, which submits the
        // profile, and 1 is ivHead, which starts an avatar upload.
        switch (sourceId) {
            case 2: {
                // click(mClick)!=null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickSubmitProfile();
                }
                break;
            }
            case 1: {
                // click(mClick)!=null
                clickJavaLangObjectNull1 = (click) != (null);
                if (clickJavaLangObjectNull1) {


                    click.clickUploadAvatar();
                }
                break;
            }
        }
    }

    /**
     * Invoked by the text watcher that executeBindings installs on edNick, once per edit; reads
     * the current text and stores it in vm.userNick, doing nothing while vm or its field is null.
     */
    private InverseBindingListener edNickandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userNick.get()
            //         is vm.userNick.set((java.lang.String) callbackArg_0)
            // vm.userNick
            androidx.databinding.ObservableField<java.lang.String> vmUserNick = null;
            // vm.userNick != null
            boolean vmUserNickJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.jalvovan.tbr.bridge.state.RegisterUserProfileViewModel vm = mVm;
            // vm.userNick.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edNick);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserNick = vm.getUserNick();

                vmUserNickJavaLangObjectNull = (vmUserNick) != (null);
                if (vmUserNickJavaLangObjectNull) {


                    vmUserNick.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Invoked when rgSexSelectParent's selection changes; stores the checked button's view id in
     * vm.userCheckedGenderId, or -1 when the group has no selection, as
     * RadioGroup.getCheckedRadioButtonId reports. Example: tapping rbSexFemale stores
     * R.id.rb_sex_female.
     */
    private InverseBindingListener rgSexSelectParentandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userCheckedGenderId.get()
            //         is vm.userCheckedGenderId.set((int) callbackArg_0)
            // vm.userCheckedGenderId.set((int) callbackArg_0)
            int callbackArg0 = rgSexSelectParent.getCheckedRadioButtonId();
            // vm.userCheckedGenderId != null
            boolean vmUserCheckedGenderIdJavaLangObjectNull = false;
            // vm.userCheckedGenderId
            androidx.databinding.ObservableInt vmUserCheckedGenderId = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.jalvovan.tbr.bridge.state.RegisterUserProfileViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserCheckedGenderId = vm.getUserCheckedGenderId();

                vmUserCheckedGenderIdJavaLangObjectNull = (vmUserCheckedGenderId) != (null);
                if (vmUserCheckedGenderIdJavaLangObjectNull) {


                    vmUserCheckedGenderId.set(((int) (callbackArg0)));
                }
            }
        }
    };

    static
    {
                // There are no included layouts; only slots 5 to 7 are located by id, and the
                // others are found through binding tags.
                sIncludes=null;
                sViewsWithIds=new SparseIntArray();
                // Slots 5 and 6 become rbSexMale and rbSexFemale. Slot 7, from
                // com.dravetia.dajiang.R.id.kx, becomes edCity.
                sViewsWithIds.put(R.id.rb_sex_male,5);
                sViewsWithIds.put(R.id.rb_sex_female,6);
                sViewsWithIds.put(com.dravetia.dajiang.R.id.kx,7);
                }
}

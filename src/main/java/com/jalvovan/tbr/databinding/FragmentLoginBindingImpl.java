/*
 * Binds the login screen layout to a LoginViewModel, a ClickProxy and a RadioGroupCheckedHandler.
 * It keeps one dirty bit per model observable and per variable in mDirtyFlags. Setters and
 * observable callbacks only set bits and request a rebind; executeBindings later takes and clears
 * the bits, rereads just the affected observables, moves listener registrations onto them and
 * pushes their values into the views. Edits to the phone, password and code fields and toggles of
 * the agreement checkbox flow back into the model through four inverse listeners. Ten click
 * listeners route taps by numeric source id through _internalCallbackOnClick to whatever
 * ClickProxy is current at tap time.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovan.tbr.R;

/**
 * 登录
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings in the constructor receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two radio buttons, which are located by resource id rather than by binding tag, to
     * slots 18 and 19 of the bindings array; the constructor casts those slots to RadioButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_code, 18);
        sViewsWithIds.put(R.id.rb_password, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each callback field forwards a tap to _internalCallbackOnClick with the source id fixed in
     * the constructor; this one uses id 3, so taps on btnOnekeyLogin reach click.oneKeyLogin().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbAgreementandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox state changes and copies isChecked() into vm.isAgreeAgreement. If
        // mVm or its observable is null, the toggle is dropped and the model keeps its old value.
        // The listener is attached only during a full rebind in executeBindings.
        @Override
        public void onChange() {
            // Inverse of vm.isAgreeAgreement
            //         is vm.isAgreeAgreement.set((boolean) cbAgreement.isChecked())
            boolean vmIsAgreeAgreementJavaLangObjectNull = false;
            // cbAgreement.isChecked()
            boolean cbAgreementIsChecked = false;
            // vm.isAgreeAgreement
            androidx.databinding.ObservableBoolean vmIsAgreeAgreement = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.jalvovan.tbr.bridge.state.LoginViewModel vm = mVm;



            // The checkbox is read before the null checks, so the value is captured even when
            // there is no model to receive it.
            cbAgreementIsChecked = cbAgreement.isChecked();
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsAgreeAgreement = vm.isAgreeAgreement();

                vmIsAgreeAgreementJavaLangObjectNull = (vmIsAgreeAgreement) != (null);
                if (vmIsAgreeAgreementJavaLangObjectNull) {




                    vmIsAgreeAgreement.set(((boolean) (cbAgreementIsChecked)));
                }
            }
        }
    };
    /**
     * Copies the code field's text into vm.captcha after each edit. Because ObservableField.set
     * notifies only when the value differs, a real change marks bit 0x1 through onChangeVmCaptcha,
     * and the next pass writes the same text back with TextViewBindingAdapter.setText.
     */
    private androidx.databinding.InverseBindingListener edCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.captcha
            //         is vm.captcha.set((java.lang.String) callbackArg_0)
            boolean vmCaptchaJavaLangObjectNull = false;
            java.lang.String callbackArg0 = null;
            androidx.databinding.ObservableField<java.lang.String> vmCaptcha = null;
            boolean vmJavaLangObjectNull = false;
            com.jalvovan.tbr.bridge.state.LoginViewModel vm = mVm;


            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCode);
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCaptcha = vm.getCaptcha();

                vmCaptchaJavaLangObjectNull = (vmCaptcha) != (null);
                if (vmCaptchaJavaLangObjectNull) {




                    vmCaptcha.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same write-back as the code field, but for edPassword into vm.password; a change marks bit
     * 0x4 through onChangeVmPassword. With no model the typed text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener edPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.password.set((java.lang.String) callbackArg_0)
            boolean vmPasswordJavaLangObjectNull = false;
            java.lang.String callbackArg0 = null;
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            boolean vmJavaLangObjectNull = false;
            com.jalvovan.tbr.bridge.state.LoginViewModel vm = mVm;


            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPassword);
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPassword = vm.getPassword();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies edPhone's text into vm.phone. A change marks bit 0x8 through onChangeVmPhone. A null
     * model or null phone observable drops the edit.
     */
    private androidx.databinding.InverseBindingListener edPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone
            //         is vm.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = null;
            boolean vmJavaLangObjectNull = false;
            com.jalvovan.tbr.bridge.state.LoginViewModel vm = mVm;
            boolean vmPhoneJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> vmPhone = null;


            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPhone);
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    vmPhone.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 captcha, 0x2 thirdLoginVisible, 0x4 password, 0x8 phone, 0x10
     * isAgreeAgreement, 0x20 isCaptchaLogin, 0x40 vm, 0x80 click, 0x100 checkHandler, 0x200 full
     * invalidate. The initial all-ones value is replaced by 0x200 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 20 views under root into slots 0 to 19, then hands the array to the private
     * constructor.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares six observable slots, matching localFieldId 0 to 5 in updateRegistration and
        // onFieldChange. Each cast must match the view type at that slot in the layout; for
        // example slot 17 is the back ImageView and slot 1 the RadioGroup.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.jalvovan.tbr.views.TimeButton) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find each view; the radio buttons in
        // slots 18 and 19 were found by id, so they are not touched here.
        this.back.setTag(null);
        this.btnForgotpws.setTag(null);
        this.btnLogin.setTag(null);
        this.btnOnekeyLogin.setTag(null);
        this.btnRegistered.setTag(null);
        this.btnTime.setTag(null);
        this.cbAgreement.setTag(null);
        this.edCode.setTag(null);
        this.edPassword.setTag(null);
        this.edPhone.setTag(null);
        this.llOther.setTag(null);
        // The root RelativeLayout sits in slot 0 and is kept privately, since the base class
        // exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qqLogin.setTag(null);
        this.rgRoot.setTag(null);
        this.rlCode.setTag(null);
        this.tvUserAgreement.setTag(null);
        this.tvUserPolicy.setTag(null);
        this.wxLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 7);
        // Source ids used by _internalCallbackOnClick: 1 sendCaptcha, 2 login, 3 oneKeyLogin, 4
        // toResetPassword, 5 toRegister, 6 toUserAgreement(1), 7 toUserAgreement(2), 8
        // loginByWechat, 9 loginByQQ, 10 back.
        mCallback19 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 8);
        mCallback17 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 10);
        mCallback22 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        // Marks everything stale so the first executeBindings attaches every listener and reads
        // all six observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so it forces all bindings
                // to run, including the one-time listener setup.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observable change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.LoginViewModel) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.activity.LoginActivity.ClickProxy) variable);
        }
        else if (9 == variableId) {
            setCheckHandler((com.jalvovan.tbr.activity.LoginActivity.RadioGroupCheckedHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears in all six observable masks, so the next pass rereads every observable from
     * the new model and moves the listener registrations to them. notifyPropertyChanged(13) uses
     * the same id that setVariable maps to this setter.
     */
    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is not part of any mask in executeBindings, so no view is rebound. Each click
     * listener reads mClick at the moment of the tap, so a new proxy takes effect immediately.
     */
    public void setClick(@Nullable com.jalvovan.tbr.activity.LoginActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is tested only by the 0x300 mask, so a new handler just re-runs
     * bindCheckedListener on rgRoot.
     */
    public void setCheckHandler(@Nullable com.jalvovan.tbr.activity.LoginActivity.RadioGroupCheckedHandler CheckHandler) {
        this.mCheckHandler = CheckHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmThirdLoginVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsAgreeAgreement((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmIsCaptchaLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks bit 0x1. BaseObservable.notifyChange, which set() on
     * ObservableField and ObservableBoolean uses, reports BR._all. Any other field id returns
     * false and leaves the flags alone. The five handlers below follow the same rule with bits 0x2
     * to 0x20.
     */
    private boolean onChangeVmCaptcha(androidx.databinding.ObservableField<java.lang.String> VmCaptcha, int fieldId) {
        if (fieldId == com.jalvovan.tbr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThirdLoginVisible(androidx.databinding.ObservableBoolean VmThirdLoginVisible, int fieldId) {
        if (fieldId == com.jalvovan.tbr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == com.jalvovan.tbr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == com.jalvovan.tbr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAgreeAgreement(androidx.databinding.ObservableBoolean VmIsAgreeAgreement, int fieldId) {
        if (fieldId == com.jalvovan.tbr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCaptchaLogin(androidx.databinding.ObservableBoolean VmIsCaptchaLogin, int fieldId) {
        // Bit 0x20 drives both edPassword and rlCode in executeBindings.
        if (fieldId == com.jalvovan.tbr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCaptchaGet = null;
        com.jalvovan.tbr.bridge.state.LoginViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmCaptcha = null;
        androidx.databinding.ObservableBoolean vmThirdLoginVisible = null;
        boolean vmThirdLoginVisibleGet = false;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        boolean vmIsAgreeAgreementGet = false;
        androidx.databinding.ObservableBoolean vmIsAgreeAgreement = null;
        boolean isCaptchaLoginGet = false;
        androidx.databinding.ObservableBoolean vmIsCaptchaLogin = null;
        boolean vmIsCaptchaLoginGetBooleanTrueVmIsCaptchaLoginGetBooleanFalse = false;
        com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
        com.jalvovan.tbr.activity.LoginActivity.RadioGroupCheckedHandler checkHandler = mCheckHandler;

        // Mask 0x241 means a full invalidate, a new model, or a captcha change.
        // updateRegistration(0, ...) moves the slot 0 listener onto the model's current captcha
        // observable, or drops it when that is null. Later changes on a replaced observable
        // therefore no longer mark this binding dirty.
        if ((dirtyFlags & 0x241L) != 0) {


                if (vm != null) {
                    // read vm.captcha
                    vmCaptcha = vm.getCaptcha();
                }
                updateRegistration(0, vmCaptcha);


                if (vmCaptcha != null) {
                    // read vm.captcha.get()
                    vmCaptchaGet = vmCaptcha.get();
                }
        }
        // Same pattern for slot 1 and bit 0x2; the following blocks use slots 2 to 5 with bits
        // 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x242L) != 0) {


                if (vm != null) {
                    // read vm.thirdLoginVisible
                    vmThirdLoginVisible = vm.getThirdLoginVisible();
                }
                updateRegistration(1, vmThirdLoginVisible);


                if (vmThirdLoginVisible != null) {
                    // read vm.thirdLoginVisible.get()
                    vmThirdLoginVisibleGet = vmThirdLoginVisible.get();
                }
        }
        if ((dirtyFlags & 0x244L) != 0) {


                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                updateRegistration(2, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
        }
        if ((dirtyFlags & 0x248L) != 0) {


                if (vm != null) {
                    // read vm.phone
                    vmPhone = vm.getPhone();
                }
                updateRegistration(3, vmPhone);


                if (vmPhone != null) {
                    // read vm.phone.get()
                    vmPhoneGet = vmPhone.get();
                }
        }
        if ((dirtyFlags & 0x250L) != 0) {


                if (vm != null) {
                    // read vm.isAgreeAgreement
                    vmIsAgreeAgreement = vm.isAgreeAgreement();
                }
                updateRegistration(4, vmIsAgreeAgreement);


                if (vmIsAgreeAgreement != null) {
                    // read vm.isAgreeAgreement.get()
                    vmIsAgreeAgreementGet = vmIsAgreeAgreement.get();
                }
        }
        // Both isCaptchaLoginGet and its negation are computed here, because the password field
        // and the code row receive opposite values.
        if ((dirtyFlags & 0x260L) != 0) {


                if (vm != null) {
                    // read vm.isCaptchaLogin
                    vmIsCaptchaLogin = vm.isCaptchaLogin();
                }
                updateRegistration(5, vmIsCaptchaLogin);


                if (vmIsCaptchaLogin != null) {
                    // read vm.isCaptchaLogin.get()
                    isCaptchaLoginGet = vmIsCaptchaLogin.get();
                }


            // read !vm.isCaptchaLogin.get()
            vmIsCaptchaLoginGetBooleanTrueVmIsCaptchaLoginGetBooleanFalse = !isCaptchaLoginGet;
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full invalidate. The click listeners, the checkbox listener and the
            // three text watchers are attached once, because they are fixed fields that read
            // mClick or mVm when they fire.
            this.back.setOnClickListener(mCallback26);
            this.btnForgotpws.setOnClickListener(mCallback20);
            this.btnLogin.setOnClickListener(mCallback18);
            this.btnOnekeyLogin.setOnClickListener(mCallback19);
            this.btnRegistered.setOnClickListener(mCallback21);
            this.btnTime.setOnClickListener(mCallback17);
            // The checked-change listener is null, so only the inverse listener reacts to user
            // toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreementandroidCheckedAttrChanged);
            // Only the inverse listener is supplied; the before, on and after text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPhoneandroidTextAttrChanged);
            this.qqLogin.setOnClickListener(mCallback25);
            this.tvUserAgreement.setOnClickListener(mCallback22);
            this.tvUserPolicy.setOnClickListener(mCallback23);
            this.wxLogin.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // Writes the model value into the checkbox; with no model or observable the box is
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, vmIsAgreeAgreementGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // Pushes vm.captcha into the code field; this also runs after the field's own edit was
            // written back through edCodeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCode, vmCaptchaGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // Example: with isCaptchaLogin true, edPassword receives false and rlCode receives
            // true. With no model, isCaptchaLoginGet stays false, so edPassword receives true and
            // rlCode false.
            com.jalvovan.tbr.ui.binding.LoginBindingAdapter.isCaptchaLogin(this.edPassword, vmIsCaptchaLoginGetBooleanTrueVmIsCaptchaLoginGetBooleanFalse);
            com.jalvovan.tbr.ui.binding.LoginBindingAdapter.isCaptchaLogin(this.rlCode, isCaptchaLoginGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPhone, vmPhoneGet);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // Passes vm.thirdLoginVisible to CommonBindingAdapter.visible for llOther; the value
            // is false when the model or observable is null.
            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.visible(this.llOther, vmThirdLoginVisibleGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Re-runs on a full pass or after setCheckHandler; a null handler is passed through
            // unchanged.
            com.jalvovan.tbr.ui.binding.LoginBindingAdapter.bindCheckedListener(this.rgRoot, checkHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // tvUserPolicy has id 7 and passes 2; tvUserAgreement has id 6 and passes 1 to
                    // the same method.
                    click.toUserAgreement(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.oneKeyLogin();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.loginByWechat();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 1 belongs to btnTime, the TimeButton in slot 6.
                    click.sendCaptcha();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.loginByQQ();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toRegister();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toResetPassword();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.toUserAgreement(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.jalvovan.tbr.activity.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 2 belongs to btnLogin.
                    click.login();
                }
                break;
            }
        }
    }
}

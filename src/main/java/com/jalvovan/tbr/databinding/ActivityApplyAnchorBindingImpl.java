/*
 * Binding that keeps the activity_apply_anchor views in step with an ApplyAnchorViewModel: six
 * observable fields of the model are shown in text views, an image loader and an edit box, and
 * eight click listeners forward taps to the click proxy. Each change, whether a new view model, a
 * new click proxy or a new value in a watched field, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * mask matches. Text typed into edJiesao flows back into the model through an inverse binding
 * listener.
 */
package com.jalvovan.tbr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetia.dajiang.R;

public class ActivityApplyAnchorBindingImpl extends ActivityApplyAnchorBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the card view carries an id without a binding expression; it is put in slot 11 of
        // the bindings array so the constructor can pass it as cdShiping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings collects the layout's views into a 12-slot array, slot 11 through sViewsWithIds
     * and the other slots from the tags the layout carries.
     */
    public ActivityApplyAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from a fixed slot, for example slot 11 for the card view and slot 6
     * for the edit box; slot 0 is the root layout kept as mboundView0.
     */
    private ActivityApplyAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable-field slots, matching the six cases of
        // onFieldChange and the updateRegistration slots 0 to 5.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.jalvovan.tbr.views.LoadingImgView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find the views are cleared now that each view is held in a field.
        this.edJiesao.setTag(null);
        this.ivDelete.setTag(null);
        this.lvImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAihao.setTag(null);
        this.tvJiesao.setTag(null);
        this.tvNext.setTag(null);
        this.tvShencai.setTag(null);
        this.tvShiping.setTag(null);
        this.tvXingge.setTag(null);
        this.tvZhaobei.setTag(null);
        // setRootTag links the root view back to this binding, so later lookups of the binding for
        // that view find this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 7);
        // Each listener carries a source id from 1 to 8, which _internalCallbackOnClick uses to
        // pick the click proxy method; executeBindings attaches them to their views.
        mCallback13 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the dirty bits to 0x100 alone, replacing the all-ones value mDirtyFlags starts with;
     * because every mask in executeBindings contains 0x100, the next pass still reads every field
     * and installs every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any set bit until executeBindings takes and clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its variable id and returns false for ids this layout does not declare,
     * so the caller can tell the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: vm
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.ApplyAnchorViewModel) variable);
        }
        // 8: click
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x40 is part of all six field masks, so a new view model makes the next pass re-read
     * every field and move each field registration to the new model's observables.
     */
    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.ApplyAnchorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding's properties are told that vm changed, separately from the
        // view refresh that requestRebind schedules.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Flag 0x80 appears in no mask of executeBindings, so a new proxy changes no view; clicks
     * still reach it because _internalCallbackOnClick reads mClick when a tap happens.
     */
    public void setClick(@Nullable com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; each handler marks
     * its field dirty and returns true so a rebind follows, while an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAnchorCup((androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province>) object, fieldId);
            case 1 :
                return onChangeVmAnchorHobby((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAnchorSelfIntroduction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAnchorFigure((androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province>) object, fieldId);
            case 4 :
                return onChangeVmAnchorShowVideoPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAnchorDisposition((androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the ObservableField's value itself was set; any other property id
     * returns false and triggers no rebind.
     */
    private boolean onChangeVmAnchorCup(androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province> VmAnchorCup, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnchorHobby(androidx.databinding.ObservableField<java.lang.String> VmAnchorHobby, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnchorSelfIntroduction(androidx.databinding.ObservableField<java.lang.String> VmAnchorSelfIntroduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnchorFigure(androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province> VmAnchorFigure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnchorShowVideoPath(androidx.databinding.ObservableField<java.lang.String> VmAnchorShowVideoPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnchorDisposition(androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province> VmAnchorDisposition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass, and each model field is read only when a bit in its mask is set.
     * For example, a change to anchorHobby sets 0x2, which matches 0x142 but none of the other
     * field masks, so only tvAihao is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, but a view is only written when the same mask that fills its
        // value matched, so a skipped block never pushes these nulls to a view.
        java.lang.String vmAnchorDispositionAreaName = null;
        java.lang.String vmAnchorCupAreaName = null;
        androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province> vmAnchorCup = null;
        java.lang.String vmAnchorFigureAreaName = null;
        com.mibeto.huichao.addresspickerlibrary.address.Province vmAnchorCupAreaPandroidxDatabindingObservableFieldValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmAnchorShowVideoPath = null;
        java.lang.String vmAnchorShowVideoPathAndroidxDatabindingObservableFieldValue = null;
        // Both are read into locals once, so every block in this pass works with the same vm and
        // click.
        com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click = mClick;
        com.jalvovan.tbr.bridge.state.ApplyAnchorViewModel vm = mVm;
        java.lang.String vmAnchorHobbyAndroidxDatabindingObservableFieldValue = null;
        com.mibeto.huichao.addresspickerlibrary.address.Province vmAnchorFigureAreaPandroidxDatabindingObservableFieldValue = null;
        com.mibeto.huichao.addresspickerlibrary.address.Province vmAnchorDispositionAreaPandroidxDatabindingObservableFieldValue = null;
        androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province> vmAnchorDisposition = null;
        java.lang.String vmAnchorSelfIntroductionAndroidxDatabindingObservableFieldValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmAnchorSelfIntroduction = null;
        androidx.databinding.ObservableField<java.lang.String> vmAnchorHobby = null;
        androidx.databinding.ObservableField<com.mibeto.huichao.addresspickerlibrary.address.Province> vmAnchorFigure = null;

        // 0x17f is every bit except the click bit 0x80, so a pass triggered only by setClick reads
        // nothing from the model.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 combines the anchorCup bit, the vm bit and the full-rebind bit; the other
            // field blocks follow the same shape with their own bit.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.anchorCup
                        vmAnchorCup = vm.getAnchorCup();
                    }
                    // Moves registration slot 0 to the current observable; with a null vm the
                    // argument is null and the slot watches nothing, so onFieldChange is no longer
                    // called for it.
                    updateRegistration(0, vmAnchorCup);


                    if (vmAnchorCup != null) {
                        // read vm.anchorCup.get()
                        vmAnchorCupAreaPandroidxDatabindingObservableFieldValue = vmAnchorCup.get();
                    }


                    // A null model, field or Province leaves the area name null, and setText then
                    // shows empty text.
                    if (vmAnchorCupAreaPandroidxDatabindingObservableFieldValue != null) {
                        // read vm.anchorCup.get().areaName
                        vmAnchorCupAreaName = vmAnchorCupAreaPandroidxDatabindingObservableFieldValue.getAreaName();
                    }
            }
            // 0x142 covers the hobby bit, the vm bit and full rebind; the hobby value is already a
            // String and needs no second unwrapping step, unlike the Province fields.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.anchorHobby
                        vmAnchorHobby = vm.getAnchorHobby();
                    }
                    updateRegistration(1, vmAnchorHobby);


                    if (vmAnchorHobby != null) {
                        // read vm.anchorHobby.get()
                        vmAnchorHobbyAndroidxDatabindingObservableFieldValue = vmAnchorHobby.get();
                    }
            }
            // The self-introduction value read here feeds edJiesao, the one view in this layout
            // that also writes back to the model.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.anchorSelfIntroduction
                        vmAnchorSelfIntroduction = vm.getAnchorSelfIntroduction();
                    }
                    updateRegistration(2, vmAnchorSelfIntroduction);


                    if (vmAnchorSelfIntroduction != null) {
                        // read vm.anchorSelfIntroduction.get()
                        vmAnchorSelfIntroductionAndroidxDatabindingObservableFieldValue = vmAnchorSelfIntroduction.get();
                    }
            }
            // Figure, like cup and disposition, holds a Province, so its area name is extracted in
            // a second step.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.anchorFigure
                        vmAnchorFigure = vm.getAnchorFigure();
                    }
                    // Each field keeps its own registration slot from 0 to 5, and these slots must
                    // agree with the cases of onFieldChange.
                    updateRegistration(3, vmAnchorFigure);


                    if (vmAnchorFigure != null) {
                        // read vm.anchorFigure.get()
                        vmAnchorFigureAreaPandroidxDatabindingObservableFieldValue = vmAnchorFigure.get();
                    }


                    if (vmAnchorFigureAreaPandroidxDatabindingObservableFieldValue != null) {
                        // read vm.anchorFigure.get().areaName
                        vmAnchorFigureAreaName = vmAnchorFigureAreaPandroidxDatabindingObservableFieldValue.getAreaName();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.anchorShowVideoPath
                        vmAnchorShowVideoPath = vm.getAnchorShowVideoPath();
                    }
                    updateRegistration(4, vmAnchorShowVideoPath);


                    if (vmAnchorShowVideoPath != null) {
                        // read vm.anchorShowVideoPath.get()
                        vmAnchorShowVideoPathAndroidxDatabindingObservableFieldValue = vmAnchorShowVideoPath.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.anchorDisposition
                        vmAnchorDisposition = vm.getAnchorDisposition();
                    }
                    updateRegistration(5, vmAnchorDisposition);


                    if (vmAnchorDisposition != null) {
                        // read vm.anchorDisposition.get()
                        vmAnchorDispositionAreaPandroidxDatabindingObservableFieldValue = vmAnchorDisposition.get();
                    }


                    if (vmAnchorDispositionAreaPandroidxDatabindingObservableFieldValue != null) {
                        // read vm.anchorDisposition.get().areaName
                        vmAnchorDispositionAreaName = vmAnchorDispositionAreaPandroidxDatabindingObservableFieldValue.getAreaName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edJiesao, vmAnchorSelfIntroductionAndroidxDatabindingObservableFieldValue);
        }
        // Flag 8 is set only by invalidateAll, so the text watcher and the eight click listeners
        // are installed on a full rebind and then left in place; they keep working because they
        // look up mVm and mClick when an event happens.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edJiesao, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edJiesaoandroidTextAttrChanged);
            this.ivDelete.setOnClickListener(mCallback15);
            this.tvAihao.setOnClickListener(mCallback12);
            this.tvJiesao.setOnClickListener(mCallback13);
            this.tvNext.setOnClickListener(mCallback16);
            this.tvShencai.setOnClickListener(mCallback9);
            this.tvShiping.setOnClickListener(mCallback14);
            this.tvXingge.setOnClickListener(mCallback11);
            this.tvZhaobei.setOnClickListener(mCallback10);
        }
        // Runs only for 0x150, that is the video path bit, the vm bit or a full rebind; a null vm
        // or field passes a null path to loadImageUrl.
        if ((dirtyFlags & 0x150L) != 0) {
            // api target 1

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.loadImageUrl(this.lvImage, vmAnchorShowVideoPathAndroidxDatabindingObservableFieldValue, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAihao, vmAnchorHobbyAndroidxDatabindingObservableFieldValue);
        }
        // tvShencai shows the figure's area name rather than the Province itself; tvXingge and
        // tvZhaobei below do the same for disposition and cup.
        if ((dirtyFlags & 0x148L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShencai, vmAnchorFigureAreaName);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXingge, vmAnchorDispositionAreaName);
        }
        // Each view update uses only its own locals, so these blocks do not depend on one
        // another's order.
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZhaobei, vmAnchorCupAreaName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // With no click proxy set, every tap is dropped here before the source id is looked at.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // Source ids map as 1 tvShencai to chooseFigure, 2 tvZhaobei to chooseCup, 3 tvXingge
            // to chooseDisposition, 4 tvAihao to inputHobby, 5 tvJiesao to inputSelfIntroduction,
            // 6 tvShiping to chooseShowVideo, 7 ivDelete to clickDeleteShowVideo and 8 tvNext to
            // clickSubmit.
            switch(sourceId) {
                case 8: {
                    // click != null
                    boolean clickJavaLangObjectNull1 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click1 = mClick;


                    clickJavaLangObjectNull1 = (click1) != (null);
                    if (clickJavaLangObjectNull1) {


                        click1.clickSubmit();
                    }
                    break;
                }
                case 6: {
                    // click != null
                    boolean clickJavaLangObjectNull2 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click2 = mClick;


                    clickJavaLangObjectNull2 = (click2) != (null);
                    if (clickJavaLangObjectNull2) {


                        click2.chooseShowVideo();
                    }
                    break;
                }
                case 4: {
                    // click != null
                    boolean clickJavaLangObjectNull3 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click3 = mClick;


                    clickJavaLangObjectNull3 = (click3) != (null);
                    if (clickJavaLangObjectNull3) {


                        click3.inputHobby();
                    }
                    break;
                }
                case 1: {
                    // click != null
                    boolean clickJavaLangObjectNull4 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click4 = mClick;


                    clickJavaLangObjectNull4 = (click4) != (null);
                    if (clickJavaLangObjectNull4) {




                        click4.chooseFigure();
                    }
                    break;
                }
                case 7: {
                    // click != null
                    boolean clickJavaLangObjectNull5 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click5 = mClick;


                    clickJavaLangObjectNull5 = (click5) != (null);
                    if (clickJavaLangObjectNull5) {


                        click5.clickDeleteShowVideo();
                    }
                    break;
                }
                case 5: {
                    // click != null
                    boolean clickJavaLangObjectNull6 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click6 = mClick;


                    clickJavaLangObjectNull6 = (click6) != (null);
                    if (clickJavaLangObjectNull6) {


                        click6.inputSelfIntroduction();
                    }
                    break;
                }
                case 3: {
                    // click != null
                    boolean clickJavaLangObjectNull7 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click7 = mClick;


                    clickJavaLangObjectNull7 = (click7) != (null);
                    if (clickJavaLangObjectNull7) {


                        click7.chooseDisposition();
                    }
                    break;
                }
                case 2: {
                    // click != null
                    boolean clickJavaLangObjectNull8 = false;
                    // click
                    com.jalvovan.tbr.activity.ApplyAnchorActivity.ClickProxy click8 = mClick;


                    clickJavaLangObjectNull8 = (click8) != (null);
                    if (clickJavaLangObjectNull8) {


                        click8.chooseCup();
                    }
                    break;
                }
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edJiesaoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit box text changes: the current text is written into
        // vm.anchorSelfIntroduction, which sets flag 0x4 through onFieldChange and rebinds
        // edJiesao with that same text.
        @Override
        public void onChange() {
            // Inverse of vm.anchorSelfIntroduction.get()
            //         is vm.anchorSelfIntroduction.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edJiesao);
            // localize variables for thread safety
            // vm.anchorSelfIntroduction
            androidx.databinding.ObservableField<java.lang.String> vmAnchorSelfIntroduction = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.anchorSelfIntroduction.get()
            java.lang.String vmAnchorSelfIntroductionAndroidxDatabindingObservableFieldValue = null;
            // vm
            com.jalvovan.tbr.bridge.state.ApplyAnchorViewModel vm = mVm;
            // vm.anchorSelfIntroduction != null
            boolean vmAnchorSelfIntroductionJavaLangObjectNull = false;



            // If vm or its field is null, the typed text is not stored anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmAnchorSelfIntroduction = vm.getAnchorSelfIntroduction();



                vmAnchorSelfIntroductionJavaLangObjectNull = (vmAnchorSelfIntroduction) != (null);
                if (vmAnchorSelfIntroductionJavaLangObjectNull) {




                    // Setting the field closes the two-way loop; the data binding setText adapter
                    // leaves edJiesao untouched when the text is unchanged, which keeps the rebind
                    // from firing this listener again.
                    vmAnchorSelfIntroduction.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.anchorCup
        flag 1 (0x2L): vm.anchorHobby
        flag 2 (0x4L): vm.anchorSelfIntroduction
        flag 3 (0x8L): vm.anchorFigure
        flag 4 (0x10L): vm.anchorShowVideoPath
        flag 5 (0x20L): vm.anchorDisposition
        flag 6 (0x40L): vm
        flag 7 (0x80L): click
        flag 8 (0x100L): null
    flag mapping end*/
}

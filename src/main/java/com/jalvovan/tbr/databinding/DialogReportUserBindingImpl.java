/*
 * Implements the report-user dialog binding. The constructor maps five tagged views into slots,
 * creates two click callbacks numbered 1 and 2, and invalidates. After that, setters and
 * observable change callbacks set bits in mDirtyFlags and request a rebind, and executeBindings
 * reads and clears the bits under this object's lock and updates only the views whose bits are
 * set. Text typed into etReportContent flows back through etReportContentandroidTextAttrChanged
 * into vm.reportContent. Clicks on the two button views reach _internalCallbackOnClick, which
 * picks the ClickProxy method by callback number.
 */
package com.jalvovan.tbr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * etReportContent is two-way with vm.reportContent and also gets the tw watcher; the label shows
 * vm.reportContentLength; the two buttons call click.clickCancel() and click.clickOk().
 */
public class DialogReportUserBindingImpl extends DialogReportUserBinding implements com.jalvovan.tbr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every bound view carries a binding tag, so mapBindings finds all
        // five slots by tag without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogReportUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogReportUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 vm.reportContent, 1 vm.reportContentLength.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            );
        this.etReportContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 1);
        // The callback numbers return as sourceId in _internalCallbackOnClick: 1 is set on
        // mboundView3 and calls clickCancel, 2 is set on mboundView4 and calls clickOk.
        mCallback2 = new com.jalvovan.tbr.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20L is the catch-all bit; it makes executeBindings reach every branch,
                // including the one-time setup of the inverse listener and the click listeners.
                mDirtyFlags = 0x20L;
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
        // The ids 13, 8 and 3 are the same ids the setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (13 == variableId) {
            setVm((com.jalvovan.tbr.bridge.state.ReportUserViewModel) variable);
        }
        else if (8 == variableId) {
            setClick((com.jalvovan.tbr.ui.dialog.ReportUserDialog.ClickProxy) variable);
        }
        else if (3 == variableId) {
            setTw((android.text.TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalvovan.tbr.bridge.state.ReportUserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4L lies in both masks 0x25L and 0x26L, so a new vm re-reads both observable
            // fields and moves both registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the vm property changed; requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalvovan.tbr.ui.dialog.ReportUserDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTw(@Nullable android.text.TextWatcher Tw) {
        this.mTw = Tw;
        synchronized(this) {
            // Bit 0x10L is tested only by mask 0x30L, so a new watcher re-runs
            // bindTextChangeListener and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true here makes ViewDataBinding schedule a rebind; the slot numbers follow the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReportContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmReportContentLength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReportContent(androidx.databinding.ObservableField<java.lang.String> VmReportContent, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableField.set reports; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReportContentLength(androidx.databinding.ObservableField<java.lang.String> VmReportContentLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.jalvovan.tbr.bridge.state.ReportUserViewModel vm = mVm;
        android.text.TextWatcher tw = mTw;
        androidx.databinding.ObservableField<java.lang.String> vmReportContent = null;
        java.lang.String vmReportContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmReportContentLength = null;
        java.lang.String vmReportContentLengthGet = null;

        // 0x27L joins the catch-all, vm and both field bits. If none is set, neither field is read
        // and the locals stay null, but no later branch that uses them can run either, since 0x25L
        // and 0x26L are subsets of this mask.
        if ((dirtyFlags & 0x27L) != 0) {


            // Example: after setVm alone the flags are 0x4L, and 0x4L & 0x25L is 0x4L, so this
            // branch runs; the same holds for 0x26L below.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.reportContent
                        vmReportContent = vm.getReportContent();
                    }
                    // Called even when vmReportContent is null, so any listener on the previous
                    // model's field is dropped; a non-null field gets a listener that feeds
                    // onChangeVmReportContent.
                    updateRegistration(0, vmReportContent);


                    if (vmReportContent != null) {
                        // read vm.reportContent.get()
                        vmReportContentGet = vmReportContent.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (vm != null) {
                        // read vm.reportContentLength
                        vmReportContentLength = vm.getReportContentLength();
                    }
                    updateRegistration(1, vmReportContentLength);


                    if (vmReportContentLength != null) {
                        // read vm.reportContentLength.get()
                        vmReportContentLengthGet = vmReportContentLength.get();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // TextViewBindingAdapter.setText leaves the view unchanged when the text is already
            // equal, so the write-back from the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReportContent, vmReportContentGet);
        }
        // Runs on the first pass and whenever setTw marks 0x10L; a change of vm or of the fields
        // alone does not rebind the watcher.
        if ((dirtyFlags & 0x30L) != 0) {

            com.jalvovan.tbr.ui.binding.CommonBindingAdapter.bindTextChangeListener(this.etReportContent, tw);
        }
        // Only the catch-all bit reaches this block, so the listeners are set on the first pass
        // and after invalidateAll. On the first pass the text is written above before the inverse
        // listener exists, so the initial value is not echoed back.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReportContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReportContentandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmReportContentLengthGet);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etReportContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.reportContent.get()
            //         is vm.reportContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReportContent);
            // vm
            com.jalvovan.tbr.bridge.state.ReportUserViewModel vm = mVm;
            // vm.reportContent
            androidx.databinding.ObservableField<java.lang.String> vmReportContent = null;

            // The current text is stored only when both vm and vm.reportContent are non-null;
            // otherwise the typed text stays in the view alone.
            if ((vm) != (null)) {

                vmReportContent = vm.getReportContent();
                if ((vmReportContent) != (null)) {

                    // Setting the field notifies the registration in slot 0, which marks 0x1L and
                    // leads to a pass that calls setText with the same text.
                    vmReportContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.jalvovan.tbr.ui.dialog.ReportUserDialog.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = (click) != (null);

        switch(sourceId) {
            case 1: {
                // A null click proxy makes both clicks do nothing instead of throwing.
                if (clickJavaLangObjectNull) {

                    click.clickCancel();
                }
                break;
            }
            case 2: {
                if (clickJavaLangObjectNull) {

                    click.clickOk();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.reportContent
        flag 1 (0x2L): vm.reportContentLength
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): tw
        flag 5 (0x20L): null
    flag mapping end*/
}

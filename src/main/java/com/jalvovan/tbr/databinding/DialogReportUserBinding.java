/*
 * Declares the report-user dialog binding. It exposes the EditText for the report text and keeps
 * three @Bindable values: the ReportUserViewModel, the dialog's click proxy and a TextWatcher. The
 * subclass implements the three setters, which mark its dirty flags and schedule a rebind. The
 * static inflate and bind methods create that subclass for R.layout.dialog_report_user.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;

/**
 * Binding for dialog_report_user: the report text (two-way with vm.reportContent) and its length,
 * with the vm, click and tw (text watcher) layout variables.
 */
public abstract class DialogReportUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etReportContent;

  @Bindable
  protected com.jalvovan.tbr.bridge.state.ReportUserViewModel mVm;

  @Bindable
  protected com.jalvovan.tbr.ui.dialog.ReportUserDialog.ClickProxy mClick;

  /**
   * The subclass passes this watcher to CommonBindingAdapter.bindTextChangeListener when it
   * changes; it is null until setTw runs.
   */
  @Bindable
  protected android.text.TextWatcher mTw;

  /**
   * _localFieldCount sizes the table of observables that the subclass registers through
   * updateRegistration.
   */
  protected DialogReportUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etReportContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReportContent = etReportContent;
  }

  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.ReportUserViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.ReportUserViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable com.jalvovan.tbr.ui.dialog.ReportUserDialog.ClickProxy click);

  @Nullable
  public com.jalvovan.tbr.ui.dialog.ReportUserDialog.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setTw(@Nullable android.text.TextWatcher tw);

  @Nullable
  public android.text.TextWatcher getTw() {
    return mTw;
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for this layout, and its constructor already queues a
    // first binding pass.
    return ViewDataBinding.<DialogReportUserBinding>inflateInternal(inflater, R.layout.dialog_report_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root has no container layout parameters until it is added somewhere.
    return ViewDataBinding.<DialogReportUserBinding>inflateInternal(inflater, R.layout.dialog_report_user, null, false, component);
  }

  @NonNull
  public static DialogReportUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_report_user layout.
    return (DialogReportUserBinding)bind(component, view, R.layout.dialog_report_user);
  }
}

/*
 * Base binding type for the change-password layout: a TimeButton, four EditText fields and a
 * TextView, plus a bindable ChangePasswordViewModel and an EdPasswordActivity.ClickProxy. The
 * protected constructor takes the views in a fixed order from the concrete subclass, which
 * implements setVm and setClick. Each inflate and bind overload resolves
 * R.layout.activity_ed_password, using DataBindingUtil.getDefaultComponent() when the caller gives
 * no component.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.activity.EdPasswordActivity;
import com.jalvovan.tbr.bridge.state.ChangePasswordViewModel;
import com.jalvovan.tbr.views.TimeButton;

public abstract class ActivityEdPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TimeButton btnTime;
    @NonNull
    public final EditText edAgainPassword;
    @NonNull
    public final EditText edCode;
    @NonNull
    public final EditText edPassword;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final TextView tvSend;

    /**
     * Null until a view model is set; getVm returns it cast to ChangePasswordViewModel.
     */
    @Bindable
     protected ChangePasswordViewModel mVm;
    /**
     * Holds the handler for taps; getClick returns the same reference.
     */
    @Bindable
     protected EdPasswordActivity.ClickProxy mClick;

    /**
     * The view arguments arrive in declaration order and each is stored in its public final field,
     * so callers reach the views straight from the binding.
     */
    protected ActivityEdPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimeButton btnTime, EditText edAgainPassword, EditText edCode, EditText edPassword
        , EditText edPhone, TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTime = btnTime;
        this.edAgainPassword = edAgainPassword;
        this.edCode = edCode;
        this.edPassword = edPassword;
        this.edPhone = edPhone;
        this.tvSend = tvSend;
    }

  public ChangePasswordViewModel getVm() {
    return (ChangePasswordViewModel) mVm;
  }

  public abstract void setVm(ChangePasswordViewModel vm);

  public EdPasswordActivity.ClickProxy getClick() {
    return (EdPasswordActivity.ClickProxy) mClick;
  }

  public abstract void setClick(EdPasswordActivity.ClickProxy click);


    @NonNull
    public static ActivityEdPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, so every inflate path
        // shares one route into inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEdPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEdPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ed_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEdPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEdPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Produces an unattached tree: no parent is passed, so the root takes no layout params
        // from one.
        return (ActivityEdPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ed_password, null, false, component);
    }

    public static ActivityEdPasswordBinding bind(@NonNull View view) {
        // Use when the layout was inflated elsewhere, for example by setContentView, to obtain its
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEdPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEdPasswordBinding)bind(component, view, R.layout.activity_ed_password);
    }
}

/*
 * Defines the login screen binding's base type: it holds the screen's views as final fields and
 * three bindable variables whose setters a subclass must supply. The static inflate and bind
 * methods create or attach an instance for the fragment_login layout. Those without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads or
 * to the base library.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.activity.LoginActivity;
import com.jalvovan.tbr.bridge.state.LoginViewModel;
import com.jalvovan.tbr.views.TimeButton;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnForgotpws;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnOnekeyLogin;

  @NonNull
  public final TextView btnRegistered;

  @NonNull
  public final TimeButton btnTime;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final RadioButton rbCode;

  @NonNull
  public final RadioButton rbPassword;

  @NonNull
  public final RadioGroup rgRoot;

  @NonNull
  public final LinearLayout rlCode;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserPolicy;

  @NonNull
  public final ImageView wxLogin;

  /**
   * These fields are written only by the subclass setters; the getters below simply return them
   * and are null until set.
   */
  @Bindable
  protected LoginViewModel mVm;

  @Bindable
  protected LoginActivity.ClickProxy mClick;

  @Bindable
  protected LoginActivity.RadioGroupCheckedHandler mCheckHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. Each view is
   * stored exactly as passed, so the caller decides which inflated view becomes which field.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView btnForgotpws, TextView btnLogin, TextView btnOnekeyLogin,
      TextView btnRegistered, TimeButton btnTime, CheckBox cbAgreement, EditText edCode,
      EditText edPassword, EditText edPhone, LinearLayout llOther, ImageView qqLogin,
      RadioButton rbCode, RadioButton rbPassword, RadioGroup rgRoot, LinearLayout rlCode,
      TextView tvUserAgreement, TextView tvUserPolicy, ImageView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnForgotpws = btnForgotpws;
    this.btnLogin = btnLogin;
    this.btnOnekeyLogin = btnOnekeyLogin;
    this.btnRegistered = btnRegistered;
    this.btnTime = btnTime;
    this.cbAgreement = cbAgreement;
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.llOther = llOther;
    this.qqLogin = qqLogin;
    this.rbCode = rbCode;
    this.rbPassword = rbPassword;
    this.rgRoot = rgRoot;
    this.rlCode = rlCode;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserPolicy = tvUserPolicy;
    this.wxLogin = wxLogin;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LoginActivity.ClickProxy click);

  @Nullable
  public LoginActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setCheckHandler(
      @Nullable LoginActivity.RadioGroupCheckedHandler checkHandler);

  @Nullable
  public LoginActivity.RadioGroupCheckedHandler getCheckHandler() {
    return mCheckHandler;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the root and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent argument, so it inflates with a null parent and attachToRoot
    // false; the caller must add the root view itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated instead of inflating a new one; the result is
    // cast to this type for the fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}

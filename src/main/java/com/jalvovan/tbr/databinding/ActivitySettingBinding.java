/*
 * Declares the settings screen binding. Public final fields hold the two check boxes, the text
 * views and the row layouts found in activity_setting, and three @Bindable fields hold the view
 * model, the click proxy and the check-box handler. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, which creates the generated subclass. That subclass implements the
 * abstract setters and passes its views to the constructor in the order of the parameters.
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
 * Binding for activity_setting: the two switches, the setting rows and the version label, with the
 * vm, click and checkHandler layout variables.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbMessge;

  @NonNull
  public final android.widget.CheckBox cbTongzhi;

  @NonNull
  public final android.widget.TextView clearCache;

  @NonNull
  public final android.widget.TextView rlBackLogout;

  @NonNull
  public final android.widget.RelativeLayout rlForget;

  @NonNull
  public final android.widget.RelativeLayout rlInfo;

  @NonNull
  public final android.widget.RelativeLayout rlJubao;

  @NonNull
  public final android.widget.RelativeLayout rlRemove;

  @NonNull
  public final android.widget.RelativeLayout rlXieyi;

  @NonNull
  public final android.widget.RelativeLayout rlYingsi;

  @NonNull
  public final android.widget.RelativeLayout rlZhanghao;

  @NonNull
  public final android.widget.RelativeLayout rlZhuxiao;

  @NonNull
  public final android.widget.TextView tvInfo;

  /**
   * getVm returns whatever the subclass's setVm last stored, and null before any call; the click
   * and check handler fields below work the same way.
   */
  @Bindable
  protected com.jalvovan.tbr.bridge.state.SettingViewModel mVm;

  @Bindable
  protected com.jalvovan.tbr.activity.SettingActivity.ClickProxy mClick;

  @Bindable
  protected com.jalvovan.tbr.activity.SettingActivity.CheckBoxStateChangeHandler mCheckHandler;

  /**
   * The subclass must pass its cast views in this parameter order; _localFieldCount is the number
   * of observable slots it will register, handed straight to ViewDataBinding.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbMessge,
      android.widget.CheckBox cbTongzhi,
      android.widget.TextView clearCache,
      android.widget.TextView rlBackLogout,
      android.widget.RelativeLayout rlForget,
      android.widget.RelativeLayout rlInfo,
      android.widget.RelativeLayout rlJubao,
      android.widget.RelativeLayout rlRemove,
      android.widget.RelativeLayout rlXieyi,
      android.widget.RelativeLayout rlYingsi,
      android.widget.RelativeLayout rlZhanghao,
      android.widget.RelativeLayout rlZhuxiao,
      android.widget.TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMessge = cbMessge;
    this.cbTongzhi = cbTongzhi;
    this.clearCache = clearCache;
    this.rlBackLogout = rlBackLogout;
    this.rlForget = rlForget;
    this.rlInfo = rlInfo;
    this.rlJubao = rlJubao;
    this.rlRemove = rlRemove;
    this.rlXieyi = rlXieyi;
    this.rlYingsi = rlYingsi;
    this.rlZhanghao = rlZhanghao;
    this.rlZhuxiao = rlZhuxiao;
    this.tvInfo = tvInfo;
  }

  /**
   * Abstract so the subclass decides whether storing vm also marks dirty flags and schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.SettingViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.SettingViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable com.jalvovan.tbr.activity.SettingActivity.ClickProxy click);

  @Nullable
  public com.jalvovan.tbr.activity.SettingActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setCheckHandler(@Nullable com.jalvovan.tbr.activity.SettingActivity.CheckBoxStateChangeHandler checkHandler);

  @Nullable
  public com.jalvovan.tbr.activity.SettingActivity.CheckBoxStateChangeHandler getCheckHandler() {
    return mCheckHandler;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, so adapters supplied through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting under root and returns the binding
    // created for it; with attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_setting layout; the cast assumes the
    // binding found for it is of this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

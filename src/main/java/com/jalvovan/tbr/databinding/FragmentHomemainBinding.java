/*
 * Declares the binding type for the fragment_homemain layout: nine views are exposed as final
 * fields, among them a RadioGroup, two RadioButtons, a SwitchMaterial and a ViewPager, and five
 * @Bindable fields hold the layout variables. A subclass supplies the views found in the inflated
 * tree and implements the five abstract setters, and each getter returns its field, which is null
 * until set. Instances come only from the static inflate and bind methods, which all reach the
 * library with R.layout.fragment_homemain.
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
 * Binding for fragment_homemain: the tab bar, the anchor online switch and the pager, with the
 * mvm, vm, doubleClick, onlineStatusListener and click layout variables.
 */
public abstract class FragmentHomemainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btLive;

  @NonNull
  public final android.widget.ImageView btSrceen;

  @NonNull
  public final android.widget.RelativeLayout llContext;

  @NonNull
  public final android.widget.RadioGroup radiogroup;

  @NonNull
  public final android.widget.RadioButton rbJiaoyou;

  @NonNull
  public final android.widget.RadioButton rbOne2one;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial tbAnchorOnline;

  @NonNull
  public final android.widget.TextView tvLiveText;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * The two view models: mMvm is the MainViewModel and mVm the HomepageViewModel.
   */
  @Bindable
  protected com.jalvovan.tbr.bridge.state.MainViewModel mMvm;

  @Bindable
  protected com.jalvovan.tbr.bridge.state.HomepageViewModel mVm;

  /**
   * The three listener-type variables: a double-click listener and two types nested in
   * MainHomeFragment, AnchorOnlineSwitchListener and ClickProxy.
   */
  @Bindable
  protected com.jalvovan.tbr.views.OnDoubleClickListener mDoubleClick;

  @Bindable
  protected com.jalvovan.tbr.fragment.MainHomeFragment.AnchorOnlineSwitchListener mOnlineStatusListener;

  @Bindable
  protected com.jalvovan.tbr.fragment.MainHomeFragment.ClickProxy mClick;

  protected FragmentHomemainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout btLive,
      android.widget.ImageView btSrceen,
      android.widget.RelativeLayout llContext,
      android.widget.RadioGroup radiogroup,
      android.widget.RadioButton rbJiaoyou,
      android.widget.RadioButton rbOne2one,
      com.google.android.material.switchmaterial.SwitchMaterial tbAnchorOnline,
      android.widget.TextView tvLiveText,
      androidx.viewpager.widget.ViewPager viewpager) {
    // The base class sizes its table of observed fields from _localFieldCount, and the nine views
    // then go straight into the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLive = btLive;
    this.btSrceen = btSrceen;
    this.llContext = llContext;
    this.radiogroup = radiogroup;
    this.rbJiaoyou = rbJiaoyou;
    this.rbOne2one = rbOne2one;
    this.tbAnchorOnline = tbAnchorOnline;
    this.tvLiveText = tvLiveText;
    this.viewpager = viewpager;
  }

  /**
   * Each abstract setter is implemented by the subclass, which decides whether storing the value
   * also schedules a rebind.
   */
  public abstract void setMvm(@Nullable com.jalvovan.tbr.bridge.state.MainViewModel mvm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.MainViewModel getMvm() {
    return mMvm;
  }

  public abstract void setVm(@Nullable com.jalvovan.tbr.bridge.state.HomepageViewModel vm);

  @Nullable
  public com.jalvovan.tbr.bridge.state.HomepageViewModel getVm() {
    return mVm;
  }

  public abstract void setDoubleClick(@Nullable com.jalvovan.tbr.views.OnDoubleClickListener doubleClick);

  @Nullable
  public com.jalvovan.tbr.views.OnDoubleClickListener getDoubleClick() {
    return mDoubleClick;
  }

  public abstract void setOnlineStatusListener(@Nullable com.jalvovan.tbr.fragment.MainHomeFragment.AnchorOnlineSwitchListener onlineStatusListener);

  @Nullable
  public com.jalvovan.tbr.fragment.MainHomeFragment.AnchorOnlineSwitchListener getOnlineStatusListener() {
    return mOnlineStatusListener;
  }

  public abstract void setClick(@Nullable com.jalvovan.tbr.fragment.MainHomeFragment.ClickProxy click);

  @Nullable
  public com.jalvovan.tbr.fragment.MainHomeFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentHomemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_homemain under root, attaching it only when attachToRoot is true, and
    // returns the binding built for its root.
    return ViewDataBinding.<FragmentHomemainBinding>inflateInternal(inflater, R.layout.fragment_homemain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomemainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root is left unattached.
    return ViewDataBinding.<FragmentHomemainBinding>inflateInternal(inflater, R.layout.fragment_homemain, null, false, component);
  }

  @NonNull
  public static FragmentHomemainBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomemainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_homemain layout.
    return (FragmentHomemainBinding)bind(component, view, R.layout.fragment_homemain);
  }
}

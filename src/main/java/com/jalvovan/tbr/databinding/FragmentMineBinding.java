/*
 * Gives typed access to the views of the fragment_mine layout and to two layout variables: a
 * UserInfoViewModel and a MineFragment.ClickProxy. Callers get an instance only through the static
 * inflate or bind methods, which pass R.layout.fragment_mine to ViewDataBinding and return a
 * concrete subclass. Overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent(). Once created, callers hand over the view model and click
 * proxy through the abstract setters, and the getters read back the protected fields those setters
 * fill. The view fields are final and set once in the constructor.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.bridge.state.UserInfoViewModel;
import com.jalvovan.tbr.fragment.MineFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setVm and setClick have no body here, so every instance comes from a subclass
 * that implements them.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdData;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivIsAnchor;

  @NonNull
  public final RelativeLayout llAnchor;

  @NonNull
  public final RelativeLayout llAuthentication;

  @NonNull
  public final RelativeLayout llEvent;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final RelativeLayout llInvite;

  @NonNull
  public final RelativeLayout llKefu;

  @NonNull
  public final LinearLayout llLookme;

  @NonNull
  public final RelativeLayout llMembers;

  @NonNull
  public final RelativeLayout llMyWrold;

  @NonNull
  public final RelativeLayout llPhotos;

  @NonNull
  public final RelativeLayout llRead;

  @NonNull
  public final ImageView llSetting;

  @NonNull
  public final RelativeLayout llWallet;

  @NonNull
  public final ScrollView svMineContainer;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final ImageView tvDataBg;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVisitorCount;

  @NonNull
  public final TextView tvYinli;

  @NonNull
  public final View vlAnchor;

  @NonNull
  public final View vlAuthentication;

  @NonNull
  public final View vlMembers;

  /**
   * Not final and has no setter in this class; getVm returns whatever the subclass's setVm stored,
   * and null if nothing was stored.
   */
  @Bindable
  protected UserInfoViewModel mVm;

  @Bindable
  protected MineFragment.ClickProxy mClick;

  /**
   * Each view argument is stored as given, and _localFieldCount goes to ViewDataBinding, which
   * uses it to size its tracking of observable fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdData, CircleImageView ivHead, ImageView ivIsAnchor, RelativeLayout llAnchor,
      RelativeLayout llAuthentication, RelativeLayout llEvent, LinearLayout llFans,
      LinearLayout llFollow, RelativeLayout llInvite, RelativeLayout llKefu, LinearLayout llLookme,
      RelativeLayout llMembers, RelativeLayout llMyWrold, RelativeLayout llPhotos,
      RelativeLayout llRead, ImageView llSetting, RelativeLayout llWallet, ScrollView svMineContainer,
      TextView tvAnchor, ImageView tvDataBg, TextView tvFansCount, TextView tvLikeCount,
      TextView tvName, TextView tvVisitorCount, TextView tvYinli, View vlAnchor,
      View vlAuthentication, View vlMembers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdData = ivEdData;
    this.ivHead = ivHead;
    this.ivIsAnchor = ivIsAnchor;
    this.llAnchor = llAnchor;
    this.llAuthentication = llAuthentication;
    this.llEvent = llEvent;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llInvite = llInvite;
    this.llKefu = llKefu;
    this.llLookme = llLookme;
    this.llMembers = llMembers;
    this.llMyWrold = llMyWrold;
    this.llPhotos = llPhotos;
    this.llRead = llRead;
    this.llSetting = llSetting;
    this.llWallet = llWallet;
    this.svMineContainer = svMineContainer;
    this.tvAnchor = tvAnchor;
    this.tvDataBg = tvDataBg;
    this.tvFansCount = tvFansCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvVisitorCount = tvVisitorCount;
    this.tvYinli = tvYinli;
    this.vlAnchor = vlAnchor;
    this.vlAuthentication = vlAuthentication;
    this.vlMembers = vlMembers;
  }

  /**
   * Callers must use this setter rather than writing mVm, because only the subclass's
   * implementation decides how the layout learns of the new value.
   */
  public abstract void setVm(@Nullable UserInfoViewModel vm);

  @Nullable
  public UserInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MineFragment.ClickProxy click);

  @Nullable
  public MineFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated layout to root, while false only
    // uses root to resolve the layout parameters of the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and returns the binding built for it, so
    // this class never finds views itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a layout that is inflated without a parent, as the next overload passes a null
    // root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout parameters of the top view are not resolved against any parent
    // until the view is added somewhere.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // For a view that is already inflated; the view should be the root of a fragment_mine layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a FragmentMineBinding; a binding
    // of any other type would throw ClassCastException here.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

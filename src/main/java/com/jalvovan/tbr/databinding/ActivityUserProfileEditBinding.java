/*
 * Holds typed references to the views of the user-profile edit layout plus the bindable view
 * model, and leaves setVm to a subclass that writes the views. The static inflate and bind methods
 * all name R.layout.activity_user_profile_edit. Each passes either the default binding component
 * from DataBindingUtil or one from the caller to ViewDataBinding, which returns the concrete
 * binding as this type.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.bridge.state.UserProfileEditViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appbarBack;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edBirthday;

  @NonNull
  public final EditText edCity;

  @NonNull
  public final EditText edHeight;

  @NonNull
  public final EditText edInformation;

  @NonNull
  public final EditText edNick;

  @NonNull
  public final EditText edOccupation;

  @NonNull
  public final EditText edStatement;

  @NonNull
  public final EditText edWages;

  @NonNull
  public final EditText edWeight;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout llOccupation;

  @NonNull
  public final RelativeLayout llWages;

  @NonNull
  public final TextView tvCompleteInfoTip;

  @NonNull
  public final View viOccupation;

  @NonNull
  public final View viWages;

  /**
   * Not assigned in this class; getVm returns whatever a subclass's setVm stored, or null before
   * that.
   */
  @Bindable
  protected UserProfileEditViewModel mVm;

  /**
   * The views arrive already looked up and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for field-change tracking.
   */
  protected ActivityUserProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appbarBack, TextView appbarTitle, TextView btnSend, EditText edBirthday,
      EditText edCity, EditText edHeight, EditText edInformation, EditText edNick,
      EditText edOccupation, EditText edStatement, EditText edWages, EditText edWeight,
      CircleImageView ivHead, RelativeLayout llOccupation, RelativeLayout llWages,
      TextView tvCompleteInfoTip, View viOccupation, View viWages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarBack = appbarBack;
    this.appbarTitle = appbarTitle;
    this.btnSend = btnSend;
    this.edBirthday = edBirthday;
    this.edCity = edCity;
    this.edHeight = edHeight;
    this.edInformation = edInformation;
    this.edNick = edNick;
    this.edOccupation = edOccupation;
    this.edStatement = edStatement;
    this.edWages = edWages;
    this.edWeight = edWeight;
    this.ivHead = ivHead;
    this.llOccupation = llOccupation;
    this.llWages = llWages;
    this.tvCompleteInfoTip = tvCompleteInfoTip;
    this.viOccupation = viOccupation;
    this.viWages = viWages;
  }

  /**
   * Declared here so callers can set the view model without knowing the concrete binding class.
   */
  public abstract void setVm(@Nullable UserProfileEditViewModel vm);

  @Nullable
  public UserProfileEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. As with LayoutInflater, attachToRoot true adds
    // the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileEditBinding>inflateInternal(inflater, R.layout.activity_user_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree that takes no layout params
    // from a parent.
    return ViewDataBinding.<ActivityUserProfileEditBinding>inflateInternal(inflater, R.layout.activity_user_profile_edit, null, false, component);
  }

  public static ActivityUserProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one; the layout id lets
    // ViewDataBinding pick the binding class that matches this layout.
    return (ActivityUserProfileEditBinding)bind(component, view, R.layout.activity_user_profile_edit);
  }
}

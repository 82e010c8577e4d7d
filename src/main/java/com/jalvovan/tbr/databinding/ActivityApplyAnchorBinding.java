/*
 * Base binding for the activity_apply_anchor layout: it holds the layout's views as final fields,
 * the bindable view model and click proxy, and static factories that inflate the layout or wrap an
 * already inflated view. The views are filled in once through the constructor. setVm and setClick
 * are left abstract for ActivityApplyAnchorBindingImpl, which stores the value and schedules a
 * rebind.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.activity.ApplyAnchorActivity;
import com.jalvovan.tbr.bridge.state.ApplyAnchorViewModel;
import com.jalvovan.tbr.views.LoadingImgView;

public abstract class ActivityApplyAnchorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdShiping;

  @NonNull
  public final EditText edJiesao;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LoadingImgView lvImage;

  @NonNull
  public final TextView tvAihao;

  @NonNull
  public final TextView tvJiesao;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvShencai;

  @NonNull
  public final TextView tvShiping;

  @NonNull
  public final TextView tvXingge;

  @NonNull
  public final TextView tvZhaobei;

  /**
   * Read when the views are rebound; replaced only through setVm.
   */
  @Bindable
  protected ApplyAnchorViewModel mVm;

  
  /**
   * Holds the handlers that the view clicks run; replaced only through setClick.
   */
  @Bindable
  protected ApplyAnchorActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the implementation watches; the view
   * arguments arrive already resolved from the inflated layout.
   */
  protected ActivityApplyAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdShiping, EditText edJiesao, ImageView ivDelete, LoadingImgView lvImage,
      TextView tvAihao, TextView tvJiesao, TextView tvNext, TextView tvShencai, TextView tvShiping,
      TextView tvXingge, TextView tvZhaobei) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdShiping = cdShiping;
    this.edJiesao = edJiesao;
    this.ivDelete = ivDelete;
    this.lvImage = lvImage;
    this.tvAihao = tvAihao;
    this.tvJiesao = tvJiesao;
    this.tvNext = tvNext;
    this.tvShencai = tvShencai;
    this.tvShiping = tvShiping;
    this.tvXingge = tvXingge;
    this.tvZhaobei = tvZhaobei;
  }

  public abstract void setVm(@Nullable ApplyAnchorViewModel vm);

  @Nullable
  public ApplyAnchorViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ApplyAnchorActivity.ClickProxy click);

  @Nullable
  public ApplyAnchorActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates with the default binding component; with attachToRoot true the new view is added to
   * root.
   */
  @NonNull
  public static ActivityApplyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component, while the others pass the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAnchorBinding>inflateInternal(inflater, R.layout.activity_apply_anchor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityApplyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAnchorBinding>inflateInternal(inflater, R.layout.activity_apply_anchor, null, false, component);
  }

  /**
   * The view must have been inflated from activity_apply_anchor.
   */
  @NonNull
  public static ActivityApplyAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyAnchorBinding)bind(component, view, R.layout.activity_apply_anchor);
  }
}

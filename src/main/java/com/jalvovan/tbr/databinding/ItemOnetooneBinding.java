/*
 * Abstract data-binding holder for the item_onetoone layout. It exposes the card, photo, container
 * and four text views as final fields. It also carries two bindable variables, a LiveBean item and
 * a One2OneAdapter.ClickProxy, whose setters a concrete subclass such as ItemOnetooneBindingImpl
 * must supply. All the static inflate and bind factories end in ViewDataBinding's internal inflate
 * or bind for R.layout.item_onetoone. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated Object-component overloads.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.adapter.One2OneAdapter;
import com.jalvovan.tbr.bean.LiveBean;

public abstract class ItemOnetooneBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdContext;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlContext;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvState;

  /**
   * Holds the item last stored by the subclass setter; getItem returns it unchanged, and it is
   * null until assigned.
   */
  @Bindable
  protected LiveBean mItem;

  @Bindable
  protected One2OneAdapter.ClickProxy mClick;

  /**
   * The subclass has already located the views. The local field count tells the base class how
   * many observable fields to track, and ItemOnetooneBindingImpl passes 0.
   */
  protected ItemOnetooneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdContext, ImageView ivPhoto, RelativeLayout rlContext, TextView tvAge,
      TextView tvName, TextView tvPosition, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdContext = cdContext;
    this.ivPhoto = ivPhoto;
    this.rlContext = rlContext;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvState = tvState;
  }

  /**
   * In ItemOnetooneBindingImpl this stores the item, marks it dirty and schedules a rebind instead
   * of updating the views at once.
   */
  public abstract void setItem(@Nullable LiveBean item);

  @Nullable
  public LiveBean getItem() {
    return mItem;
  }

  public abstract void setClick(@Nullable One2OneAdapter.ClickProxy click);

  @Nullable
  public One2OneAdapter.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ItemOnetooneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOnetooneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ItemOnetooneBinding>inflateInternal(inflater, R.layout.item_onetoone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnetooneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOnetooneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null root and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ItemOnetooneBinding>inflateInternal(inflater, R.layout.item_onetoone, null, false, component);
  }

  @NonNull
  public static ItemOnetooneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOnetooneBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_onetoone; the cast assumes the
    // view came from that layout.
    return (ItemOnetooneBinding)bind(component, view, R.layout.item_onetoone);
  }
}

/*
 * Base binding type for the contact layout, exposing its FrameLayout onef and a bindable
 * ContactViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_contact, and bind casts the binding found or built for an already inflated
 * view. A concrete subclass supplies setVm. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.bridge.state.ContactViewModel;

public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout onef;

    @Bindable
     protected ContactViewModel mVm;

    protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout onef
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onef = onef;
    }

  public ContactViewModel getVm() {
    // Returns whatever the subclass last stored, which is null until a view model is set.
    return (ContactViewModel) mVm;
  }

  public abstract void setVm(ContactViewModel vm);


    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new tree is returned unattached, so the
        // caller must add binding.getRoot() to a parent itself.
        return (ActivityContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact, null, false, component);
    }

    /**
     * Works on a view that is already inflated, for example through setContentView, instead of
     * inflating a new one.
     */
    public static ActivityContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
    }
}

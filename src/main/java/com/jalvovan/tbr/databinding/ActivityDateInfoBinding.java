/*
 * Base binding type for the profile-registration layout: seven view references, a bindable
 * RegisterUserProfileViewModel and a RegisterUserProfileActivity.ClickProxy for taps. A concrete
 * subclass fills the view fields through the protected constructor and implements setVm and
 * setClick. All inflate and bind paths resolve R.layout.activity_date_info, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.activity.RegisterUserProfileActivity;
import com.jalvovan.tbr.bridge.state.RegisterUserProfileViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityDateInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSend;
    @NonNull
    public final EditText edCity;
    @NonNull
    public final EditText edNick;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final RadioButton rbSexFemale;
    @NonNull
    public final RadioButton rbSexMale;
    @NonNull
    public final RadioGroup rgSexSelectParent;

    /**
     * Read by the subclass when it rebinds; the nickname, avatar URL and gender selection shown on
     * screen come from this model's observables.
     */
    @Bindable
     protected RegisterUserProfileViewModel mVm;
    /**
     * Read only when ivHead or btnSend is tapped, so while it is null those taps do nothing.
     */
    @Bindable
     protected RegisterUserProfileActivity.ClickProxy mClick;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register;
     * ActivityDateInfoBindingImpl passes 3.
     */
    protected ActivityDateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSend, EditText edCity, EditText edNick, CircleImageView ivHead, RadioButton rbSexFemale
        , RadioButton rbSexMale, RadioGroup rgSexSelectParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.edCity = edCity;
        this.edNick = edNick;
        this.ivHead = ivHead;
        this.rbSexFemale = rbSexFemale;
        this.rbSexMale = rbSexMale;
        this.rgSexSelectParent = rgSexSelectParent;
    }

  public RegisterUserProfileViewModel getVm() {
    return (RegisterUserProfileViewModel) mVm;
  }

  public abstract void setVm(RegisterUserProfileViewModel vm);

  public RegisterUserProfileActivity.ClickProxy getClick() {
    return (RegisterUserProfileActivity.ClickProxy) mClick;
  }

  public abstract void setClick(RegisterUserProfileActivity.ClickProxy click);


    @NonNull
    public static ActivityDateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDateInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_date_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDateInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_date_info, null, false, component);
    }

    /**
     * Binds a tree already inflated from activity_date_info, such as an activity's content view.
     */
    public static ActivityDateInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDateInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDateInfoBinding)bind(component, view, R.layout.activity_date_info);
    }
}

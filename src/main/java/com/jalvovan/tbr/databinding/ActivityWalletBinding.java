/*
 * Declares the wallet screen's binding: final references to a RecyclerView, the appbar back image,
 * title and record text, the btnLogin, tvMoney and tvWithdrawal texts, and the bindable
 * WalletViewModel held in mVm. Subclasses supply setVm. Every static inflate and bind overload
 * ends in inflateInternal or bind with R.layout.activity_wallet, and those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalvovan.tbr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.bridge.state.WalletViewModel;

/**
 * The view fields are final, set once by the constructor from views a subclass has located in the
 * layout.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView RecyclerView;
    @NonNull
    public final ImageView appbarBack;
    @NonNull
    public final TextView appbarTitle;
    @NonNull
    public final TextView appbarWalletRecord;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvWithdrawal;
    /**
     * Read through getVm and written by a subclass's setVm.
     */
    @Bindable
    protected WalletViewModel mVm;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * will register.
     */
    protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView RecyclerView
        , ImageView appbarBack
        , TextView appbarTitle
        , TextView appbarWalletRecord
        , TextView btnLogin
        , TextView tvMoney
        , TextView tvWithdrawal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RecyclerView = RecyclerView;
        this.appbarBack = appbarBack;
        this.appbarTitle = appbarTitle;
        this.appbarWalletRecord = appbarWalletRecord;
        this.btnLogin = btnLogin;
        this.tvMoney = tvMoney;
        this.tvWithdrawal = tvWithdrawal;
    }
    public abstract void setVm(@Nullable WalletViewModel vm);
    @Nullable
    public WalletViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding made for activity_wallet is an
        // ActivityWalletBinding.
        return (ActivityWalletBinding)inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches the result.
        return (ActivityWalletBinding)inflateInternal(inflater, R.layout.activity_wallet, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated; the view must come from the activity_wallet
        // layout.
        return (ActivityWalletBinding)bind(bindingComponent, view, R.layout.activity_wallet);
    }
}

/*
 * Abstract fragment base: onCreateView inflates the layout id that the subclass returns and stores
 * the root in view. context is filled in only in onActivityCreated, so showToast called before
 * then gets a null context.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BaseFrag extends Fragment {

    protected View view;
    protected Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    protected abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
    }

    /**
     * Empty hook that subclasses may override.
     */
    protected void initViewEvent(){

    }


    protected void showToast(String s){
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}

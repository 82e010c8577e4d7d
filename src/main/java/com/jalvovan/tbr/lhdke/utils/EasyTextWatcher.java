/*
 * TextWatcher with empty before and after callbacks, so subclasses need to implement only
 * onTextChanged.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class EasyTextWatcher implements TextWatcher{

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

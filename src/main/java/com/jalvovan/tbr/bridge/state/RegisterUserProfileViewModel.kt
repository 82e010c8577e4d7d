/*
 * Backs the profile form: avatar URL and nickname start null, and the checked gender id starts at
 * RadioGroup.NO_ID, meaning no button is selected.
 */
package com.jalvovan.tbr.bridge.state

import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

/**
 * 设置用户资料 ViewModel
 */
class RegisterUserProfileViewModel : ViewModel() {

    val userAvatarUrl: ObservableField<String> by lazy {
        ObservableField()
    }

    val userNick: ObservableField<String> by lazy {
        ObservableField()
    }

    val userCheckedGenderId: ObservableInt by lazy {
        ObservableInt(RadioGroup.NO_ID)
    }

}

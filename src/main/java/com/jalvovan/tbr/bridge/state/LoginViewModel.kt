/*
 * Holds login form fields and flags for two-way data binding. Captcha login starts on and the
 * agreement checkbox starts unchecked.
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.jalvovan.tbr.MyApplicationLink

class LoginViewModel : ViewModel() {
    val phone = ObservableField<String>()
    val password = ObservableField<String>()
    val captcha = ObservableField<String>()

    val thirdLoginVisible: ObservableBoolean = object : ObservableBoolean() {
        override fun get(): Boolean {
            // The CHANNEL meta-data is read again on each get(). If appContext is still null, the
            // !! throws. Third-party login is hidden only for the google channel.
            val channel = MyApplicationLink.getAppMetaData(MyApplicationLink.appContext!!, "CHANNEL")
            return channel != "google"
        }
    }


    val isCaptchaLogin: ObservableBoolean = ObservableBoolean(true)

    val isAgreeAgreement: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }

}

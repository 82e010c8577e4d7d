/*
 * Holds the bound fields of a profile edit form and submits them. Each field is a lazily created
 * observable, userLocation joins province, city and area, and userGender starts from saved
 * preferences. requestSubmitUserProfile checks the required fields in a fixed order and stops at
 * the first one that is missing, showing a toast. Otherwise it passes the values to
 * repository.submitUserProfile and publishes the result through a LiveData. The caller shows a
 * loading dialog itself and relies on the passed callback to close it.
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import com.jalvovan.tbr.bridge.sendError
import com.jalvovan.tbr.data.SpUtils

class UserProfileEditViewModel : BaseRequestViewModel() {
    val submitBtnLabel by lazy {
        ObservableField<String>()
    }

    val isProfileCompleteTipVisible by lazy {
        ObservableBoolean()
    }

    val userAvatar by lazy {
        ObservableField<String>()
    }

    val userNick by lazy {
        ObservableField<String>()
    }

    val userGender by lazy {
        // Seeded from SpUtils.INSTANCE.sex on first access, and its value decides below whether
        // profession or wages is required.
        ObservableField<String>(SpUtils.INSTANCE.sex)
    }

    val userAppearanceId by lazy {
        ObservableField<String>()
    }

    val userAppearance by lazy {
        ObservableField<String>()
    }

    val userHeight by lazy {
        ObservableField<String>()
    }

    val userWeight by lazy {
        ObservableField<String>()
    }

    val userBirthday by lazy {
        ObservableField<String>()
    }

    val userProfessionId by lazy {
        ObservableField<String>()
    }

    val userProfession by lazy {
        ObservableField<String>()
    }

    val userProvince by lazy {
        ObservableField<String>()
    }

    val userCity by lazy {
        ObservableField<String>()
    }

    val userArea by lazy {
        ObservableField<String>()
    }

    // Derived from province, city and area; refreshed whenever any of them changes
    val userLocation by lazy {
        object : ObservableField<String>(userProvince, userCity, userArea) {
            /**
             * Empty parts still add their separating spaces, so the result is blank only when all
             * three parts are null or empty: province "A" with no city or area gives "A  ", which
             * passes the region check.
             */
            override fun get(): String {
                return "${userProvince.get().orEmpty()} ${userCity.get().orEmpty()} ${userArea.get().orEmpty()}"
            }
        }
    }

    val userWagesId by lazy {
        ObservableField<String>()
    }

    val userWages by lazy {
        ObservableField<String>()
    }

    val userInformation by lazy {
        ObservableField<String>()
    }

    /**
     * Runs once the returned LiveData is observed. A failed check stops before any request and
     * emits nothing. A successful response emits bean.data, and a failed one goes to sendError
     * instead. Each of these paths calls onDismissLoadingDialog.
     */
    fun requestSubmitUserProfile(onDismissLoadingDialog: () -> Unit): LiveData<String> = liveData {
        val nickStr = userNick.get()

        if (nickStr.isNullOrBlank()) {
            ToastUtils.showShort("请填写昵称")
            onDismissLoadingDialog()
            return@liveData
        }

        val birthdayStr = userBirthday.get()

        if (birthdayStr.isNullOrBlank()) {
            ToastUtils.showShort("请填写出生日期")
            onDismissLoadingDialog()
            return@liveData
        }

        val heightVal = userHeight.get()

        // "0" counts as missing, like an empty or blank value, but "00" would pass.
        if (heightVal.isNullOrBlank() || heightVal == "0") {
            ToastUtils.showShort("请填写身高")
            onDismissLoadingDialog()
            return@liveData
        }

        val weightVal = userWeight.get()

        if (weightVal.isNullOrBlank() || weightVal == "0") {
            ToastUtils.showShort("请填写体重")
            onDismissLoadingDialog()
            return@liveData
        }

        if (userAppearance.get().isNullOrBlank()) {
            ToastUtils.showShort("请填写外貌")
            onDismissLoadingDialog()
            return@liveData
        }

        // Profession is required only when userGender is "2", and wages below only when it is "1".
        // Any other gender value skips both checks.
        if (userProfession.get().isNullOrBlank() && userGender.get() == "2") {
            ToastUtils.showShort("请填写职业")
            onDismissLoadingDialog()
            return@liveData
        }

        if (userWages.get().isNullOrBlank() && userGender.get() == "1") {
            ToastUtils.showShort("请填写年收入")
            onDismissLoadingDialog()
            return@liveData
        }

        if (userLocation.get()
                .isNullOrBlank()
        ) {
            ToastUtils.showShort("请填写地区")
            onDismissLoadingDialog()
            return@liveData
        }

        val avatarVal = userAvatar.get()!!
        // The id fields fall back to an empty string when nothing was chosen, unlike the display
        // names checked above.
        val appearanceVal = userAppearanceId.get() ?: ""
        val professionVal = userProfessionId.get() ?: ""
        val wagesVal = userWagesId.get() ?: ""
        val informationStr = userInformation.get()!!
        val provinceStr = userProvince.get()!!
        val cityStr = userCity.get()!!
        val areaStr = userArea.get()!!

        val bean = repository.submitUserProfile(
            avatarVal,
            nickStr,
            birthdayStr,
            heightVal,
            weightVal,
            appearanceVal,
            professionVal,
            wagesVal,
            informationStr,
            provinceStr,
            cityStr,
            areaStr
        )
        if (bean.isSuccess) {
            emit(bean.data)
        } else {
            this@UserProfileEditViewModel.sendError(bean)
        }
        // Runs after either emit or sendError, so the dialog closes whichever way the response
        // went.
        onDismissLoadingDialog()
    }
}

/*
 * Click handler for the bottom tip dialog that routes the user by profile state. An incomplete
 * profile sends the user to the profile editor. A complete one starts a certified-video request,
 * and its result picks the next screen.
 */
package com.jalvovan.tbr.activity

import android.content.Intent

import androidx.lifecycle.Observer

import com.jalvovan.tbr.views.ButtomTipDialogView

internal class MainActivityVipTipClick(private val activity: MainActivity) : ButtomTipDialogView.Click_event {
    override fun Click() {
        if (isUserInfoCompleted()) {
            // Each click registers another observer, bound to the activity's lifecycle.
            activity.mUserInfoRequestViewModel.requestIsUploadCertifiedVideo()
                .observe(activity, Observer {
                    // Result "-1" opens ApplyAnchor3Activity. Result "1" opens
                    // AuthenticationActivity for a result with request code 233. Any other value
                    // does nothing.
                    when (it) {
                        "-1" -> {
                            activity.startActivity(Intent(activity, ApplyAnchor3Activity::class.java))

                        }
                        "1" -> {
                                activity.startActivityForResult(
                                Intent(activity, AuthenticationActivity::class.java),
                                233
                            )
                        }

                    }

                })
        } else {
            // Incomplete profile: the editor is opened with key_entrance set to 2.
            activity.startActivity(
                Intent(activity, UserProfileEditActivity::class.java)
                    .putExtra("key_entrance", 2)
            )
        }

    }
}

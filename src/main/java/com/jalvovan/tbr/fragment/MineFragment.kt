/*
 * Runs the profile tab. It binds the layout to a UserInfoViewModel plus a ClickProxy whose methods
 * the layout calls. It fills the header from the shared cached user at start and refreshes the
 * user info and counters on every resume. A request view model performs the requests and returns
 * LiveData, and the fragment copies each result into the binding view model, the shared view model
 * and SpUtils. ClickProxy mostly opens activities, choosing some targets from stored status
 * values.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AnchorActivity
import com.jalvovan.tbr.activity.AnchorWalletActivity
import com.jalvovan.tbr.activity.ApplyAnchor3Activity
import com.jalvovan.tbr.activity.ApplyAnchorActivity
import com.jalvovan.tbr.activity.AuthenticationActivity
import com.jalvovan.tbr.activity.ContactActivity
import com.jalvovan.tbr.activity.EventActivity
import com.jalvovan.tbr.activity.MyWorldActivity
import com.jalvovan.tbr.activity.Photo_and_VideoActivity
import com.jalvovan.tbr.activity.SettingActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.UserProfileEditActivity
import com.jalvovan.tbr.activity.VipActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.activity.isUserInfoCompleted
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.UserInfoViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.ui.page.activity.MyRecommendActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.io.Serializable

/**
 * 我的: the profile header and counts from the server, and the entries to the user's screens.
 */
class MineFragment : BaseFragment() {
    /**
     * Set in initViewModel. That call must come before getDataBindingConfig or initView reads this
     * field, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mUserInfoViewModel: UserInfoViewModel
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val mUserInfoRequestViewModel by viewModels<UserInfoRequestViewModel>()

    override fun initViewModel() {
        mUserInfoViewModel = getFragmentViewModel(UserInfoViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The view model is the main binding variable, and ClickProxy is added as an extra binding
        // param under id 8.
        return DataBindingConfig(R.layout.fragment_mine, mUserInfoViewModel)
            .addBindingParam(8, ClickProxy())
    }

    override fun addObserver() {
        // Shows a short toast each time this LiveData emits. It is observed with the fragment as
        // owner, not the view.
        mUserInfoRequestViewModel.clearMediaHistoryLiveData.observe(this, Observer {
            showShortToast("照片已恢复")
        })
    }

    override fun initView() {
        // Shows the cached user before any request answers. The value is null if no current user
        // info is held.
        mUserInfoViewModel.userInfo.set(sharedViewModel.currentUserInfo.get()?.me)
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Each result is saved to SpUtils, then set on the shared view model
        // and the header.
        mUserInfoRequestViewModel.requestUserInfo().observe(viewLifecycleOwner, Observer {
            SpUtils.INSTANCE.saveUserInfo(it)
            sharedViewModel.currentUserInfo.set(it)
            mUserInfoViewModel.userInfo.set(it.me)
        })
        mUserInfoRequestViewModel.requestUserCenterIndex().observe(viewLifecycleOwner, Observer {
            mUserInfoViewModel.visitorCount.set(it.visitorCount)
            // The server's likeCount fills followCount.
            mUserInfoViewModel.followCount.set(it.likeCount)
            mUserInfoViewModel.fansCount.set(it.fansCount)
        })
    }

    /**
     * Used by every entry that needs no extras.
     */
    private fun open(cls: Class<*>) = startActivity(Intent(requireContext(), cls))

    private fun openContacts(position: String) =
        startActivity(Intent(requireContext(), ContactActivity::class.java).putExtra("position", position))

    inner class ClickProxy {
        fun avatarClick() {
            startActivity(Intent(requireContext(), UserDetailsActivity::class.java).putExtra("uid", SpUtils.INSTANCE.id))
        }

        fun yinLiBiaoClick() = open(UserProfileEditActivity::class.java)

        // visitorClick, followClick and fansClick open the same activity with position extras "0",
        // "1" and "2".
        fun visitorClick() = openContacts("0")

        fun followClick() = openContacts("1")

        fun fansClick() = openContacts("2")

        fun videoCertificationClick() {
            // An incomplete profile goes to the editor with the certification entrance, and no
            // request is made.
            if (!isUserInfoCompleted()) {
                startActivity(Intent(requireContext(), UserProfileEditActivity::class.java).putExtra("key_entrance", UserProfileEditActivity.CERTIFICATION_ENTRANCE))
                return
            }
            mUserInfoRequestViewModel.requestIsUploadCertifiedVideo().observe(viewLifecycleOwner, Observer {
                // Any answer other than "1" or "-1" opens nothing.
                when (it) {
                    "1" -> open(AuthenticationActivity::class.java)
                    "-1" -> open(ApplyAnchor3Activity::class.java)
                }
            })
        }

        fun joinVIPClick() = open(VipActivity::class.java)

        fun becomeStreamerClick() {
            // Example: status 3 opens AnchorActivity, 0 or -1 opens ApplyAnchorActivity with type
            // 0, and any other value, such as 1, opens ApplyAnchor3Activity.
            when (SpUtils.INSTANCE.anchor_status) {
                3 -> open(AnchorActivity::class.java)
                0, -1 -> startActivity(Intent(requireContext(), ApplyAnchorActivity::class.java).putExtra("type", 0))
                else -> open(ApplyAnchor3Activity::class.java)
            }
        }

        fun walletClick() =
            open(if (mUserInfoViewModel.isStreamer.get()) AnchorWalletActivity::class.java else WalletActivity::class.java)

        fun eventClick() = open(EventActivity::class.java)

        fun myWorldClick() = open(MyWorldActivity::class.java)

        fun myAlbumClick() = open(Photo_and_VideoActivity::class.java)

        fun contactCustomerServiceClick() {
            val info = ChatInfo()
            info.chatName = "客服"
            info.id = "-4000"
            // The cast selects the Serializable overload of putExtra for the ChatInfo.
            startActivity(Intent(requireContext(), ChatActivity::class.java).putExtra("chatInfo", info as Serializable))
        }

        // Starts the request and does nothing with the value it returns.
        fun restorePictureClick() = mUserInfoRequestViewModel.requestClearMediaHistory()

        fun gotoInviteClick() = open(MyRecommendActivity::class.java)

        fun settingClick() = open(SettingActivity::class.java)

        fun editUserInfoClick() = open(UserProfileEditActivity::class.java)
    }
}

/*
 * Collects a new user's nickname, gender and optional avatar, then moves on to the main screen. On
 * creation it fills in gender, avatar URL and nickname from stored preferences, and asks for a
 * random nickname when none is stored. Picking an avatar goes through the image picker (request
 * 110), the crop screen (request 1002), a token request, an upload to Qiniu storage and an image
 * censor check, which together set uploadUrl and the bound avatar. Submitting checks the form,
 * asks for confirmation in a dialog and sends the profile. The result observer then writes
 * preferences, pushes the profile to the Tencent IM SDK and opens MainActivity.
 */
package com.jalvovan.tbr.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.isShowLoadingDialog
import com.jalvovan.tbr.bridge.request.QiniuConfigViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.RegisterUserProfileViewModel
import com.jalvovan.tbr.chat.util.PhotoUtils
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.isImageViolation
import com.jalvovan.tbr.utils.showTwoButtonDialog
import com.jalvovan.tbr.views.ActivityCollector
import com.jalvovan.tbr.views.GlideLoader
import com.jalvovan.tbr.views.TipDialogVIew
import com.jalvovan.tbr.views.images.ImageCropActivity
import com.jalvovan.tbr.views.images.ImageItem
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.json.JSONObject

class RegisterUserProfileActivity : BaseActivity() {
    private val mUserInfoRequestViewModel: UserInfoRequestViewModel by viewModels()
    private val mRegisterUserProfileViewModel: RegisterUserProfileViewModel by viewModels()
    private val mQiniuConfigViewModel: QiniuConfigViewModel by viewModels()
    /**
     * Set when the upload token arrives; time is also the storage key and the last path segment of
     * uploadUrl.
     */
    var qnToken: String? = null
    var time: Long? = null
    /**
     * Only written to preferences on submit; nothing here changes it from "0".
     */
    var uploadAddress: String = "0"
    /**
     * Local path of the cropped image waiting to be uploaded.
     */
    var photos: String = ""
    /**
     * Starts as the stored head URL, is replaced after an upload and cleared when the censor check
     * flags the image; whatever it holds at submit time is what gets sent and saved.
     */
    var uploadUrl: String = ""
    /**
     * Passed to the layout as binding variable 8, so these methods serve as the layout's click
     * handlers.
     */
    inner class ClickProxy{
        fun clickUploadAvatar(){
            // Opens the picker for a single image with no camera; the result returns to
            // onActivityResult under request code 110.
            ImagePicker.getInstance()
                .setTitle("上传头像")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(1)
                .setImageLoader(GlideLoader())
                .setImagelogo(false)
                .setImageSave(false)
                .setImagePaths(null)
                .start(this@RegisterUserProfileActivity, 110)
        }
        fun clickSubmitProfile(){
            // Trimming makes a nickname of only spaces count as empty.
            val nickName = mRegisterUserProfileViewModel.userNick.get()?.trim()
            if (nickName.isNullOrEmpty()){
                showShortToast("请填写昵称")
                return
            }
            // -1 means no radio button is checked; otherwise the field holds the checked view id.
            if (mRegisterUserProfileViewModel.userCheckedGenderId.get() == -1){
                showShortToast("请选择性别")
                return
            }
            // The request is sent only from the dialog's confirm action; gender goes out as 1 for
            // the male button and 2 for any other checked id.
            showTwoButtonDialog(this@RegisterUserProfileActivity, "一旦选择性别将无法更改，若不更改请点击确认") {
                mUserInfoRequestViewModel.requestSubmitUserInfoFirst(uploadUrl, nickName,
                    if (mRegisterUserProfileViewModel.userCheckedGenderId.get() == R.id.rb_sex_male) 1 else 2)
            }
        }
    }
    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()
        // Only "1" and "2" preselect a button; any other stored value leaves the gender field as
        // it is.
        val sex = spUtils.sex
        when (sex) {
            "1" -> {
                mRegisterUserProfileViewModel.userCheckedGenderId.set(R.id.rb_sex_male)
            }
            "2" -> {
                mRegisterUserProfileViewModel.userCheckedGenderId.set(R.id.rb_sex_female)
            }
        }
    }

    private fun initData() {
        // The stored head URL becomes uploadUrl even when blank, so a submit without a new upload
        // sends it again.
        uploadUrl = spUtils.head
        if (uploadUrl.isNotBlank()){
            mRegisterUserProfileViewModel.userAvatarUrl.set(uploadUrl)
        }
        val nickName = spUtils.nikeName
        // A blank stored nickname starts a random-nick request, and addObserver applies its result
        // to the form.
        if (nickName.isBlank()){
            mUserInfoRequestViewModel.requestGetRandomNick()
        }else{
            mRegisterUserProfileViewModel.userNick.set(nickName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // First step: a single picked path is passed on to the crop screen; zero or several
        // selections are ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val select = data?.getStringArrayListExtra("selectItems")
            if (select != null && select.size == 1) {
                val intent = Intent(this, ImageCropActivity::class.java)
                    .putExtra(
                        "images",
                        select[0]
                    )
                startActivityForResult(intent, 1002)
            }
        }

        // Second step: any data returned for 1002 is taken as the crop result, and the first
        // item's path becomes the upload source.
        if (data != null && requestCode == 1002) {
            val items =
                data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
            val image_path: String = items[0].path
            val image_url = Uri.parse(image_path)
            Log.e("image", image_path)
            Log.e("image_url", image_url.toString())
            showLoadingDialog("上传中...")
            this.photos = image_path
            // The token is requested anew for each crop; on success the compressed image is
            // uploaded with the current time in milliseconds as its key.
            mQiniuConfigViewModel.requestGetQiniuToken().observe(this, Observer {
                if (it.isSuccess) {
                    time = System.currentTimeMillis()
                    qnToken = it.data
                    if (photos.isNotEmpty()) {
                        uploadToQiniu(qnToken!!, time.toString(), PhotoUtils.compressImage(photos))
                    }
                }else{
                    dismissLoadingDialog()
                    TipDialogVIew(this).showDialog(1, "上传失败")
                }
            })
        }
    }

    /**
     * With putThreshhold at 1024 * 1024 bytes and chunkSize at 512 KB, a 3 MB file goes up in six
     * 512 KB chunks, while a file of 1 MB or less goes up in one request; timeouts are in seconds.
     */
    private fun uploadToQiniu(token: String, time: String, name: String) {
        //创建上传对象
        val config = Configuration.Builder()
            .chunkSize(512 * 1024)
            .putThreshhold(1024 * 1024)
            .connectTimeout(10)
            .useHttps(true)
            .responseTimeout(60)
            .zone(FixedZone.zone2).build()
        val uploadManager = UploadManager(config)
        uploadManager.put(
            name,
            time,
            token,
            object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                    // A successful upload is handled only when a key comes back; on failure the
                    // dialog is dismissed and the toast shown only when key is non-null.
                    if (info!!.isOK) {
                        if (key != null) {
                            Log.e("qiniu", "Upload SUSSEN")
                            uploadUrl = "http://cdn.app.example/${this@RegisterUserProfileActivity.time}"
                            // The avatar is shown only after the censor check passes; a flagged
                            // image clears uploadUrl, so a later submit sends an empty avatar.
                            mQiniuConfigViewModel.requestCensorImage(uploadUrl, key).observe(this@RegisterUserProfileActivity, Observer {
                                if (isImageViolation(it)){
                                    showShortToast(R.string.tip_resource_violation)
                                    uploadUrl = ""
                                    return@Observer
                                }
                                TipDialogVIew(this@RegisterUserProfileActivity).showDialog(0, "上传成功")
                                mRegisterUserProfileViewModel.userAvatarUrl.set(uploadUrl)
                            })
                            dismissLoadingDialog()
                        }
                    } else {
                        Log.e("qiniu", "Upload Fail")
                        if (key != null) {
                            dismissLoadingDialog()
                            showShortToast("上传失败，请重新上传！")
                        }
                    }
                    // Logs every completion, whether it succeeded or failed.
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                }
            }, null
        )
    }

    override fun addObserver() {
        // Runs after a successful first submit: it saves head, gender as "1" or "2", nickname and
        // address, then mirrors the profile to the IM SDK.
        mUserInfoRequestViewModel.submitUserInfoFirstResult.observe(this) {
            ToastUtils.showShort("保存成功")
            spUtils.head = uploadUrl
            spUtils.sex = (
                if (mRegisterUserProfileViewModel.userCheckedGenderId.get() == R.id.rb_sex_male) "1" else "2"
            )
            spUtils.nikeName = mRegisterUserProfileViewModel.userNick.get()!!
            spUtils.address = uploadAddress
            val v2tim = V2TIMManager.getInstance()
            val userInfo = V2TIMUserFullInfo()
            userInfo.nickname = mRegisterUserProfileViewModel.userNick.get()
            userInfo.faceUrl = uploadUrl
            // Reads back the preference just written, so the value is 1 or 2.
            userInfo.gender = spUtils.sex.toInt()
            // The IM update result is only logged; navigation goes ahead without waiting for it.
            v2tim.setSelfInfo(userInfo, object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.d("修改用户资料成功")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.d("修改用户资料失败，错误码=" + code + "，错误信息=" + desc)
                }
            })
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        // Mirrors the request view model's loading state onto the activity's dialog.
        mUserInfoRequestViewModel.isShowLoadingDialog().observe(this){
            if (it.shouldShow){
                showLoadingDialog(it.tips)
            }else{
                dismissLoadingDialog()
            }
        }
        mUserInfoRequestViewModel.getRandomNickResult.observe(this){
            // Fills the nickname field from the random-nick request started in initData.
            mRegisterUserProfileViewModel.userNick.set(it.name)
        }
    }

    override fun isNeedStatusBar(): Boolean {
        return false
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_date_info, mRegisterUserProfileViewModel)
            .addBindingParam(8, ClickProxy())
    }

    /**
     * 截获后退键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes every activity in ActivityCollector instead of returning to the previous
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //完全退出
            ActivityCollector.finishAll()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

}

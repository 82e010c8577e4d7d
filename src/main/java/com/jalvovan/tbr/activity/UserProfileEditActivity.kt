/*
 * Lets the user edit their profile and save it, with a different label and follow-up step
 * depending on how the screen was opened. onCreate reads the starting point from the Intent and
 * copies the stored profile values into fields and into UserProfileEditViewModel. Those fields
 * also serve as the baseline for detecting edits. Picker dialogs and the avatar flow (pick, crop,
 * upload, content check) change the view model. Saving submits through the view model, writes the
 * result back to spUtils and the IM profile, and then routes by the starting point. Back
 * navigation goes through the same change check, so unsaved edits trigger a prompt.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog
import com.mibeto.huichao.addresspickerlibrary.address.City
import com.mibeto.huichao.addresspickerlibrary.address.County
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.Result
import com.jalvovan.tbr.bridge.request.QiniuConfigViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.UserProfileEditViewModel
import com.jalvovan.tbr.bridge.state.VipViewModel
import com.jalvovan.tbr.chat.util.PhotoUtils
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.DataTreatUtiis
import com.jalvovan.tbr.utils.isImageViolation
import com.jalvovan.tbr.utils.showTwoButtonDialog
import com.jalvovan.tbr.views.GlideLoader
import com.jalvovan.tbr.views.TipDialogVIew
import com.jalvovan.tbr.views.images.ImageCropActivity
import com.jalvovan.tbr.views.images.ImageItem
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject

class UserProfileEditActivity : BaseActivity(){

    /**
     * Read from the Intent in initView and consulted in initData and after a successful save; any
     * value other than the two special ones behaves as DEFAULT_ENTRANCE.
     */
    private var entrance = DEFAULT_ENTRANCE
    /**
     * Upload timestamp in milliseconds, set when the upload token arrives and read again in the
     * upload completion handler to build the avatar URL, so both callbacks share this value.
     */
    var time: Long? = null
    private val mQiniuConfigViewModel by viewModels<QiniuConfigViewModel>()
    private val mVipViewModel by viewModels<VipViewModel>()
    private val mUserInfoRequestViewModel by viewModels<UserInfoRequestViewModel>()

    private val mUserProfileEditViewModel by viewModels<UserProfileEditViewModel>()

    /**
     * Option lists for the four single-choice fields, filled in initData and handed to the picker
     * dialog; Province is reused here as a generic option type with an id and a name.
     */
    private var prves_statement: ArrayList<Province> = ArrayList()
    private var prves_wages: ArrayList<Province> = ArrayList()
    private var prves_occupation: ArrayList<Province> = ArrayList()
    private var prves_birthday: ArrayList<Province> = ArrayList()

    /**
     * Stays empty until an uploaded avatar passes the content check; a non-empty value counts as
     * an edit and makes saveUserInfo update the stored and IM avatar.
     */
    private var userAvatarUploadUrl: String = ""
    /**
     * Location chosen in the address picker, starting from spUtils; unlike the other fields these
     * are overwritten on each pick and written back to spUtils on save.
     */
    private var province: String = ""
    private var city: String = ""
    private var area: String = ""
    /**
     * Snapshot of stored values taken in initID; isModifyUserInfo compares the view model against
     * these, so they must not be changed while editing.
     */
    private var birthdays: String = ""
    private var heights = ""
    private var weights = ""
    private var mUserNick = ""
    private var mStatement = ""
    private var mOccupation = ""
    private var mWages = ""
    private var mInformation = ""

    /**
     * Entrance codes passed under KEY_ENTRANCE; they decide the submit label, the tip visibility
     * and what happens after a successful save.
     */
    companion object {
        // Intent extra key
        const val KEY_ENTRANCE = "key_entrance"
        // 入口参数
        const val DEFAULT_ENTRANCE = 0
        const val RECEIVE_VIP_ENTRANCE = 1
        const val CERTIFICATION_ENTRANCE = 2
    }

    /**
     * initView must run before initData because it sets entrance, which initData reads to choose
     * the submit label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initID()
        initData()
    }

    fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .init()
        // The back arrow uses the back-mode listener, so it goes straight to the prompt-or-finish
        // logic in checkAndSaveUserInfo.
        val backBtn: ImageView = findViewById(com.dravetia.dajiang.R.id.cz)
        backBtn.setOnClickListener(ClickSaveOrBackListener(true))
        entrance = intent.getIntExtra(KEY_ENTRANCE, DEFAULT_ENTRANCE)
    }
    /**
     * Copies each stored profile value into its baseline field and then into the bound view model;
     * the avatar goes only to the view model, since edits to it are tracked through
     * userAvatarUploadUrl instead.
     */
    fun initID() {
        province =spUtils.province
        city = spUtils.city
        area = spUtils.area
        birthdays = spUtils.birthday
        heights = spUtils.height
        weights = spUtils.weight
        mUserNick = spUtils.nikeName
        mStatement = spUtils.statement
        mOccupation = spUtils.occupation
        mWages = spUtils.wages
        mInformation = spUtils.information

        mUserProfileEditViewModel.userProvince.set(province)
        mUserProfileEditViewModel.userCity.set(city)
        mUserProfileEditViewModel.userArea.set(area)
        mUserProfileEditViewModel.userBirthday.set(birthdays)
        mUserProfileEditViewModel.userHeight.set(heights)
        mUserProfileEditViewModel.userWeight.set(weights)
        mUserProfileEditViewModel.userNick.set(mUserNick)
        mUserProfileEditViewModel.userAppearance.set(mStatement)
        mUserProfileEditViewModel.userProfession.set(mOccupation)
        mUserProfileEditViewModel.userWages.set(mWages)
        mUserProfileEditViewModel.userInformation.set(mInformation)

        mUserProfileEditViewModel.userAvatar.set(spUtils.head)


    }

    fun initData() {
        // Only RECEIVE_VIP_ENTRANCE shows the profile-complete tip; each case sets its own submit
        // button label.
        when (entrance) {
            RECEIVE_VIP_ENTRANCE -> {
                mUserProfileEditViewModel.isProfileCompleteTipVisible.set(true)
                mUserProfileEditViewModel.submitBtnLabel.set("去领取")
            }
            CERTIFICATION_ENTRANCE -> {
                mUserProfileEditViewModel.isProfileCompleteTipVisible.set(false)
                mUserProfileEditViewModel.submitBtnLabel.set("去认证")
            }
            else -> {
                mUserProfileEditViewModel.isProfileCompleteTipVisible.set(false)
                mUserProfileEditViewModel.submitBtnLabel.set("保存")
            }
        }
        // Loaded each time the screen is created and captured by the click handlers below, so the
        // pickers always get the lists built here.
        prves_statement = DataTreatUtiis.initStatement(this@UserProfileEditActivity)
        prves_wages = DataTreatUtiis.initWages(this@UserProfileEditActivity)
        prves_occupation = DataTreatUtiis.initOccupation(this@UserProfileEditActivity)
        prves_birthday = DataTreatUtiis.initBirthday()

        val iv_head = findViewById<CircleImageView>(R.id.iv_head)
        iv_head.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Single-image picker without camera or video; the result comes back in
                // onActivityResult under request code 110.
                ImagePicker.getInstance()
                    .setTitle("上传头像")//设置标题
                    .showCamera(false)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setMaxCount(1)//设置最大选择图片数目
                    .setImageLoader(GlideLoader())//设置自定义图片加载器
                    .setImagelogo(false)
                    .setImageSave(false)
                    .setImagePaths(null).start(this@UserProfileEditActivity, 110)
            }
        })

        val statement = findViewById<EditText>(R.id.ed_statement)

        statement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The type number passed to showAddressDialog chooses which view model fields the
                // pick updates: 1 appearance, 2 wages, 3 profession, 4 birthday.
                showAddressDialog(prves_statement, 1)
            }
        })

        val wages = findViewById<EditText>(R.id.ed_wages)

        wages.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showAddressDialog(prves_wages, 2)
            }
        })
        val ed_occupation = findViewById<EditText>(R.id.ed_occupation)

        ed_occupation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showAddressDialog(prves_occupation, 3)
            }
        })

        val ed_city = findViewById<EditText>(R.id.ed_city)
        ed_city.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The no-argument overload opens the three-level location picker rather than an
                // option list.
                showAddressDialog()
            }
        })

        val ed_birthday = findViewById<EditText>(R.id.ed_birthday)

        ed_birthday.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showAddressDialog(prves_birthday, 4)
            }
        })

        val btn_send = findViewById<TextView>(R.id.btn_send)
        btn_send.setOnClickListener(ClickSaveOrBackListener())
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_user_profile_edit,
            mUserProfileEditViewModel
        )
    }
    /**
     * The change check runs here and again inside checkAndSaveUserInfo; unchanged data falls
     * through to the default back behaviour.
     */
    override fun onBackPressed() {
        if (isModifyUserInfo()) {
            checkAndSaveUserInfo(true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reports whether anything differs from the snapshot taken in initID or a new avatar has been
     * accepted. Location is compared as spUtils province, city and area joined by single spaces
     * against userLocation, so a missing area still leaves a trailing space, as in "P C ".
     */
    private fun isModifyUserInfo(): Boolean {
        val nickName = mUserProfileEditViewModel.userNick.get()
        val userBirthday = mUserProfileEditViewModel.userBirthday.get()
        val userStatement = mUserProfileEditViewModel.userAppearance.get()
        val userOccupation = mUserProfileEditViewModel.userProfession.get()
        val userWages = mUserProfileEditViewModel.userWages.get()
        val userLocation = mUserProfileEditViewModel.userLocation.get()
        val userInformation = mUserProfileEditViewModel.userInformation.get()
        val userHeight = mUserProfileEditViewModel.userHeight.get()
        val userWeight = mUserProfileEditViewModel.userWeight.get()
        return (
                userAvatarUploadUrl.isNotBlank()
                        || mUserNick != nickName
                        || birthdays != userBirthday
                        || mStatement != userStatement
                        || mOccupation != userOccupation
                        || mWages != userWages
                        || "${spUtils.province} ${spUtils.city} ${spUtils.area}" != userLocation
                        || mInformation != userInformation
                        || heights != userHeight
                        || weights != userWeight
                )
    }

    /**
     * Back mode with changes shows a two-button dialog whose callbacks either finish without
     * saving or save; back mode without changes finishes. Save mode always submits.
     */
    private fun checkAndSaveUserInfo(isClickBack: Boolean) {
        if (isClickBack) { //  点击返回键触发
            if (isModifyUserInfo()) {
                showTwoButtonDialog(this, "当前内容已发生变化，是否保存", { finish() }, { saveUserInfo() })
            } else {
                finish()
            }
        } else {  // 点击保存按钮触发
            saveUserInfo()
        }
    }
    private fun saveUserInfo() {
        showLoadingDialog("保存信息中")
        // The lambda passed to the request closes the loading dialog; the observer below runs only
        // when the view model emits a result.
        mUserProfileEditViewModel.requestSubmitUserProfile { dismissLoadingDialog() }
            .observe(this, Observer {
                val tipDialogVIew = TipDialogVIew(this)
                tipDialogVIew.showDialog(0, "成功")
                //更新SP
                if (userAvatarUploadUrl.isNotEmpty())
                    spUtils.head = userAvatarUploadUrl
                spUtils.birthday = mUserProfileEditViewModel.userBirthday.get() as String
                spUtils.height= mUserProfileEditViewModel.userHeight.get() as String
                spUtils.weight = mUserProfileEditViewModel.userWeight.get() as String
                spUtils.nikeName = mUserProfileEditViewModel.userNick.get() as String
                spUtils.statement = mUserProfileEditViewModel.userAppearance.get()as String
                // Only one of occupation and wages is written, chosen by the stored sex value: "2"
                // keeps occupation, any other value keeps wages.
                if (spUtils.sex == "2"){
                    spUtils.occupation = mUserProfileEditViewModel.userProfession.get() as String
                }else{
                    spUtils.wages = mUserProfileEditViewModel.userWages.get() as String
                }
                spUtils.information=mUserProfileEditViewModel.userInformation.get() as String
                // Location comes from the activity fields set by the address picker, not from the
                // view model.
                spUtils.province = province
                spUtils.city = city
                spUtils.area = area

                // Pushes nickname, avatar and gender to the IM profile with no callback, so a
                // failure there is not reported on this screen.
                V2TIMManager.getInstance().setSelfInfo(
                    V2TIMUserFullInfo().apply {
                        nickname = mUserProfileEditViewModel.userNick.get()
                        // 未上传新头像时保留原头像
                        if (userAvatarUploadUrl.isNotEmpty())
                            faceUrl = userAvatarUploadUrl
                        gender = mUserProfileEditViewModel.userGender.get()!!.toInt()
                    },
                    null
                )
                // Follow-up routing runs only when the success tip is clicked: the VIP entrance
                // requests the one-day VIP and then finishes, and the certification entrance
                // checks upload status first.
                tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                    override fun Click(where: String?) {
                        when (entrance) {
                            RECEIVE_VIP_ENTRANCE -> {
                                mVipViewModel.requestOpenOneDayVip(this@UserProfileEditActivity)
                                    .observe(this@UserProfileEditActivity, Observer {
                                        finish()
                                    })
                            }
                            CERTIFICATION_ENTRANCE -> {
                                mUserInfoRequestViewModel.requestIsUploadCertifiedVideo()
                                    .observe(this@UserProfileEditActivity, Observer {
                                        // "-1" opens ApplyAnchor3Activity and "1" opens
                                        // AuthenticationActivity under request code 233; any other
                                        // value only finishes. The screen finishes in every case.
                                        when (it) {
                                            "-1" -> startActivity(Intent(this@UserProfileEditActivity, ApplyAnchor3Activity::class.java))
                                            "1" -> startActivityForResult(Intent(this@UserProfileEditActivity, AuthenticationActivity::class.java), 233)
                                        }
                                        finish()
                                    })
                            }
                            else -> finish()
                        }
                    }
                })

            })
    }


    /**
     * 选项选择弹窗
     */
    private fun showAddressDialog(province:List<Province>,type:Int) {
        // Picker depth: type 4 (birthday) uses three levels and type 5 uses two; all other types
        // use a single column.
        var level = 1
        when (type) {
            4 -> level = 3
            5 -> level = 2
            else -> level = 1
        }
        val cityPicker = CityPickerDialog(this, level,
            province, null, null, null,
            object : CityPickerDialog.onCityPickedListener {
                override fun onPicked(province: Province?, city: City?, county: County?) {
                    if (type == 1){
                        mUserProfileEditViewModel.userAppearanceId.set(province!!.areaId)
                        mUserProfileEditViewModel.userAppearance.set(province.areaName)

                    }else if (type == 2){
                        mUserProfileEditViewModel.userWagesId.set(province!!.areaId)
                        mUserProfileEditViewModel.userWages.set(province.areaName)

                    }else if (type == 3){
                        mUserProfileEditViewModel.userProfessionId.set(province!!.areaId)
                        mUserProfileEditViewModel.userProfession.set(province.areaName)

                    }else if (type == 4){

                        // Birthday is stored as the three selected ids joined by hyphens, so ids
                        // "1990", "5" and "3" become "1990-5-3"; no separate id field is set for
                        // it.
                        mUserProfileEditViewModel.userBirthday.set(province!!.areaId+"-"+city!!.areaId+"-"+county!!.areaId)

                    }


                }
            })
        cityPicker.show()
    }
    private fun showAddressDialog() {
        // Three-level picker over the application-wide province list, with no preselected values.
        val cityPicker = CityPickerDialog(
            this, 3,
            MyApplicationLink.provinces, null, null, null,
            object : CityPickerDialog.onCityPickedListener {
                override fun onPicked(
                    province: Province?, city: City?, county: County?
                ) {
                    val areaInfo = StringBuilder()
                    if (province != null) {
                        areaInfo.append(province.getAreaName())
                        areaInfo.append(" ")
                    }
                    if (city != null) {
                        areaInfo.append(city.getAreaName())
                        areaInfo.append(" ")
                    }
                    if (county != null) {
                        areaInfo.append(county.getAreaName())
                    }

                    // Province and city are replaced only when the pick returns them with an id,
                    // so an empty level keeps the earlier choice.
                    if (province?.getAreaId() != null) {
                        this@UserProfileEditActivity.province = province.getAreaName()
                        mUserProfileEditViewModel.userProvince.set(province.getAreaName())
                    }
                    if (city?.getAreaId() != null) {
                        this@UserProfileEditActivity.city = city.getAreaName()
                        mUserProfileEditViewModel.userCity.set(city.getAreaName())
                    }
                    // Area, by contrast, is reset to "" when no county with an id is picked, so a
                    // province and city pick without a county clears the old area.
                    this@UserProfileEditActivity.area = county?.getAreaId()?.let {
                        county.getAreaName()
                    } ?: ""

                    mUserProfileEditViewModel.userArea.set(area)


                }
            })
        cityPicker.show()
    }
    /**
     * Path of the most recent cropped image, read when the upload token arrives.
     */
    var photos = ""
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result (110): exactly one path starts the crop screen under 1002, and any other
        // count is ignored.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            val pathList: ArrayList<String> =
                data!!.getStringArrayListExtra("selectItems") as ArrayList<String>
            if (pathList.size == 1) {
                //跳转图片裁切
                val intent =
                    Intent(this, ImageCropActivity::class.java).putExtra(
                        "images",
                        pathList[0]
                    )
                startActivityForResult(intent, 1002)
            }
        }
        // Cancelled results carry no data; returning here keeps the 1002 branch from reading a
        // missing extra.
        if (data == null) {
            return
        }
        if (requestCode == 1002) {
            val images = data.getSerializableExtra(
                "extra_result_items"
            ) as ArrayList<*>
            // Only the first cropped item is used as the avatar source.
            val imageItem = images[0] as ImageItem
            val path: String = imageItem.path
            val uri = Uri.parse(path)
            Log.e("image", path)
            Log.e("image_url", uri.toString())
            // This loading dialog stays open until the upload completes, the token request fails
            // or the upload fails with a key.
            showLoadingDialog("上传中")
            photos = path
            //获取七牛云token
            mQiniuConfigViewModel.requestGetQiniuToken().observe(this, Observer { response ->
                if (response.isSuccess){
                    // The timestamp serves both as the upload key and later as the suffix of the
                    // avatar URL, so both come from the same value.
                    time = System.currentTimeMillis()
                    if (photos.isNotEmpty()){
                        qiniu(response.data!!, time.toString(), PhotoUtils.compressImage(photos))
                    }

                }else{
                    dismissLoadingDialog()
                    TipDialogVIew(this).showDialog(1, "上传失败")
                }
            })

        }
    }
    /**
     * Uploads the compressed file to storage under the given key and token, then sends the
     * resulting URL to the image content check before accepting it as the avatar.
     */
    private fun qiniu(token: String, key: String, filePath: String) {
        // Sizes in bytes: 512 KiB chunks, used for files over 1 MiB. A 3 MiB image therefore goes
        // up in six chunks, and a 600 KiB image in one request.
        val configuration: Configuration =
            Configuration.Builder() // 分片上传时，每片的大小
                .chunkSize(512 * 1024) // 启用分片上传阀值
                .putThreshhold(1024 * 1024) // 连接超时
                .connectTimeout(10) // 是否使用https上传域名
                .useHttps(true) // 响应超时
                .responseTimeout(60) // 选择七牛服务器区域
                .zone(FixedZone.zone2)
                .build()
        // 构造带有配置的UploadManager实例
        val uploadManager = UploadManager(configuration)
        // The completion handler is the only place the upload outcome is seen; the null final
        // argument means default upload options.
        uploadManager.put(filePath, key, token,
            object : UpCompletionHandler {
                override fun complete(
                    key: String?, info: ResponseInfo, response: JSONObject?
                ) {
                    if (info.isOK()) {
                        if (key != null) {
                            Log.e("qiniu", "Upload SUSSEN")
                            dismissLoadingDialog()
                            // The URL ends with the same time value that was used as the key, so
                            // it points at the object just uploaded.
                            val avatarUrl = "http://cdn.app.example/" + time

                            mQiniuConfigViewModel.requestCensorImage(
                                avatarUrl,
                                key
                            ).observe(this@UserProfileEditActivity,
                                Observer { result: Result ->run {
                                    // A flagged image shows a toast and leaves userAvatarUploadUrl
                                    // unchanged, so the avatar and the change state stay as they
                                    // were.
                                    if (isImageViolation(result)){
                                        showShortToast(R.string.tip_resource_violation)
                                    }else{
                                        val tipDialogVIew = TipDialogVIew(this@UserProfileEditActivity)
                                        tipDialogVIew.showDialog(0, "上传成功")
                                        // Setting this marks the profile as modified, so leaving
                                        // now prompts to save and saving pushes the new avatar.
                                        userAvatarUploadUrl = avatarUrl
                                        mUserProfileEditViewModel.userAvatar.set(userAvatarUploadUrl)
                                    }
                                }

                                })
                        }
                    } else {
                        Log.e("qiniu", "Upload Fail")
                        if (key != null) {
                            dismissLoadingDialog()
                            val tipDialogVIew =TipDialogVIew(this@UserProfileEditActivity)
                            tipDialogVIew.showDialog(1, "上传失败\n请重新上传")

                        }
                    }
                    // Logs key, response info and body for every outcome, success or failure.
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response)
                }
            }, null)
    }

    /**
     * Shared by the back arrow (true) and the submit button (default false), so both enter
     * checkAndSaveUserInfo with the matching mode.
     */
    inner class ClickSaveOrBackListener(private val isClickBack: Boolean = false) : View.OnClickListener {
        override fun onClick(v: View) {
            checkAndSaveUserInfo(isClickBack)
        }
    }
}

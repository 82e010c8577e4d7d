/*
 * Lets a user apply as an anchor, or edit an existing anchor profile when started with type 1 and
 * a Parcelable "bean" extra. Picker options for figure, cup and disposition are fetched in
 * initData and sorted into three lists by config type. The chosen values are stored as Province
 * id/name pairs in ApplyAnchorViewModel, which the layout is bound to. A show video is picked
 * through ImagePicker, checked for duration, compressed if large, then uploaded with a freshly
 * requested Qiniu token. Only a successful upload writes the video URL into the view model, and
 * clickSubmit validates all fields before either saving edits or registering.
 */
package com.jalvovan.tbr.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.cardview.widget.CardView

import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog
import com.mibeto.huichao.addresspickerlibrary.address.City
import com.mibeto.huichao.addresspickerlibrary.address.County
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.GlideApp
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.AnchorBean
import com.jalvovan.tbr.bridge.request.QiniuConfigViewModel
import com.jalvovan.tbr.bridge.state.ApplyAnchorViewModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.getVideoSize
import com.jalvovan.tbr.utils.showTwoButtonDialog
import com.jalvovan.tbr.views.AIhaoDialogFr
import com.jalvovan.tbr.views.GlideLoader
import com.jalvovan.tbr.views.LoadingImgView
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.vincent.videocompressor.VideoCompress

import java.io.File

import org.json.JSONObject

class ApplyAnchorActivity : BaseActivity() {
    /**
     * Read from the "type" extra. -1 means the extra is absent and closes the screen, 1 is edit
     * mode, and any other value is treated as a new application.
     */
    var type = -1
    /**
     * Local file chosen for the show video, which compressVideo reads. It is not the uploaded URL.
     */
    var paths = ""
    /**
     * Original profile in edit mode. It is used to prefill the form and to detect a submission
     * with no changes.
     */
    private var anchorInfo: AnchorBean? = null
    /**
     * Option lists for the figure, cup and disposition pickers, filled by initData from config
     * types 1, 2 and 3. Province is reused here only as an id/name pair.
     */
    private var shencaiList = ArrayList<Province>()
    private var xiongweiList = ArrayList<Province>()
    private var xinggeList = ArrayList<Province>()
    private val mApplyAnchorViewModel: ApplyAnchorViewModel by viewModels()
    private val mQiniuConfigViewModel: QiniuConfigViewModel by viewModels()
    /**
     * Binds the layout to the view model and passes a ClickProxy, so the layout's click handlers
     * reach the methods below.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_apply_anchor, mApplyAnchorViewModel).addBindingParam(
            8, ClickProxy()
        )

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // keyCode 4 is the Android back key. In apply mode it asks for confirmation before
        // leaving. The event is consumed in both modes, so the default back handling never runs.
        return if (keyCode == 4) {
            if (type == 1)
                finish()
            else
                showTwoButtonDialog(
                    this@ApplyAnchorActivity, "是否退出申请"
                ) { finish() }
            true
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: initView sets type, which initID reads.
        initView()
        initID()
        initData()
    }

    fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        type = intent.getIntExtra("type", -1)
        if (type == -1) {
            finish()
            return
        }
        if (type == 1) {
            findViewById<TextView>(R.id.appbar_title).text = "修改资料"
        } else {
            findViewById<TextView>(R.id.appbar_title).text = "成为主播"
        }
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener {
            // The toolbar back button mirrors onKeyDown: edit mode leaves at once, while apply
            // mode asks first.
            if (type == 1)
                finish()
            else showTwoButtonDialog(
                this@ApplyAnchorActivity, "是否退出申请"
            ) { finish() }
        }
    }

    /**
     * In edit mode, copies the passed profile into the view model. Each option is rebuilt as a
     * Province from its stored id and display string so the pickers can preselect it. The existing
     * video is shown as already uploaded, with its delete button visible and the loading view set
     * to finished. The introduction input is shown directly and the submit button is relabelled.
     */
    fun initID() {
        if (type == 1) {
            anchorInfo = intent.getParcelableExtra("bean")
            mApplyAnchorViewModel.anchorInfo.set(anchorInfo)
            mApplyAnchorViewModel.anchorFigure.set(
                Province(
                    anchorInfo?.figure, anchorInfo?.figure_str
                )
            )
            mApplyAnchorViewModel.anchorCup.set(Province(anchorInfo?.bust, anchorInfo?.bust_str))
            mApplyAnchorViewModel.anchorDisposition.set(
                Province(
                    anchorInfo?.mettle, anchorInfo?.mettle_str
                )
            )
            mApplyAnchorViewModel.anchorHobby.set(anchorInfo?.hobby)
            mApplyAnchorViewModel.anchorSelfIntroduction.set(anchorInfo?.introduct)
            mApplyAnchorViewModel.anchorShowVideoPath.set(anchorInfo?.show_video)
            findViewById<EditText>(R.id.ed_jiesao).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_jiesao).visibility = View.GONE
            findViewById<TextView>(R.id.tv_shiping).visibility = View.GONE
            findViewById<CardView>(com.dravetia.dajiang.R.id.gm).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            findViewById<LoadingImgView>(R.id.lv_image).finish()
            findViewById<TextView>(R.id.tv_next).text = "确认修改"
        }
        BaseTools.setEditTextInhibitInputSpeChat(findViewById(R.id.ed_jiesao))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code that chooseShowVideo passes to ImagePicker. A missing selection
        // list shows the same duration hint as a rejected video.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            val selectItems = data!!.getStringArrayListExtra("selectItems") ?: run {
                ToastUtils.showShort("请上传8-30秒的个人展示视频")
                return
            }
            // Accepts only videos whose duration divided by 1000 is between 8 and 30 inclusive.
            // For example, 12000 gives 12 and passes, while 31000 gives 31 and is rejected.
            if (BaseTools.getVideoDuration(selectItems[0]) / 1000 >= 8 && BaseTools.getVideoDuration(
                    selectItems[0]
                ) / 1000 <= 30
            ) {
                findViewById<TextView>(R.id.tv_shiping).visibility = View.GONE
                findViewById<CardView>(com.dravetia.dajiang.R.id.gm).visibility = View.VISIBLE
                // paths is set before the token request because compressVideo reads it later.
                paths = selectItems[0]

                GlideApp.with(this).load(Uri.fromFile(File(paths)))
                    .into(findViewById<LoadingImgView>(R.id.lv_image))
                // Resets the progress indicator to zero before the new upload starts.
                findViewById<LoadingImgView>(R.id.lv_image).setPer(0f)
                // A new token is requested for every chosen video, and the upload starts only
                // after the token arrives. A failed token request stops here with a toast.
                mQiniuConfigViewModel.requestGetQiniuToken().observe(this) {
                    if (!it.isSuccess) {
                        showShortToast("上传视频失败，请稍后再试")
                        return@observe
                    }
                    // The same millisecond timestamp names the compressed output file in the
                    // external cache dir and is also used as the upload key. This way the local
                    // copy and the stored object share one name.
                    val currentTimeMillis = System.currentTimeMillis()
                    val outputPath =
                        externalCacheDir.toString() + "/" + currentTimeMillis + ".mp4"
                    // Files larger than 30000000 by getVideoSize are compressed first, and the
                    // compressed copy is uploaded. Smaller files are uploaded as picked. A null
                    // token is passed on as an empty string.
                    if (getVideoSize(paths) > 30000000) {
                        compressVideo(outputPath, currentTimeMillis, it.data ?: "")
                    } else {
                        qiniu(it.data ?: "", currentTimeMillis.toString(), paths)
                    }
                }
            } else {
                ToastUtils.showShort("请上传8-30秒的个人展示视频")
            }
        }
    }

    /**
     * Compresses paths into outputPath and uploads the result only on success. On failure, the
     * view shows its error state and the delete button, so the user can remove the video and pick
     * again.
     */
    private fun compressVideo(outputPath: String, currentTime: Long, token: String) {
        VideoCompress.compressVideoMedium(paths, outputPath
        ,
            object : VideoCompress.CompressListener {
                override fun onStart() {
                }

                override fun onSuccess() {
                    qiniu(token, currentTime.toString(), outputPath)
                }

                override fun onFail() {
                    findViewById<LoadingImgView>(R.id.lv_image).error()
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                    showShortToast("上传视频失败，请稍后再试")
                }

                override fun onProgress(percent: Float) {
                    findViewById<LoadingImgView>(R.id.lv_image).setLoadingTips("正在压缩中：")
                    // The listener reports percent on a 0-100 scale, so it is divided by 100 for
                    // setPer; for example, 45 becomes 0.45.
                    findViewById<LoadingImgView>(R.id.lv_image).setPer(percent / 100)
                }
            })
    }

    /**
     * Opens the picker with the given option list, passing null for city and county and
     * preselecting pr. pickType decides which view model field receives the pick: 1 is figure, 2
     * is cup and 3 is disposition, matching the choose methods.
     */
    private fun showAddressDialog(pr: Province?, province: List<Province>, pickType: Int) {
        val cityPickerDialog = CityPickerDialog(
            this,
            1,
            province,
            pr,
            null,
            null,
            object : CityPickerDialog.onCityPickedListener {
                override fun onPicked(province1: Province?, city: City?, county: County?) {
                    when (pickType) {
                        1 -> mApplyAnchorViewModel.anchorFigure.set(province1)
                        2 -> mApplyAnchorViewModel.anchorCup.set(province1)
                        3 -> mApplyAnchorViewModel.anchorDisposition.set(province1)
                    }
                }
            })
        cityPickerDialog.show()
    }

    fun initData() {
        // Each config entry is wrapped as a Province and appended to the list for its type.
        // Entries of any other type are dropped. Until this completes, the three choose methods do
        // nothing because their lists are empty.
        mApplyAnchorViewModel.requestGetAnchorConf().observe(this) {
            for (conf in it) {
                val province = Province(conf.id, conf.name)
                when (conf.type) {
                    1 -> shencaiList.add(province)
                    2 -> xiongweiList.add(province)
                    3 -> xinggeList.add(province)
                }
            }
        }
    }

    /**
     * Click handlers handed to the layout binding. All validation and submission logic lives here.
     */
    inner class ClickProxy {
        /**
         * Opens a single-select, video-only picker. Its result returns to onActivityResult under
         * request code 111.
         */
        fun chooseShowVideo() {
            ImagePicker.getInstance().setTitle("上传视频")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(false)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(1)//设置最大选择数目
                .setImageLoader(GlideLoader())//设置自定义图片加载器
                .setImagelogo(false)
                .setImageSave(false)
                .setImagePaths(null)
                .start(this@ApplyAnchorActivity, 111)
        }

        fun inputSelfIntroduction() {
            findViewById<EditText>(R.id.ed_jiesao).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_jiesao).visibility = View.GONE
        }

        fun inputHobby() {
            // The dialog returns the hobby text through One, which stores it in the view model.
            AIhaoDialogFr().apply {
                setClick_event(object : AIhaoDialogFr.Click_event {
                    override fun One(v: String) {
                        mApplyAnchorViewModel.anchorHobby.set(v)
                    }

                })
                show(supportFragmentManager, "FC")
            }
        }

        fun chooseDisposition() {
            // Each choose method passes the current selection, so the picker opens on it.
            if (xinggeList.isNotEmpty()) {
                showAddressDialog(mApplyAnchorViewModel.anchorDisposition.get(), xinggeList, 3)
            }
        }

        fun chooseFigure() {
            if (shencaiList.isNotEmpty()) {
                showAddressDialog(mApplyAnchorViewModel.anchorFigure.get(), shencaiList, 1)
            }
        }

        fun chooseCup() {
            if (xiongweiList.isNotEmpty()) {
                showAddressDialog(mApplyAnchorViewModel.anchorCup.get(), xiongweiList, 2)
            }
        }

        /**
         * Checks run in a fixed order and stop at the first failure with a toast: figure,
         * disposition, cup, hobby, introduction, introduction length, then video. The introduction
         * is trimmed first, so its 5 to 10 character limit applies after trimming. For example, "
         * abcd  " has 4 characters and is rejected.
         */
        fun clickSubmit() {
            val anchorSelfIntroduction = mApplyAnchorViewModel.anchorSelfIntroduction.get()?.trim()
            if (mApplyAnchorViewModel.anchorFigure.get() == null) {
                showShortToast("请选择身材")
                return
            }
            if (mApplyAnchorViewModel.anchorDisposition.get() == null) {
                showShortToast("请选性格")
                return
            }
            if (mApplyAnchorViewModel.anchorCup.get() == null) {
                showShortToast("请选择罩杯")
                return
            }
            if (mApplyAnchorViewModel.anchorHobby.get().isNullOrBlank()) {
                showShortToast("请填写爱好")
                return
            }
            if (anchorSelfIntroduction.isNullOrBlank()) {
                showShortToast("请填写自我介绍")
                return
            }
            if (anchorSelfIntroduction.length < 5 || anchorSelfIntroduction.length > 10) {
                showShortToast("请填写5到10个字之间的自我介绍")
                return
            }
            // The video path is set only after a successful upload, so a video that is still
            // uploading or has failed counts as missing.
            if (mApplyAnchorViewModel.anchorShowVideoPath.get().isNullOrBlank()) {
                showShortToast("请上传视频")
                return
            }
            if (type == 1) {
                // In edit mode, every field is compared with the original profile by option id,
                // text and video URL, and nothing is submitted when all of them match. Here the
                // introduction is compared untrimmed.
                if (anchorInfo?.figure == mApplyAnchorViewModel.anchorFigure.get()?.areaId && anchorInfo?.bust == mApplyAnchorViewModel.anchorCup.get()?.areaId && anchorInfo?.mettle == mApplyAnchorViewModel.anchorDisposition.get()?.areaId && anchorInfo?.hobby == mApplyAnchorViewModel.anchorHobby.get() && anchorInfo?.introduct == mApplyAnchorViewModel.anchorSelfIntroduction.get() && mApplyAnchorViewModel.anchorShowVideoPath.get() == anchorInfo?.show_video) {
                    ToastUtils.showShort("您尚未修改任何资料，请修改资料后再提交")
                    return
                }
                showLoadingDialog("加载中")
                // After saving, a show_video_verify of 1 opens ApplyAnchor3Activity with type 1
                // before this screen finishes. Otherwise the screen just closes.
                mApplyAnchorViewModel.requestSetAnchorInfo().observe(this@ApplyAnchorActivity) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("修改资料成功")
                    if (it.show_video_verify == 1) {
                        val intent = Intent()
                        intent.setClass(
                            this@ApplyAnchorActivity, ApplyAnchor3Activity::class.java
                        )
                        intent.putExtra("type", 1)
                        ActivityUtils.startActivity(intent)
                    }
                    finish()
                }
                // Keeps edit mode from falling through to registration.
                return
            }
            showLoadingDialog("加载中")
            // Registration shows the server message in every case. It moves on to
            // ApplyAnchor3Activity and closes only on success.
            mApplyAnchorViewModel.requestRegisterAnchor().observe(this@ApplyAnchorActivity) {
                dismissLoadingDialog()
                showShortToast(it.msg)
                if (!it.isSuccess) {
                    return@observe
                }
                startActivity(
                    Intent(
                        this@ApplyAnchorActivity, ApplyAnchor3Activity::class.java
                    ).putExtra("type", 1)
                )
                finish()
            }
        }

        fun clickDeleteShowVideo() {
            // With no uploaded video path, the card is hidden at once without confirmation. With a
            // path, the user must confirm first. Both the view model URL and the local paths are
            // then cleared, so clickSubmit will require a new upload.
            if (mApplyAnchorViewModel.anchorShowVideoPath.get().isNullOrBlank()) {
                findViewById<TextView>(R.id.tv_shiping).visibility = View.VISIBLE
                findViewById<CardView>(com.dravetia.dajiang.R.id.gm).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            } else {
                showTwoButtonDialog(
                    this@ApplyAnchorActivity, "是否删除"
                ) {
                    findViewById<TextView>(R.id.tv_shiping).visibility = View.VISIBLE
                    findViewById<CardView>(com.dravetia.dajiang.R.id.gm).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                    mApplyAnchorViewModel.anchorShowVideoPath.set("")
                    paths = ""
                }
            }
        }
    }

    /**
     * Uploads path under key using the given token. Chunks are 512 * 1024 = 524288 bytes, and
     * chunked upload starts above 1024 * 1024 = 1048576 bytes, so a 5 MB file is sent in chunks. A
     * new UploadManager is built for each call.
     */
    private fun qiniu(token: String, key: String, path: String) {
        val config = Configuration.Builder().chunkSize(512 * 1024) //分片上传时，每片的大小
            .putThreshhold(1024 * 1024) // 启用分片上传阀值
            .connectTimeout(10) // 链接超时
            .useHttps(true) // 是否使用https上传域名
            .responseTimeout(60) // 服务器响应超时
            .zone(FixedZone.zone2).build()
        val uploadManager = UploadManager(config)
        uploadManager.put(path, key, token,
            UpCompletionHandler { s: String?, info: ResponseInfo, _: JSONObject? ->
                if (info.isOK) {
                    // On success, the returned key is appended to a fixed base URL and stored as
                    // the show video path, which is what clickSubmit checks. On failure, the view
                    // shows its error state and the delete button stays reachable.
                    s?.let {
                        findViewById<LoadingImgView>(R.id.lv_image).finish()
                        // it 已经是key 拼接域名
                        mApplyAnchorViewModel.anchorShowVideoPath.set("http://cdn.example/$it")
                        findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<LoadingImgView>(R.id.lv_image).error()
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                }
            },
            UploadOptions(
                null,
                null,
                false,
                UpProgressHandler { s: String?, d: Double ->
                    Log.e("qiniu", "$s: $d")
                    // Upload progress is passed to setPer without scaling, unlike the compression
                    // percent.
                    findViewById<LoadingImgView>(R.id.lv_image).setLoadingTips("正在上传中：")
                    findViewById<LoadingImgView>(R.id.lv_image).setPer(d.toFloat())
                },
                null
            )
        )
    }
}

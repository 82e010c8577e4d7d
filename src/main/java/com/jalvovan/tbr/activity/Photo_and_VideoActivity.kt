/*
 * Shows the signed-in user's album as a three-column grid and lets them upload, view and delete
 * photos and videos. DetailsModel loads the list and SendModel supplies a Qiniu upload token, and
 * observers registered in initView copy their results into listdate or qnToken. Tapping the
 * trailing placeholder opens a picker whose request code picks the upload kind. onActivityResult
 * then sends the file to Qiniu, has the uploaded URL censored, and saves it through
 * model.toSetsendMedia. A successful save or delete calls initData again, so the grid and the
 * token are both fetched anew.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.PhotoVideoAdapter
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.MediaBean
import com.jalvovan.tbr.bean.Result
import com.jalvovan.tbr.bridge.request.QiniuConfigViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.chat.util.PhotoUtils
import com.jalvovan.tbr.module.DetailsModel
import com.jalvovan.tbr.module.SendModel
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.isImageViolation
import com.jalvovan.tbr.views.ButtomTipDialogView
import com.jalvovan.tbr.views.GlideLoader
import com.jalvovan.tbr.views.HBDialogFr
import com.jalvovan.tbr.views.Photo_And_VideoDialogFr
import com.jalvovan.tbr.views.TipDialogVIew
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager

import kotlinx.android.synthetic.main.activity_other__world.*

import org.json.JSONObject

class Photo_and_VideoActivity : BaseActivity() {

    /**
     * Nullable only because the view models are fetched in initView, and every later use asserts
     * them with !!.
     */
    var model: DetailsModel? = null
    var adapter: PhotoVideoAdapter? = null
    var send_model: SendModel? = null
    private val mUserInfoRequestViewModel: UserInfoRequestViewModel by viewModels()
    internal val mQiniuConfigViewModel: QiniuConfigViewModel by viewModels()

    /**
     * The four observers are attached here, so their LiveData results only reach listdate, qnToken
     * and the dialogs after this has run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_other__world)

        model = ViewModelProviders.of(this)
            .get<DetailsModel>(DetailsModel::class.java)
        send_model = ViewModelProviders.of(this)
            .get<SendModel>(SendModel::class.java)
        model!!.getMediatype()!!.observe(this, mediatypeObserve)
        send_model!!.getQNTokentype().observe(this, qiniuTokenObserve)
        model!!.getSetsendMediatype()!!.observe(this, setsendMediatypeObserve)
        model!!.getSetdelMediatype()!!.observe(this, setdelMediatypeObserve)

    }

    override fun initID() {

        appbar_back.setOnClickListener { finish() }
        // The adapter is given listdate itself, not a copy, so every add, remove or clear of
        // listdate must be followed by notifyDataSetChanged to show up.
        adapter = PhotoVideoAdapter(listdate)
        RecyclerView.layoutManager = GridLayoutManager(this, 3)
        RecyclerView.adapter = adapter
        appbar_title.text = "我的相册"
        tv_bianji.setOnClickListener {


            // Edit mode is tracked only by this label's text, and mediatypeObserve reads the same
            // text to decide whether to append the placeholder.
            if (tv_bianji.text.toString() == "编辑") {

                // Outside edit mode the last element is the trailing placeholder. Removing size -
                // 1 hides it while delete marks are shown. Before the list has loaded it can be
                // empty, and then there is nothing to remove.
                if (listdate.isNotEmpty()) listdate.removeAt(listdate.size - 1)
                adapter!!.notifyDataSetChanged()
                adapter!!.visidelete(true)
                tv_bianji.text = "完成"
            } else {

                // Leaving edit mode puts the shared placeholder bean back at the end, restoring
                // the upload tile that was removed on entry.
                listdate.add(mediaBean)
                adapter!!.notifyDataSetChanged()
                adapter!!.visidelete(false)
                tv_bianji.text = "编辑"
            }


        }

        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Items are cast to MediaBean, and bean.type picks the action: 0 opens the upload
                // chooser, 1 opens the photo gallery, 2 plays a video and 3 previews a single url.
                val bean = adapter.data[position] as MediaBean
                when (bean.type) {
                    // The placeholder is built with all-zero ints, so its type is 0 and tapping it
                    // lands here.
                    0 -> {
                        val dialogFr = Photo_And_VideoDialogFr()
                        dialogFr.show(supportFragmentManager, "FF")
                        dialogFr.setClick_event(object : Photo_And_VideoDialogFr.Click_event {
                            override fun Bt1(s: String) {
                                // Each chooser button starts the picker with its own request code,
                                // which onActivityResult maps to an upload type: 110 normal (up to
                                // 6), 112 burn-after-reading, 113 red packet, 111 video.
                                ImagePicker.getInstance()
                                    .setTitle("上传图片")
                                    .showCamera(true)
                                    .showImage(true)
                                    .showVideo(false)
                                    .setSingleType(true)
                                    .setMaxCount(6)
                                    .setImageLoader(GlideLoader())
                                    .setImagelogo(false)
                                    .setImageSave(false)
                                    .setImagePaths(null)
                                    .start(this@Photo_and_VideoActivity, 110)

                            }

                            override fun Bt2(s: String) {
                                ImagePicker.getInstance()
                                    .setTitle("上传即焚图片")
                                    .showCamera(true)
                                    .showImage(true)
                                    .showVideo(false)
                                    .setSingleType(true)
                                    .setMaxCount(1)
                                    .setImageLoader(GlideLoader())
                                    .setImagelogo(false)
                                    .setImageSave(false)
                                    .setImagePaths(null)
                                    .start(this@Photo_and_VideoActivity, 112)

                            }

                            override fun Bt3(s: String) {
                                ImagePicker.getInstance()
                                    .setTitle("上传红包图片")
                                    .showCamera(true)
                                    .showImage(true)
                                    .showVideo(false)
                                    .setSingleType(true)
                                    .setMaxCount(1)
                                    .setImageLoader(GlideLoader())
                                    .setImagelogo(false)
                                    .setImageSave(false)
                                    .setImagePaths(null)
                                    .start(this@Photo_and_VideoActivity, 113)

                            }

                            override fun Bt4(s: String) {
                                ImagePicker.getInstance()
                                    .setTitle("上传视频")
                                    .showCamera(false)
                                    .showImage(false)
                                    .showVideo(true)
                                    .setSingleType(true)
                                    .setMaxCount(1)
                                    .setImageLoader(GlideLoader())
                                    .setImagePaths(null)
                                    .setImagelogo(false)
                                    .setImageSave(false)
                                    .setImagePaths(null)
                                    .start(this@Photo_and_VideoActivity, 111)
                            }

                        })
                    }
                    1 -> {
                        // count the non-photo items up to the clicked one to get its index among the photos
                        var index = 0
                        // Example: for [video, photo, photo] and a tap at position 2, only index 0
                        // is a non-photo, so i ends at 1 and the gallery opens at 2 - 1 = 1, the
                        // second entry of initPhoto. The placeholder is always last, so it never
                        // counts toward the offset.
                        if (position >= 0) {
                            var i = 0
                            while (true) {
                                if (listdate[index].type != 1) {
                                    i++
                                }
                                if (index == position) {
                                    break
                                }
                                index++
                            }
                            index = i
                        }
                        // initPhoto lists only type 1 urls in list order, which is why the start
                        // index has to be shifted by the non-photo count.
                        ImagePicker.getInstance()
                            .setImageSave(true)
                            .setImagelogo(true)
                            .startLiuLang(
                                initPhoto(), this@Photo_and_VideoActivity,
                                position - index
                            )
                    }
                    2 -> {
                        startActivity(
                            Intent(this@Photo_and_VideoActivity, VideoPlayActivity::class.java)
                                .putExtra("url", bean.url)
                        )
                    }
                    3 -> {
                        ImagePicker.getInstance()
                            .startLiuLang(bean.url, this@Photo_and_VideoActivity)
                    }

                }
            }
        })

        adapter!!.setOnClicListener(object : PhotoVideoAdapter.OnClickListeners {
            override fun Delete(item: MediaBean) {

                // Deletion goes through DetailsModel, and the list is only refreshed when
                // setdelMediatypeObserve sees a 0 result.
                model!!.toSetdelMedia(item.id)
            }

        })
        // The certification prompt appears only when all three conditions hold, and its button
        // goes through toCertifiedVideo.
        if (isLogin && getSex() == 2 && spUtils!!.isreally == "0") {
            val buttomTipDialogView = ButtomTipDialogView(this)
            buttomTipDialogView.showDialog(2)
            buttomTipDialogView.setClick_event(object : ButtomTipDialogView.Click_event {
                override fun Click() {
                    toCertifiedVideo()
                }

            })
        }
    }
    /**
     * A result of "1" opens AuthenticationActivity, "-1" opens ApplyAnchor3Activity, and any other
     * value, including null, does nothing. onActivityResult has no branch for request code 233.
     */
    private fun isUploadCertifiedVideo() {
        mUserInfoRequestViewModel.requestIsUploadCertifiedVideo().observe(this, Observer { result: String? ->
            when (result) {
                "1" -> startActivityForResult(Intent(this, AuthenticationActivity::class.java),233)
                "-1" -> startActivity(Intent(this, ApplyAnchor3Activity::class.java))
            }
        })
    }

    private fun toCertifiedVideo() {
        // An incomplete profile goes to the profile editor first, marked with the certification
        // entrance, instead of querying the video status.
        if (isUserInfoCompleted()) {
            isUploadCertifiedVideo()
        } else {
            startActivity(
                Intent(this, UserProfileEditActivity::class.java)
                    .putExtra("key_entrance", UserProfileEditActivity.CERTIFICATION_ENTRANCE)
            )
        }
    }
    /**
     * The shared placeholder instance appended to listdate. The same object is removed and
     * re-added as edit mode toggles.
     */
    var mediaBean: MediaBean = MediaBean(0, 0, 0, 0, 0, "", 0)
    /**
     * The grid's backing list, owned by this activity and rebuilt in full by mediatypeObserve on
     * every successful load.
     */
    val listdate: java.util.ArrayList<MediaBean> = arrayListOf()
    /**
     * Returns a fresh list on each call, so the gallery gets a snapshot of the photo urls at tap
     * time.
     */
    fun initPhoto(): ArrayList<String> {
        val imagePaths = arrayListOf<String>()
        imagePaths.clear()
        for (i in 0 until listdate.size) {
            if (listdate[i].type == 1) {
                imagePaths.add(listdate[i].url)
            }
        }

        return imagePaths
    }

    /**
     * Called again after each successful save or delete, so every refresh also requests a new
     * Qiniu token through SendModel.
     */
    override fun initData() {
        model!!.toMedia(uid.toInt())
        send_model!!.toQNToken()
    }

    /**
     * Acts only on result 0, replacing listdate with the model's latest data, which is asserted
     * non-null. Other results leave the grid as it was.
     */
    var mediatypeObserve = Observer<Int> {
        if (it == 0) {
            listdate.clear()
            listdate.addAll(model!!.getMediaData()!!.value!!)
            // The placeholder is appended only outside edit mode. Otherwise a reload during
            // editing would bring the upload tile back among items marked for deletion.
            if (findViewById<TextView>(R.id.tv_bianji).text == "编辑") {
                listdate.add(mediaBean)
            }
            // Outside edit mode the placeholder keeps the list non-empty, so the empty view is set
            // only when editing with no stored media.
            if (listdate.isEmpty()) {
                adapter!!.setEmptyView(getEmptyView("暂无相片,快去上传吧"))
            }
            adapter!!.notifyDataSetChanged()
        }
    }
    /* 上传图片或视频*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks do nothing, and each request code below expects the picker's
        // paths under "selectItems".
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                110 -> {
                    val imagePaths =
                        data!!.getStringArrayListExtra("selectItems") as java.util.ArrayList<*>
                    for (i in imagePaths.indices) {
                        // A gif stops the whole method, not just this file. Example: picking
                        // [a.jpg, b.gif, c.jpg] starts the upload for a.jpg only.
                        if (imagePaths[i].toString().contains(".gif")){
                        Toast.makeText(this,"暂不支持gif图片", Toast.LENGTH_SHORT).show()
                         return@onActivityResult
                        }
                        showDialog("上传中")
                            // Each file is compressed first and keyed by the current time in
                            // milliseconds and its place in the pick. qnToken must already be set
                            // by qiniuTokenObserve, or this throws.
                            qiniu(
                                qnToken!!,
                                System.currentTimeMillis().toString() + "_" + i,
                                PhotoUtils.compressImage(imagePaths.get(i).toString())!!,
                                IMAGE_TYPE_NORMAL,
                                null
                            )
                        // The dialog is closed as soon as qiniu returns for this file, while the
                        // upload's completion callback may call disDialog again later.
                        disDialog()



                    }

                }
                // Video is neither compressed nor checked for gif, and only the first selected
                // path is uploaded, keyed by the time alone.
                111 -> {
                    showDialog("上传中")
                    val imagePaths =
                        data!!.getStringArrayListExtra("selectItems") as java.util.ArrayList<*>

                    qiniu(
                        qnToken!!,
                        System.currentTimeMillis().toString(),
                        imagePaths.get(0)!!.toString(),
                        IMAGE_TYPE_VIDEO,
                        null
                    )


                }
                112 -> {
                    val imagePaths =
                        data!!.getStringArrayListExtra("selectItems") as java.util.ArrayList<*>

                        // Only the first path is checked and uploaded, matching the picker's max
                        // count of 1 for this request code.
                        if (imagePaths.get(0).toString().contains(".gif")){
                            Toast.makeText(this,"暂不支持gif图片",Toast.LENGTH_SHORT).show()
                            return
                        }
                    showDialog("上传中")
                        qiniu(
                            qnToken!!,
                            System.currentTimeMillis().toString(),
                            imagePaths.get(0)!!.toString(),
                            IMAGE_TYPE_XH,
                            null
                        )



                }
                113 -> {
                    val imagePaths =
                        data!!.getStringArrayListExtra("selectItems") as java.util.ArrayList<*>

                    // Nothing is uploaded until the amount dialog's One callback fires. Dismissing
                    // the dialog another way drops the picked image.
                    val hbDialogFr = HBDialogFr()
                    hbDialogFr.show(supportFragmentManager, "FC")
                    hbDialogFr.setClick_event(object :HBDialogFr.Click_event{

                        override fun One(s: String) {
                            if (imagePaths[0]!!.toString().contains(".gif")){
                                Toast.makeText(this@Photo_and_VideoActivity,"暂不支持gif图片", Toast.LENGTH_SHORT).show()
                                return
                            }
                            showDialog("上传中")
                            qiniu(
                                qnToken!!,
                                System.currentTimeMillis().toString(),
                                imagePaths[0]!!.toString(),
                                IMAGE_TYPE_HB,s.toDouble()
                            )
                            hbDialogFr.dismiss()
                        }

                    })
                }
            }
        }
    }


    /**
     * Null until qiniuTokenObserve sees a 0 result, and every upload branch asserts it with !!, so
     * an upload picked before the token arrives throws.
     */
    var qnToken: String? = null

    /**
     * Overwrites the token on each successful fetch, so uploads after a refresh use the newest
     * one.
     */
    private val qiniuTokenObserve = Observer<Int> {
        if (it == 0) {

            qnToken = send_model!!.getQNTokendata().value!!
        }
    }

    /**
     * Each call builds a new UploadManager and uploads one file. Censoring and saving happen in
     * the completion handler, with type choosing the media type sent to toSetsendMedia and money
     * used only for red packets.
     */
    private fun qiniu(
        qntoken: String,
        key: String,
        filePath: String,
        type: Int,
        money: Double?
    ) {
        // Files over the 1 MiB put threshold are sent in 512 KiB chunks, over HTTPS to a fixed
        // zone, with 10 s connect and 60 s response timeouts.
        val config = Configuration.Builder()
            .chunkSize(512 * 1024)
            .putThreshhold(1024 * 1024)
            .connectTimeout(10)
            .useHttps(true)
            .responseTimeout(60)
            .zone(FixedZone.zone2)
            .build()
        var uploadManager = UploadManager(config)
        uploadManager.put(filePath, key, qntoken, object : UpCompletionHandler {
            override fun complete(fileKey: String?, info: ResponseInfo, jsResult: JSONObject?) {
                // A successful response with a null key is only logged, so the progress dialog
                // stays open in that case.
                if (info.isOK()) {
                    if (fileKey != null) {
                        Log.e("qiniu", "Upload SUSSEN")

                        // The public url is built from the returned key, and the same url is both
                        // checked by requestCensorImage and stored by toSetsendMedia.
                        val url = "http://cdn.media.example/$fileKey"
                        mQiniuConfigViewModel.requestCensorImage(url, fileKey)
                            .observe(this@Photo_and_VideoActivity, Observer { result: Result ->
                                if (type != IMAGE_TYPE_HB) {
                                    // Only non-red-packet types reach this check. A violation
                                    // closes the dialog, shows a toast and stops before anything
                                    // is saved.
                                    if (isImageViolation(result)) {
                                        disDialog()
                                        ToastUtils.showShort(R.string.tip_resource_violation)
                                        return@Observer
                                    }
                                }
                                // Saving ends in setsendMediatypeObserve, which closes the dialog
                                // and reloads the list on success.
                                when (type) {
                                    IMAGE_TYPE_NORMAL -> {
                                        model!!.toSetsendMedia(
                                            IMAGE_TYPE_NORMAL,
                                            0.0,
                                            url
                                        )

                                    }
                                    IMAGE_TYPE_VIDEO -> {
                                        model!!.toSetsendMedia(
                                            IMAGE_TYPE_VIDEO,
                                            0.0,
                                            url
                                        )
                                    }
                                    IMAGE_TYPE_XH -> {
                                        model!!.toSetsendMedia(
                                            IMAGE_TYPE_XH,
                                            0.0,
                                            url
                                        )
                                    }
                                    IMAGE_TYPE_HB -> {
                                        model!!.toSetsendMedia(
                                            IMAGE_TYPE_XH,
                                          money!!,
                                            url
                                        )
                                    }
                                }


                            })


                    }
                } else {
                    Log.e("qiniu", "Upload Fail")
                    //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    if (fileKey != null) {
                        // The failure tip appears only when Qiniu returns a key. With a null key
                        // the dialog stays open.
                        disDialog()
                        TipDialogVIew(this@Photo_and_VideoActivity).showDialog(1, "发送失败\n请重新发送")
                    }
                }
                // Runs after every upload, successful or not, logging the key, the response info
                // and the JSON body.
                Log.i("qiniu", "$fileKey,\r\n $info,\r\n $jsResult")

            }
        }, null)


    }


    /**
     * Handles the save result from toSetsendMedia. A 0 reloads media and token, and any other code
     * is shown with the model's message.
     */
    var setsendMediatypeObserve = Observer<Int> {

        disDialog()
        val tipDialogVIew = TipDialogVIew(this)

        if (it == 0) {
            initData()
        } else {

            tipDialogVIew.showDialog(it, model!!.msgs)
        }
    }

    /**
     * Same flow for deletion, except that success also shows a confirmation before the reload.
     */
    var setdelMediatypeObserve = Observer<Int> {

        disDialog()
        val tipDialogVIew = TipDialogVIew(this)

        if (it == 0) {
            tipDialogVIew.showDialog(it,"删除成功")
            initData()
        } else {
            tipDialogVIew.showDialog(it, model!!.msgs)
        }
    }


    /**
     * These codes name the upload kinds in onActivityResult and qiniu and are also the media type
     * values passed to toSetsendMedia.
     */
    companion object {


        const val IMAGE_TYPE_NORMAL = 1

        //视频
        const val IMAGE_TYPE_VIDEO = 2

        //阅后即焚
        const val IMAGE_TYPE_XH = 3

        //红包
        const val IMAGE_TYPE_HB = 4

    }
}

/*
 * Lets the user compose and publish a post made of text, up to six photos or one video, and an
 * optional location. Picked media goes into photolist, which a three-column grid adapter shows;
 * entries with state -1 (pending) or 2 (failed) are compressed and uploaded to Qiniu once the
 * SendModel token observer fires. Upload progress is written back into the matching list entry by
 * its key. The send button builds a comma-joined list of the uploaded URLs and a post type, then
 * calls SendModel.toSendWorld; the outcome arrives through the send observer. Location comes from
 * a permission request, a click listener and the Baidu location observer, which fill address.
 */
package com.jalvovan.tbr.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibeto.huichao.addresspickerlibrary.InitAreaTask
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.androidisland.ezpermission.EzPermission
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.SeletctPhotoAdapter
import com.jalvovan.tbr.base.BaseFragment
import com.jalvovan.tbr.bean.UpPhotoBean
import com.jalvovan.tbr.bridge.request.HomepageRequesterViewModel
import com.jalvovan.tbr.bridge.request.QiniuConfigViewModel
import com.jalvovan.tbr.chat.util.PhotoUtils
import com.jalvovan.tbr.module.SendModel
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.PositionUtils
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.GlideLoader
import com.lljjcoder.style.citypickerview.CityPickerView
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.vincent.videocompressor.VideoCompress
import java.util.Arrays
import me.bzcoder.mediapicker.SmartMediaPicker

class PostDynamicFragment : BaseFragment() {

    var model: SendModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The model must exist before the four observers are attached, because each observer
        // callback reads its data back through model.
        model = ViewModelProviders.of(this).get(SendModel::class.java)
        model!!.getQNTokentype().observe(viewLifecycleOwner, qiniuTokenObserve)
        model!!.getSendWorldtype().observe(viewLifecycleOwner, sendWorldObserve)
        model!!.getBaiduLocationtype().observe(viewLifecycleOwner, baiduLocationObserve)
        mHomepageRequesterViewModel.getAllSwitcherConfigResult.observe(
            viewLifecycleOwner,
            SwitcherConfigObserver
        )
        return inflater.inflate(R.layout.fragment_send, container, false)
    }

    internal val mHomepageRequesterViewModel: HomepageRequesterViewModel by viewModels()
    internal val mQiniuConfigViewModel: QiniuConfigViewModel by viewModels()
    var adapter: SeletctPhotoAdapter? = null
    /**
     * Region code sent with the post; 0 means no location is attached.
     */
    var address = 0

    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Post kind passed to toSendWorld: 0 for text only, 1 for photos, 2 for a single video.
     */
    var type = 0

    private var baiduLocationObserve: Observer<Int> = object : Observer<Int> {
        override fun onChanged(integer: Int?) {
            // Status 0 means the location lookup succeeded; any other value, or null, clears the
            // region and shows a failure toast.
            if (integer != null && integer == 0) {
                address = model!!.getBaiduLocationdata().value!!.addressComponent.adcode
                requireView().findViewById<TextView>(R.id.iv_position).text =
                    "  " + model!!.getBaiduLocationdata().value!!.addressComponent.province + "  " + model!!.getBaiduLocationdata().value!!.addressComponent.city + " " + model!!.getBaiduLocationdata().value!!.addressComponent.district +
                            ""
                requireView().findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            } else {
                address = 0
                Toast.makeText(requireContext(), "获取定位失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private var sendWorldObserve: Observer<Int> = SendWorldObserve(this)

    private var qiniuTokenObserve: Observer<Int> = object : Observer<Int> {
        override fun onChanged(integer: Int?) {
            if (integer != null && integer == 0) {
                // The token is kept for later uploads, because uploadPhoto and qiniu read qnToken
                // with a non-null assertion and would throw if this had not run first.
                qnToken = model!!.getQNTokendata().value!!
                uploadPhoto(1)
            }
        }
    }

    var qnToken: String? = null

    /**
     * Last key handed out, so upload keys never repeat even when several entries start in the same
     * millisecond.
     */
    private var lastKeyTime = 0L

    val locationListener: LocationListener =
        PostDynamicLocationListener(this)


    /**
     * Starts an upload for each entry that is pending or failed, leaving uploading or finished
     * entries alone; the empty placeholder entry has a null state and is skipped. With type 2,
     * photos are uploaded as they are, with no compression.
     */
    private fun uploadPhoto(type: Int) {

        for (i in 0 until (photolist.size)) {
            if (!(photolist[i].state == -1 || photolist[i].state == 2)) {
                continue
            }
            // For example, if two entries start at clock 1000, the first key is 1000 and the
            // second becomes lastKeyTime + 1 = 1001.
            val time = maxOf(System.currentTimeMillis(), lastKeyTime + 1)
            lastKeyTime = time

            // The entry is rebuilt around the same url with the timestamp string, which is also
            // the upload key that the progress handler in qiniu matches against each entry's key.
            photolist[i] = UpPhotoBean(null, photolist[i].url, 0F, "" + time, 1, null)
            if (photolist.get(i).url!!.contains(".mp4")) {

                // The compressed copy is written to the external cache directory and named after
                // the upload key.
                val mp4 = requireActivity().externalCacheDir.toString() + "/" + time + ".mp4"
                Log.e("fwj", "mp4:" + mp4)
                VideoCompress.compressVideoMedium(
                    photolist.get(i).url, mp4,
                    object : VideoCompress.CompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess() {
                            qiniu(qnToken!!, "" + time, mp4)
                        }

                        override fun onFail() {
                            photolist[i].state = 2
                            adapter?.notifyItemChanged(i)
                        }

                        override fun onProgress(percent: Float) {
                            photolist[i].state = 1
                            // The compressor reports a percentage, so it is divided by 100 to
                            // store a fraction, the same scale the Qiniu progress handler stores.
                            photolist[i].pre = percent / 100
                            adapter?.notifyItemChanged(i)
                        }

                    });

            } else {
                //照片
                Log.e("fwj", "jpg")
                if (type != 2) {
                    // The compressed image path replaces the entry's url, so later lookups by url
                    // in ResultPhoto compare against this new path.
                    photolist.get(i).url = PhotoUtils.compressImage(photolist.get(i).url)
                }
                qiniu(qnToken!!, "" + time, photolist.get(i).url)
            }


        }
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        // The result of the location permission request is handled by PermissionResultCallback.
        EzPermission.with(requireContext())
            .permissions(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .request(PermissionResultCallback)

        requireView().findViewById<TextView>(R.id.iv_position).setOnClickListener(PositionClickListener(this))

        requireView().findViewById<ImageView>(R.id.iv_delete).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                address = 0
                requireView().findViewById<TextView>(R.id.iv_position).text = "定位"
                requireView().findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                // Stops any running location updates so a late fix cannot fill the location back
                // in after the user removed it.
                PositionUtils.unRegisterLocation(locationListener)
                add=0
            }

        })

        requireView().findViewById<EditText>(R.id.ed_caigouxq).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = requireView().findViewById<EditText>(R.id.ed_caigouxq).getText().length
                // Counter shown next to the text box against a 255-character limit.
                requireView().findViewById<TextView>(R.id.ed_number).text = "" + length + "/255"
            }

            override fun afterTextChanged(s: Editable) {}
        })

        requireView().findViewById<TextView>(R.id.bt_send).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Repeated taps that BaseTools.isFastClick reports as too fast are ignored, so the
                // post is not sent twice.
                if (BaseTools.isFastClick() == true) return
                var description =
                    requireView().findViewById<EditText>(R.id.ed_caigouxq).getText().toString()
                if (description.length == 0) {
                    description = ""
                }
                var data=""
                for (i in 0 until (photolist.size)) {
                    if (photolist[i].upUrl != null) {
                        data += photolist[i].upUrl + ","
                    }
                    // A pending (-1) or uploading (1) entry blocks sending, and so does a failed
                    // (2) one; the placeholder has a null state and passes.
                    if (photolist[i].state == 1 || photolist[i].state == -1) {
                        Toast.makeText(requireContext(), "图片正在上传中", Toast.LENGTH_SHORT).show()
                        return
                    } else if (photolist[i].state == 2) {
                        Toast.makeText(requireContext(), "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                if (data.length == 0 && description.length == 0) {
                    Toast.makeText(requireContext(), "请输入文字图片", Toast.LENGTH_SHORT).show()
                    return
                }
                // A video is never followed by a placeholder entry, so one uploaded .mp4 leaves a
                // list of size 1 and the post becomes type 2.
                if (data.length > 0 && photolist.size == 1 && photolist.get(0).url.contains(".mp4")) {
                    type = 2
                } else {
                    type = 1
                }
                // Text without media overrides the type chosen above and becomes 0.
                if (data.length == 0 && description.length > 0) {
                    type = 0 //文字
                }
                if (data.length > 0) {
                    // Drops the trailing comma, e.g. "a,b," becomes "a,b".
                    data = data.substring(0, data.length - 1)
                }

                // The dialog stays up until the send observer handles the result of toSendWorld.
                showDialog("发布中")
                model!!.toSendWorld(type, description, data, address)
            }

        })

        requireView().findViewById<ImageView>(R.id.appbar_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val s = requireView().findViewById<EditText>(R.id.ed_caigouxq).getText().toString()
                // A list of more than one entry means media has been picked besides the
                // placeholder; dialog code 1 is what doubleButtonDialogCallBack turns into
                // finishing the activity.
                if (s != "" || photolist.size > 1) {
                    showDoubleButtonDialog("若要放弃这次发布动态\n请点击确定", 1)
                } else {
                    requireActivity().finish()
                }

            }
        })



        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates are stopped here as well, so the listener does not outlive the
        // fragment.
        PositionUtils.unRegisterLocation(locationListener)
    }

    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        super.doubleButtonDialogCallBack(dialog)
        if (dialog.code == 1) requireActivity().finish()
        dialog.dismiss()
    }

    var add = 0

    /**
     * An empty list gets one entry with an empty url, used as the add-media slot in the grid.
     */
    private fun initAdapter() {
        if (photolist.size == 0) {
            photolist.add(UpPhotoBean(null, "", null, null, null, null))
        }
        adapter = SeletctPhotoAdapter(photolist, requireActivity())
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).layoutManager =
            GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).adapter = adapter
        adapter!!.setOnClicListener(PhotoItemClickListener(this))
    }

    /**
     * Opens the picker with paths that were already chosen, at most six items, and no mixing of
     * photos and video; request code 110 identifies the result.
     */
    fun startImagePicker(historyList: ArrayList<String>) {
        ImagePicker.getInstance()
            .setTitle("上传")
            .showCamera(false)
            .showImage(true)
            .showVideo(true)
            .setSingleType(true)
            .setMaxCount(6)
            .setImageLoader(GlideLoader()).setImagePaths(historyList)
            .setImagelogo(false).setImageSave(false)
            .start(requireActivity(), 110)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are read through SmartMediaPicker, which returns null or an empty list when
        // there is nothing to use.
        val paths = SmartMediaPicker.getResultData(
            requireContext(),
            requestCode,
            resultCode,
            data
        )
        if (paths != null && paths.size > 0) {
            val call = ArrayList<String>()
            for (i in 0 until paths.size) {
                call.add(paths[i])
            }
            // Any .mp4 among the picked paths makes the picked set replace the current list, and
            // the toast tells the user when existing media is dropped.
            if (Arrays.toString(paths.toTypedArray()).contains(".mp4")) {
                if (photolist.size > 1) {
                    Toast.makeText(
                        requireContext(),
                        "图片和视频只能选择一项,已经为您替换成视频",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (call.size > 0) {
                    ResultPhoto(call)
                }
            } else {
                // For photos, every existing entry with a non-empty url is kept and only the first
                // picked path is appended, so each pick adds one photo.
                val urls = ArrayList<String>()
                for (i in 0 until (photolist.size)) {
                    if (photolist.get(i).url!!.length > 0) {
                        urls.add(photolist.get(i).url)
                    }
                }
                if (call.size > 0) {
                    urls.add(call.get(0))
                }
                ResultPhoto(urls)
            }

            Log.e("image2", Arrays.toString(paths.toTypedArray()))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun ResultPhoto(imagePaths: ArrayList<String>) {

        // With no more than one entry (only the placeholder, or a single video) the list is
        // rebuilt from the paths, each marked pending (-1).
        if (photolist.size <= 1) {

            photolist.clear()
            for (i in imagePaths.indices) {
                photolist.add(UpPhotoBean(null, imagePaths[i], 0F, null, -1, null))
            }
        } else {
            // Otherwise an entry whose url matches a path is kept with its upload state, and
            // unmatched paths become new pending entries. Entries missing from the paths, the
            // placeholder included, are dropped. E.g. [a uploaded, placeholder] with paths [a, b]
            // gives [a uploaded, b pending].
            val temp: ArrayList<UpPhotoBean> = ArrayList()
            for (i in imagePaths.indices) {
                for (j in 0 until (photolist.size)) {
                    if (imagePaths[i] == photolist.get(j).url) {
                        temp.add(photolist.get(j))
                        break
                    } else {
                        if (j == photolist.size - 1) {
                            temp.add(UpPhotoBean(null, imagePaths[i], 0F, null, -1, null))
                        }
                    }
                }
            }
            photolist.clear()
            photolist.addAll(temp)
        }


        // The add slot is put back only while there are fewer than six items and the media is not
        // a video.
        if (photolist.size < 6 && imagePaths[0]!!.contains(".mp4") == false) {
            photolist.add(UpPhotoBean(null, "", null, null, null, null))
        }
        adapter!!.notifyDataSetChanged()


        // Asking for a token is what starts the upload: the token observer then calls
        // uploadPhoto(1) for the pending entries.
        model!!.toQNToken()


    }

    var photolist: ArrayList<UpPhotoBean> = ArrayList()

    /**地址选择器*/
    var mPicker: CityPickerView = CityPickerView()
    /**
     * Filled in the background by InitAreaTask; AddressLoadingListener is told when loading
     * finishes.
     */
    var provinces: ArrayList<Province>? = ArrayList<Province>()

    override fun initData() {

        val task = InitAreaTask(requireContext(), provinces)
        task.execute(0)
        task.setOnLoadingAddressListener(AddressLoadingListener())


        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(requireContext())
    }


    /**
     * Uploads one file under the given key, using chunked upload over HTTPS for files above 1 MB
     * in 512 KB pieces. Completion, including setting the entry's upload URL and state, is left to
     * QiniuCompletionHandler.
     */
    private fun qiniu(token: String, time: String, imagePaths: String?) {
        val config: Configuration = Configuration.Builder().chunkSize(512 * 1024) //分片上传时，每片的大小
            .putThreshhold(1024 * 1024) // 启用分片上传阀值
            .connectTimeout(10) // 链接超时，秒
            .useHttps(true) // 是否使用 https 上传
            .responseTimeout(60) // 服务器响应超时，秒
            .zone(FixedZone.zone2) // 设置机房的上传区域
            .build()
        // A new UploadManager is built for each call, so each file gets its own upload.
        val uploadManager = UploadManager(config)
        uploadManager.put(
            imagePaths,
            time,
            token,
            QiniuCompletionHandler(this@PostDynamicFragment),
            UploadOptions(
                null, null, false,
                object : UpProgressHandler {
                    override fun progress(key: String?, percent: Double) {
                        Log.e("qiniu", "$key: $percent")
                        // Entries are found by key rather than by index, because the list may have
                        // been rebuilt by ResultPhoto while the upload runs.
                        for (i in 0 until (photolist.size)) {
                            if (photolist[i].key == key) {
                                photolist[i].state = 1 //加载中
                                photolist[i].pre = percent.toFloat()
                                adapter!!.notifyItemChanged(i)
                            }
                        }

                    }
                }, null
            )
        )
    }



}

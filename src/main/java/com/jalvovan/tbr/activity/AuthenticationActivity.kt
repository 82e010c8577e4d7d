/*
 * Records a short front-camera video, checks that it lasts at least 5 seconds, uploads it to cloud
 * storage and submits the resulting address for verification, then shows the outcome.
 * onActivityResult stores the local path in url, opens a progress dialog and asks sendModel for an
 * upload token. qiniuTokenObserve passes that token to qiniu, whose completion handler calls
 * model.toSetReally, and setReallytypeObserve reports the result. The stored isreally flag decides
 * in initID whether the start-recording layout or the completed layout is shown. A successful
 * verification sets the flag to "1" and reruns initID. The read button fetches the stored video
 * address and plays it in VideoPlayActivity.
 */
package com.jalvovan.tbr.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.module.MineModel
import com.jalvovan.tbr.module.SendModel
import com.jalvovan.tbr.views.Glide4Engine
import com.jalvovan.tbr.views.TipDialogVIew
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import me.bzcoder.mediapicker.SmartMediaPicker
import me.bzcoder.mediapicker.config.MediaPickerEnum
import org.json.JSONObject

class AuthenticationActivity : BaseActivity() {
    var sendModel: SendModel?=null
    var model: MineModel?=null
    /**
     * qnToken is copied from sendModel once the token request reports 0, and time is the
     * millisecond timestamp that becomes the upload key.
     */
    var qnToken: String?=null
    var time: Long?=null

    /**
     * The picker records with the front camera only and caps videos at 7000 ms and 1 MB. The
     * 5-second check in onActivityResult leaves a usable window of about 5 to 7 seconds.
     */
    private fun startVideo() {
        SmartMediaPicker
                .builder(this)
                .withMaxVideoLength(7000)//单位ms,最大视频录制时长
                .withMaxVideoSize(1)//单位M,视频最大文件大小
                .withMaxVideoSelectable(1)
                .withCountable(true)
                .withMaxImageSelectable(5)//图片的最大选择数量
                .withMaxWidth(480)
                .withMaxHeight(800)
                .withMaxImageSize(2)
                .withImageEngine(Glide4Engine())
                //是否镜像翻转
                .withIsMirror(true)
                //仅使用相机录制
                .withMediaPickerType(MediaPickerEnum.CAMERA)
                //前置摄像头
                .Only_front(true)
                .build()
                .show()
    }


    //设置视频认证结果观察者
    private val setReallytypeObserve: Observer<Int?> = Observer { integer ->
        disDialog()
        val tipDialogVIew = TipDialogVIew(this@AuthenticationActivity)
        // Code 0 means verified: "1" is stored and initID reruns, so the page switches to the
        // completed layout because isreally is no longer "0".
        if (integer != null && integer == 0) {
            spUtils!!.isreally = "1"
            tipDialogVIew.showDialog(integer, "认证成功")
            initID()
        } else {
            // Any other code is passed to the dialog as is, and tapping it moves the user to
            // ApplyAnchor3Activity and closes this screen.
            tipDialogVIew.showDialog(integer!!, "认证失败\n需要人工复核1-2个工作日")
            findViewById<TextView>(R.id.centext).visibility = View.GONE
            findViewById<TextView>(R.id.tv_titles).text = "认证失败\n需要人工复核1-2个工作日"
            tipDialogVIew.setClick_event(object : TipDialogVIew.Click_event {
                override fun Click(v: String?) {
                    this@AuthenticationActivity.startActivity(Intent(this@AuthenticationActivity, ApplyAnchor3Activity::class.java))
                    this@AuthenticationActivity.finish()
                }
            })
        }
    }

    /**
     * url holds the local video path set in onActivityResult and read when the token arrives;
     * up_url is the remote address built after a successful upload.
     */
    var url:String=""
    var up_url="";

    //设置qiniu token获取结果观察者
    private val qiniuTokenObserve: Observer<Int?> = Observer { integer ->
        if (integer != null && integer == 0) {
            qnToken = sendModel!!.getQNTokendata().value!!
            // The current time in milliseconds, as a string, is the object key, so two uploads get
            // the same key only if they start in the same millisecond.
            time=System.currentTimeMillis()
            qiniu(qnToken!!,time.toString(), url)
        } else {
            disDialog()
            TipDialogVIew(this@AuthenticationActivity).showDialog(1, "上传失败\n请重新上传")
        }
    }

    //七牛上传
    private fun qiniu(token:String,t:String,url:String){
        // Files above 1 MB (1024 * 1024 bytes) are sent in 512 KB chunks; the connect timeout is
        // 10 s and the response timeout 60 s.
        val config = Configuration.Builder()
            .chunkSize(512 * 1024) //分片上传时，每片的大小
            .putThreshhold(1024 * 1024) // 启用分片上传阀值
            .connectTimeout(10) // 链接超时，单位秒
            .useHttps(true) // 是否使用https上传域名
            .responseTimeout(60) // 服务器响应超时，单位秒
            .zone(FixedZone.zone2) // 华南区域
            .build()
        val uploadManager = UploadManager(config)
        // Arguments are the local path, the key, the token, the completion handler and no extra
        // upload options.
        uploadManager.put(url,t,token,
            object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                    if (info.isOK) {
                        // The public address is the media host followed by the returned key, and
                        // submitting it starts the verification whose result reaches
                        // setReallytypeObserve.
                        if (key != null) {
                            Log.e("qiniu", "Upload SUSSEN")
                            up_url = "http://media.example/${key}"
                            Log.e("qiniuyun",up_url)
                            model!!.toSetReally(up_url)
                        }
                    } else {
                        Log.e("qiniu", "Upload Fail")
                        // On a failed upload, the progress dialog is closed and the retry message
                        // shown only when a key is returned.
                        if (key != null) {
                            disDialog()
                            val tipDialogVIew = TipDialogVIew(this@AuthenticationActivity)
                            tipDialogVIew.showDialog(1, "上传失败\n请重新上传")
                        }
                    }
                    // Every completion is logged with its key, status info and response body.
                    Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                }
            }, null)
    }
    //设置录制视频认证结果的观察者
    private val getReallyVideotypeObserve: Observer<Int?> = Observer{ integer->
        if ( integer!=null && integer==0){
            // On code 0 the stored video address is passed as the "url" extra; otherwise the
            // model's message is shown with the returned code.
            val intent=Intent(this@AuthenticationActivity,VideoPlayActivity::class.java)
            startActivity(intent.putExtra("url",model!!.getGetReallyVideodata().value!!))
        }else{
            val tipDialogVIew=TipDialogVIew(this@AuthenticationActivity)
            tipDialogVIew.showDialog(integer!!,model!!.msgs)
        }
    }

    /**
     * The observers are registered with this activity as lifecycle owner, so LiveData delivers
     * results only while the activity is at least started.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_authentication)
        sendModel= ViewModelProviders.of(this).get(SendModel::class.java)
        sendModel!!.getQNTokentype().observe(this,qiniuTokenObserve)
        model= ViewModelProviders.of(this).get(MineModel::class.java)
        model!!.getSetReallytype().observe(this, setReallytypeObserve)
        model!!.getGetReallyVideotype().observe(this,getReallyVideotypeObserve)
    }


    override fun initID() {
        findViewById<TextView>(R.id.appbar_title).text="视频认证"
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_authentication).setOnClickListener{
            startVideo()
        }
        // The start layout appears only for exactly "0"; any other value, or a null spUtils, leads
        // to the completed layout.
        if (spUtils?.isreally=="0"){
            //开始认证
            findViewById<TextView>(R.id.btn_read).visibility=View.GONE
            findViewById<TextView>(R.id.rl_back_logout).visibility=View.GONE
            findViewById<TextView>(R.id.btn_authentication).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.image1).visibility=View.VISIBLE
            findViewById<TextView>(R.id.centext).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.image2).visibility=View.GONE
            findViewById<TextView>(R.id.tv_titles).setText("认证条件")
        }
        else{
            //认证详情页
            findViewById<TextView>(R.id.btn_authentication).visibility=View.GONE
            findViewById<TextView>(R.id.btn_read).visibility=View.VISIBLE
            findViewById<TextView>(R.id.rl_back_logout).visibility=View.VISIBLE
            findViewById<TextView>(R.id.centext).visibility=View.GONE
            findViewById<TextView>(R.id.tv_titles).setText("认证完成")
            findViewById<ImageView>(R.id.image1).visibility=View.GONE
            findViewById<ImageView>(R.id.image2).visibility=View.VISIBLE
        }

        findViewById<TextView>(R.id.btn_read).setOnClickListener {
            model?.toGetReallyVideo()
        }
        // This button records again, going through the same upload and verification path as the
        // start button.
        findViewById<TextView>(R.id.rl_back_logout).setOnClickListener { startVideo() }
    }
    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val videoPaths = SmartMediaPicker.getResultData(this, requestCode, resultCode, data)
        videoPaths?.let {
            //videoPaths 是录制视频本地地址
            if (videoPaths.size > 0) {
                val duration = SmartMediaPicker.getVideoDuration(videoPaths[0])
                // This check uses integer division: a duration of 4999 gives 4 and is rejected,
                // while 5000 gives 5 and is uploaded.
                if (duration/1000 < 5) { //判断录制时间不小于5s
                    Toast.makeText(this,"录制时间不足5秒,请重新录制",Toast.LENGTH_SHORT).show()
                    findViewById<TextView>(R.id.tv_titles).text = "录制时间不足5秒\n请重新录制"
                }else{ //正常走上传
                    // The progress dialog opened here stays until disDialog runs in the token
                    // failure branch, the upload failure branch or the verification observer.
                    showDialog("认证中")
                    url=videoPaths[0]
                    sendModel!!.toQNToken()
                }
            }
        }
    }
}

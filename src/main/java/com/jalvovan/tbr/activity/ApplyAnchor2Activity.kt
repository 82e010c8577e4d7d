/*
 * Runs the second step of an anchor application: the user records a video, it is uploaded to Qiniu
 * storage, and the resulting URL is submitted as the claim. Control moves in a chain. Tapping the
 * shoot card triggers the inherited capture button, and the recorded path arrives as a "getUrl"
 * broadcast in receive(), which asks SendModel for an upload token. The token observer starts
 * qiniu(), whose completion callback fills paths_up. The next button submits paths_up through
 * LiveModel, and updateClaimUrltypeObserve shows the outcome, closing with RESULT_OK on code 0.
 * The paths and paths_up fields are shared across these callbacks.
 */
package com.jalvovan.tbr.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.androidisland.ezpermission.EzPermission
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.BuildConfig
import com.jalvovan.tbr.R
import com.jalvovan.tbr.broadcast.ActionBroadcast
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.module.LiveModel
import com.jalvovan.tbr.module.SendModel
import com.jalvovan.tbr.views.LoadingImgView
import com.jalvovan.tbr.views.TipDialogVIew
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.sh.shvideolibrary.VideoInputActivity
import com.sh.shvideolibrary.VideoInputDialog

import java.io.File

class ApplyAnchor2Activity : VideoInputActivity(), VideoInputDialog.VideoCall, ActionBroadcast.ActionListener {
    /**
     * Last upload token read from SendModel; it is set only in qiniuTokenObserve.
     */
    var qnToken: String? = null

    var send_model: SendModel? = null
    var model: LiveModel? = null

    /**
     * The receiver's listener is this activity, and onCreate registers it for the "getUrl" action
     * only.
     */
    var mBroadcast = ActionBroadcast()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result callback does nothing with the granted or denied sets, so the screen
        // continues either way.
        EzPermission.with(this)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .request { granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String> -> }
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        // The inflated root is kept in a variable because initialize(view), from
        // VideoInputActivity, needs it after setContentView.
        val view = View.inflate(this, R.layout.activity_apply_anchor2, null)
        setContentView(view)
        send_model = ViewModelProviders.of(this).get(SendModel::class.java)
        send_model!!.getQNTokentype().observe(this, qiniuTokenObserve)
        model = ViewModelProviders.of(this).get(LiveModel::class.java)
        model!!.updateClaimUrltype!!.observe(this, updateClaimUrltypeObserve)
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
        val tv = findViewById<TextView>(R.id.appbar_title)
        tv.text = "成为主播"
        initID()
        initialize(view)

        val filter = IntentFilter()
        filter.addAction("getUrl")
        mBroadcast.setListener(this)
        // Registered as not exported (below API 33 through the app's signature permission), so only
        // broadcasts from inside this app with the action "getUrl" reach receive().
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(mBroadcast, filter, Context.RECEIVER_NOT_EXPORTED) else registerReceiver(mBroadcast, filter, BuildConfig.APPLICATION_ID + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
    }


    /**
     * Local path of the recorded video, set in receive(); an empty value means nothing has been
     * recorded.
     */
    var paths: String = ""
    /**
     * Public URL of the uploaded video, set only when an upload succeeds; the next button refuses
     * to submit while it is empty.
     */
    var paths_up: String = ""

    //录制
    fun initID() {
        // The pledge text embeds the user's id read from SpUtils.
        val tv_xuanstxt = findViewById<TextView>(R.id.tv_xuanshi)
        tv_xuanstxt.text = "我的ID是：" + SpUtils(this).id + "  我申请成为高端玩家主播。本人承诺，在高端玩家平台直播期间，遵纪守法、绿色直播、自愿严格遵守国家法律法规及平台各项管理制度。"


        val iv_delete = findViewById<ImageView>(R.id.iv_delete)
        iv_delete.setOnClickListener {
            // A non-empty paths_up means an upload finished, so both paths are cleared and the
            // layout returns to the shoot-card state; otherwise only the upload panel and the
            // delete button are hidden.
            if (paths_up.isNotEmpty()) {
                paths_up = ""
                paths = ""
                val cd_shiping = findViewById<CardView>(R.id.cd_shiping)
                cd_shiping.visibility = View.VISIBLE
                val rl_shangchaun = findViewById<RelativeLayout>(R.id.rl_shangchaun)
                rl_shangchaun.visibility = View.GONE

                val cd_paishe = findViewById<CardView>(R.id.cd_paishe)
                cd_paishe.visibility = View.GONE
                val rl_shiping = findViewById<RelativeLayout>(R.id.rl_shiping)
                rl_shiping.visibility = View.VISIBLE

                val iv_delete = findViewById<ImageView>(R.id.iv_delete)
                iv_delete.visibility = View.GONE


                // Calls onResume() directly after the reset, which runs the inherited resume logic
                // again.
                onResume()
            } else {
                val rl_shangchaun = findViewById<RelativeLayout>(R.id.rl_shangchaun)
                rl_shangchaun.visibility = View.GONE
                val iv_delete = findViewById<ImageView>(R.id.iv_delete)
                iv_delete.visibility = View.GONE
            }

        }

        val tv_next = findViewById<TextView>(R.id.tv_next2)
        tv_next.setOnClickListener {
            // Submission needs the uploaded URL, not the local path, so a video that is recorded
            // but not yet uploaded still shows the toast.
            if (paths_up.isEmpty()) {
                Toast.makeText(this, "请录制视频", Toast.LENGTH_SHORT).show()
            } else {
                model!!.toupdateClaimUrl(paths_up)
            }
        }


        // Created while onCreate runs on the main thread, so the delayed click also runs on the UI
        // thread.
        val handler = Handler()
        val runnable = Runnable {
            // buttonCapture comes from VideoInputActivity; clicking it from code starts capture
            // without a second tap.
            buttonCapture!!.performClick()
        }

        val cd_shiping = findViewById<CardView>(R.id.cd_shiping)
        cd_shiping.setOnClickListener {
            val cd_shiping = findViewById<CardView>(R.id.cd_shiping)
            cd_shiping.visibility = View.GONE
            val cd_paishe = findViewById<CardView>(R.id.cd_paishe)
            cd_paishe.visibility = View.VISIBLE
            // Capture is triggered 500 ms after the cards are swapped, not within the same click.
            handler.postDelayed(runnable, 500)
        }
    }


    var qiniuTokenObserve = Observer<Int> {
        // Status 0 means a token is available; any other value is ignored and no upload starts.
        if (it == 0) {
            qnToken = send_model!!.getQNTokendata().value!!

            // The current time in milliseconds is the storage key, so each upload gets a new key;
            // the file uploaded is whatever paths holds when the token arrives.
            qiniu(qnToken!!, System.currentTimeMillis().toString(), paths)
        }
    }

    /**
     * Result of submitting the claim URL. Code 0 shows the dialog with a click handler that
     * returns RESULT_OK and closes the activity; any other code only shows the dialog with
     * model.msgs.
     */
    var updateClaimUrltypeObserve = Observer<Int> {
        when (it) {
            0 -> {
                val dialog = TipDialogVIew(this@ApplyAnchor2Activity)
                dialog.showDialog(it, model!!.msgs)
                dialog.setClick_event {
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            else -> {
                TipDialogVIew(this@ApplyAnchor2Activity).showDialog(it, model!!.msgs)
            }
        }
    }


    private fun qiniu(token: String, key: String, filePath: String) {
        // Files above the 1 MiB put threshold are sent in 512 KiB chunks, so a 3 MiB video goes up
        // in six chunks; the connect and response timeouts are 10 and 60.
        val config = Configuration.Builder().chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024).connectTimeout(10).useHttps(true).responseTimeout(60)
                .zone(FixedZone.zone2).build()
        val uploadManager = UploadManager(config)

        // On success with a non-null key, the callback builds paths_up from that key and ends the
        // loader; on failure it shows the loader's error state. The delete button appears in both
        // cases so the user can start again.
        uploadManager.put(filePath, key, token, { key, info, response ->
            if (info.isOK) {
                if (key != null) {
                    findViewById<LoadingImgView>(R.id.lv_image).finish()
                    // paths_up joins the CDN base address and the returned key, so the submitted
                    // URL points at the uploaded object.
                    paths_up = "http://cdn.video.example/$key"
                    val iv_delete = findViewById<ImageView>(R.id.iv_delete)
                    iv_delete.visibility = View.VISIBLE
                }
            } else {
                findViewById<LoadingImgView>(R.id.lv_image).error()
                val iv_delete = findViewById<ImageView>(R.id.iv_delete)
                iv_delete.visibility = View.VISIBLE
            }
        }, UploadOptions(null, null,
                false,
                { key, percent ->
                    Log.e("qiniu", "$key: $percent")
                    // The progress callback passes the SDK's percent value to the loader view as a
                    // float.
                    findViewById<LoadingImgView>(R.id.lv_image).setPer(percent.toFloat())
                }, null))
    }


    /**
     * 返回视频路径
     * @param path
     */
    override fun videoPathCall(path: String) {
        // Only logs the path; the path used for the upload arrives through the "getUrl" broadcast
        // instead.
        Log.e("oaht", path)

    }

    override fun receive(context: Context?, intent: Intent?) {
        // A null intent throws here, outside the try block.
        when (intent!!.action) {
            "getUrl" -> {
                try {
                    // A missing "intent_extra_video_path" extra throws here, before any view
                    // changes, and is caught below, leaving the screen as it was.
                    paths = intent.getStringExtra("intent_extra_video_path")!!
                    findViewById<RelativeLayout>(R.id.rl_shangchaun).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_shiping).visibility = View.GONE
                    // Progress is reset to 0 before a token is requested, so a second recording
                    // starts its bar from empty.
                    findViewById<LoadingImgView>(R.id.lv_image).setPer(0f)


                    // This only requests the token; the upload itself starts in qiniuTokenObserve
                    // when the token arrives.
                    send_model!!.toQNToken()

                    // The thumbnail comes from the local file and goes into the same view that
                    // shows upload progress.
                    Glide.with(this).load(Uri.fromFile(File(paths))).into(findViewById<LoadingImgView>(R.id.lv_image))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

/*
 * Base for the app's activities. onCreate creates the preferences helper and a coroutine job, runs
 * the subclass hooks initView, initID and initData in that order, styles the status bar, records
 * the activity in ActivityCollector and listens for screen broadcasts. It also stores the device
 * brand, model and manufacturer, plus the serial number only after privacy consent. Shared helpers
 * read login state, user id and sex from SpUtils and reuse a single loading dialog and a single
 * two-button dialog per activity. onDestroy undoes the receiver, the collector entry and the job.
 */
package com.jalvovan.tbr.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.R
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.service.GlobalHandler
import com.jalvovan.tbr.views.ActivityCollector
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.LoadDialogVIew
import com.vondear.rxtool.RxDeviceTool
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : AppCompatActivity(), GlobalHandler.HandleMsgListener,
    CoroutineScope {
    /**
     * Set in onCreate, so reading coroutineContext before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    var spUtils: SpUtils? = null

    /**
     * Coroutines launched in this scope run on the main thread, and all are cancelled when job is
     * cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var mHandler: GlobalHandler? = null
    private var mDoubleButtonDialog: DoubleButtonDialog? = null
    private var loadDialog: LoadDialogVIew? = null

    /**
     * SCREEN is 1 while the screen is on or unlocked and 0 after the screen turns off, and only
     * the receiver below changes it.
     */
    var SCREEN = 1 //设置为活跃状态

    private val mBroadcastReceiver = MyBroadcastReceiver()

    val noDateView: View
        get() = View.inflate(this, R.layout.module_nodata, null)

    var Model //设备型号
            : String? = null
    var Vendor //设备厂商
            : String? = null
    var ppid: String? = null

    fun getEmptyView(text: String?): View {
        val view =
            View.inflate(this, R.layout.module_empty, null)
        if (text != null) view!!.findViewById<TextView>(com.dravetia.dajiang.R.id.aa2).text = text
        return view
    }

    /**
     * Returns an empty string both before spUtils exists and when the stored id is null, so it is
     * never null.
     */
    val uid: String
        get() = if (spUtils != null) {
            spUtils!!.id ?: ""
        } else {
            ""
        }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // job and spUtils are created before the hooks so subclasses can launch coroutines and
        // read uid or isLogin inside initView, initID and initData.
        job = Job()
        spUtils = SpUtils(this)


        initView(savedInstanceState) //调用初始化控件的方法
        initID()
        initData() //调用其余数据的方法

        ImmersionBar.with(this!!).statusBarDarkFont(true, 0.2f).init()
        ActivityCollector.addActivity(this) //添加Activity

        // The same receiver is registered once per action, and the single unregisterReceiver in
        // onDestroy removes all three filters.
        registerReceiver(
            mBroadcastReceiver,
            IntentFilter(Intent.ACTION_SCREEN_OFF)
        )
        registerReceiver(mBroadcastReceiver, IntentFilter(Intent.ACTION_SCREEN_ON))
        registerReceiver(mBroadcastReceiver, IntentFilter(Intent.ACTION_USER_PRESENT))
        Model = RxDeviceTool.getBuildBrandModel()
        Vendor = RxDeviceTool.getBuildMANUFACTURER()
        // The serial number is read only after privacy consent; otherwise ppid is the empty string
        // rather than null.
        if (SpUtils.INSTANCE.agreePrivacy) {
            ppid = RxDeviceTool.getSerialNumber()
        } else {
            ppid = ""
        }
    }

    /**
     * 初始化视图
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化控件
     */
    protected abstract fun initID()

    /**
     * 初始化其余数据
     */
    protected abstract fun initData()
    /**
     * spUtils!! throws if this is called before onCreate.
     */
    fun getSex(): Int {
        return spUtils!!.sex.toInt()
    }

    val isLogin: Boolean
        get() = spUtils!!.getIsLogin() == 1

    /**
     * Only what 1000 acts, ending the whole process; any other message is ignored.
     */
    override fun handleMsg(msg: Message?) {
        if (msg!!.what == 1000) {
            //收到1000消息时结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    fun showDialog(s: String) {
        if (loadDialog == null) {
            loadDialog = LoadDialogVIew(this)
        }
        // If the dialog is already showing, this returns without changing its text.
        if (loadDialog!!.isShowing()) {
            return
        }


        loadDialog!!.showDialog(s)
        // The text is set even when the activity is finishing, but the dialog is not shown then.
        if (!this@BaseActivity.isFinishing) {
            loadDialog!!.show()
        }
    }

    fun disDialog() {
        if (null != loadDialog) {
            loadDialog!!.dismissDialog()
        }
    }

    /**
     * One dialog is reused: each call replaces its text, code and both click listeners, so the
     * buttons always act on the latest code.
     */
    fun showDoubleButtonDialog(message: String, code: Int) {
        if (mDoubleButtonDialog == null) {
            mDoubleButtonDialog = DoubleButtonDialog(this, R.style.MyLoadDialog)
        }
        mDoubleButtonDialog!!.setTextInfo(message)
        mDoubleButtonDialog!!.code = code
        mDoubleButtonDialog!!.buttonCancel.setOnClickListener {
            cancel()
            mDoubleButtonDialog!!.dismiss()
        }
        mDoubleButtonDialog!!.buttonOk.setOnClickListener {
            // With code 0, OK only closes the dialog. Any other code hands the dialog to
            // doubleButtonDialogCallBack and leaves it open, so an override must dismiss it.
            if (mDoubleButtonDialog!!.code == 0) {
                mDoubleButtonDialog!!.dismiss()
            } else {
                doubleButtonDialogCallBack(mDoubleButtonDialog!!)
            }
        }
        mDoubleButtonDialog!!.show()
    }

    open fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {}

    private inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            // The isEmpty check also rejects null and an empty action, and any action other than
            // these three leaves SCREEN unchanged.
            if (!TextUtils.isEmpty(action) && action != null) {
                when (action) {
                    Intent.ACTION_SCREEN_ON -> {
                        //亮屏
                        SCREEN = 1
                    }
                    Intent.ACTION_SCREEN_OFF -> {
                        //屏幕被锁屏
                        SCREEN = 0
                    }
                    Intent.ACTION_USER_PRESENT -> {
                        //解锁
                        SCREEN = 1
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mBroadcastReceiver)
        ActivityCollector.removeActivity(this)
        // Cancelling here stops unfinished coroutines started through this activity's scope.
        job.cancel()
    }

    open fun cancel() {}
}

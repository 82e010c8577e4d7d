/*
 * Base for fragments that mirrors BaseActivity. It reads user id, sex and login state from a
 * SpUtils built when the fragment is constructed, and registers itself with the GlobalHandler
 * singleton in onCreate. Once the view exists it calls initView and then initData. It also offers
 * a reused loading dialog and a reused two-button dialog whose cancel and OK buttons route to
 * overridable hooks.
 */
package com.jalvovan.tbr.base

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvovan.tbr.R
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.service.GlobalHandler
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.LoadDialogVIew

abstract class BaseFragment : Fragment(), GlobalHandler.HandleMsgListener {
    private var mHandler: GlobalHandler? = null
    /**
     * Built without a context when the fragment is constructed, unlike the activity's, which is
     * made in onCreate with the activity.
     */
    val spUtils = SpUtils()
    private var mDoubleButtonDialog: DoubleButtonDialog? = null
    private var loadDialog: LoadDialogVIew? = null

    val noDateView: View
        get() = View.inflate(context, R.layout.module_nodata, null)

    fun getEmptyView(text: String?): View {
        val view = View.inflate(context, R.layout.module_empty, null)
        if (text != null) view!!.findViewById<TextView>(com.dravetia.dajiang.R.id.aa2).text = text
        return view
    }

    /**
     * Unlike the activity version, this may return null when no id is stored.
     */
    val uid: String?
        get() = spUtils.id

    val sex: Int
        get() = spUtils.sex.toInt()

    val isLogin: Boolean
        get() = spUtils.getIsLogin() == 1

    protected abstract fun initData()
    protected abstract fun initView(
        v: View,
        savedInstanceState: Bundle?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("Fragment初始化")
        // Setting this fragment as the handler's listener is what lets handleMsg receive the 1000
        // message.
        mHandler = GlobalHandler.getInstance()
        mHandler?.setHandleMsgListener(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView gets the created view first so initData can rely on the widgets it found.
        initView(view, savedInstanceState)
        initData()
    }

    fun showDialog(s: String) {
        if (loadDialog == null) {
            // requireContext throws if the fragment is not attached.
            loadDialog = LoadDialogVIew(requireContext())
            loadDialog!!.showDialog(s)
        }
        if (loadDialog!!.isShowing()) {
            return
        }
        // requireActivity throws when detached, and a finishing activity skips show.
        if (!this@BaseFragment.requireActivity().isFinishing) {
            loadDialog!!.show()
        }
    }

    fun dissDialog() {
        loadDialog?.dismissDialog()
    }

    override fun handleMsg(msg: Message?) {
        if (msg!!.what == 1000) {
            //收到1000消息时结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    fun showDoubleButtonDialog(
        message: String,
        code: Int
    ) {
        if (mDoubleButtonDialog == null) {
            mDoubleButtonDialog = DoubleButtonDialog(requireContext(), R.style.MyLoadDialog)
        }
        mDoubleButtonDialog!!.setTextInfo(message)
        mDoubleButtonDialog!!.code = code
        // Cancel calls the cancel hook before closing the dialog.
        mDoubleButtonDialog!!.buttonCancel.setOnClickListener {
            cancel()
            mDoubleButtonDialog!!.dismiss()
        }

        mDoubleButtonDialog!!.buttonOk.setOnClickListener {
            // With code 0, OK only closes the dialog. Any other code passes it to
            // doubleButtonDialogCallBack and leaves it open for the override to dismiss.
            if (mDoubleButtonDialog!!.code == 0) {
                mDoubleButtonDialog!!.dismiss()
            } else {
                doubleButtonDialogCallBack(
                    mDoubleButtonDialog!!
                )
            }
        }
        mDoubleButtonDialog!!.show()
    }

    open fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {}
    open fun cancel() {}
}

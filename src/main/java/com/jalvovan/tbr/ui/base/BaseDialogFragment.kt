/*
 * Gives dialog-style fragments the same binding setup as the base activity, spread over fragment
 * callbacks. onAttach stores the host activity, and onCreate picks a frameless style, starts the
 * coroutine Job, fetches the SharedViewModel and calls initViewModel. onCreateView then inflates
 * the configured layout and binds its variables, and onViewCreated registers observers and calls
 * initView. loadInitData runs at most once, guarded by mAnimationLoaded: either right away when
 * shown as a dialog, or 280 ms after onCreateAnimation. The Job is cancelled in onDestroy.
 */
package com.jalvovan.tbr.ui.base

import com.jalvovan.tbr.BR
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.callback.SharedViewModel
import com.jalvovan.tbr.views.LoadDialogVIew
import com.kunminx.architecture.data.manager.NetState
import com.kunminx.architecture.data.manager.NetworkStateManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 基类 DialogFragment
 */
abstract class BaseDialogFragment : DialogFragment(), CoroutineScope{

    private lateinit var job: Job

    private lateinit var mSharedViewModel: SharedViewModel

    /**
     * 用于控制初始数据只加载一次
     */
    protected var mAnimationLoaded = false
    /**
     * Set in onAttach by casting the context, so the host must be an AppCompatActivity or
     * attachment fails with a ClassCastException.
     */
    protected lateinit  var mActivity: AppCompatActivity

    private var mFragmentProvider: ViewModelProvider? = null
    private var mActivityProvider: ViewModelProvider? = null

    private var loadDialog: LoadDialogVIew? = null

    override val coroutineContext: CoroutineContext get() {
        return Dispatchers.Main + job
    }

    private var mBinding: ViewDataBinding? = null


    protected fun getBinding(): ViewDataBinding? {
        return mBinding
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to come before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.MyLoadDialog)
        job = Job()

        // Uses mActivity, which onAttach has already set because attachment comes before onCreate.
        mSharedViewModel= MyApplicationLink.INSTANCE.getAppViewModelProvider(mActivity).get(SharedViewModel::class.java)
        initViewModel()

        // A null network state delivered here would throw at the non-null assertion.
        NetworkStateManager.getInstance().networkStateCallback.observe(this) { netState: NetState? ->
            onNetworkStateChanged(
                netState!!
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // getDialog is null when the fragment is not shown as a dialog, hence the safe calls; the
        // title feature must be requested before content is set, and color 0 gives a fully
        // transparent window background.
        getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(0))
        val config = getDataBindingConfig()
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, config.layout, container, false)
        mBinding!!.lifecycleOwner = this
        // The state view model is bound first, so a binding param with key BR.vm would overwrite it.
        mBinding!!.setVariable(BR.vm, config.stateViewModel)

        val bindingParams = config.bindingParams
        run {
            var i = 0
            val length = bindingParams.size()
            while (i < length) {
                mBinding!!.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                i++
            }
        }
        return mBinding!!.root
    }


    /**
     * 动画结束之后再加载数据
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {

        // Runs on the main dispatcher, so the flag check cannot race with onViewCreated; e.g. when
        // shown as a dialog, onViewCreated has already set the flag, and 280 ms later this
        // coroutine finds it true and does nothing.
        launch {
        delay(280)
        if (!mAnimationLoaded) {
            mAnimationLoaded = true
            //在这里加载数据
            loadInitData()
        }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObserver()
        initView()
        // showsDialog is true when the fragment is displayed as a dialog; when it is embedded in a
        // layout, loading is left to the delayed path in onCreateAnimation.
        if (showsDialog && !mAnimationLoaded) {
            mAnimationLoaded = true
            loadInitData()
        }
    }

    /**
     * 加载初始数据
     */
    protected open  fun loadInitData() {}

    /**
     * 初始化 View
     */
    protected abstract  fun initView()

    protected abstract fun initViewModel()

    /**
     * 获取 DataBinding 配置
     */
    protected abstract fun getDataBindingConfig(): DataBindingConfig

    /**
     * 注册观察者
     */
    protected abstract fun addObserver()

    /**
     * 网络变化回调
     */
    protected open fun onNetworkStateChanged(netState: NetState) {}

    protected fun showLongToast(text: String?) {
        ToastUtils.showLong(text)
    }

    protected fun showShortToast(text: String?) {

        ToastUtils.showShort(text)

    }

    protected fun showLongToast(@StringRes stringRes: Int) {
        showLongToast(mActivity.getApplicationContext().getString(stringRes))
    }

    protected fun showShortToast(@StringRes stringRes: Int) {
        showShortToast(mActivity.getApplicationContext().getString(stringRes))
    }

    /**
     * Scoped to this fragment, so these view models are cleared with it, whereas
     * getActivityViewModel scopes to the host activity and shares instances across its fragments.
     */
    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (mFragmentProvider == null) {
            mFragmentProvider = ViewModelProvider(this)
        }
        return mFragmentProvider!!.get(modelClass)
    }

    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(mActivity)
        }
        return mActivityProvider!!.get(modelClass)
    }

    /**
     * Throws IllegalStateException when no NavController can be found for this fragment.
     */
    protected fun nav(): NavController {
        return NavHostFragment.findNavController(this)
    }

    /**
     * 获取 Application 级别共享的 SharedViewModel，方便 ViewModel 之间共享数据
     *
     * @return 公共的 SharedViewModel 对象
     */
    open fun getSharedViewModel(): SharedViewModel {
        return mSharedViewModel
    }

    /**
     * 没有数据
     */
    fun getNoDateView(): View {
        return View.inflate(context, R.layout.module_nodata, null)
    }

    /**
     * 空空如也
     */
    fun getEmptyView(text: String?): View {
        val view: View = View.inflate(context, R.layout.module_empty, null)
        if (text != null) {
            val textView = view.findViewById<TextView>(com.dravetia.dajiang.R.id.aa2)
            textView.setText(text)
        }
        return view
    }

    /**
     * 加载等待
     */
    fun showLoadingDialog(Tips: String) {
        // As in the activity, the tip text reaches the dialog only when it is first built.
        if (loadDialog == null) {
            loadDialog = LoadDialogVIew(requireContext())
            loadDialog?.showDialog(Tips)
        }
        if (loadDialog!!.isShowing) {
            return
        }
        // requireActivity throws if the fragment is no longer attached.
        if (!requireActivity().isFinishing) {
            loadDialog?.show()
        }
    }

    /**
     * 取消等待
     */
    fun dismissLoadingDialog() {
        if (loadDialog != null) {
            loadDialog!!.dismissDialog()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Also cancels a load still waiting in the delay started by onCreateAnimation.
        job.cancel()
    }
}

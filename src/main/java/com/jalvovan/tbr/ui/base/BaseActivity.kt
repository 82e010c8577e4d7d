/*
 * Sets up each screen subclass in a fixed order: it fetches the application-wide SharedViewModel,
 * lets the subclass create its view models, asks it for a DataBindingConfig and registers
 * observers. Then it inflates the layout through DataBinding and binds the config's state view
 * model and extra variables. The activity also acts as a main-thread coroutine scope whose Job
 * lives from onCreate to onDestroy, and it stays listed in ActivityCollector over the same span.
 * Network changes from NetworkStateManager are passed on to onNetworkStateChanged, and subclasses
 * share helpers for empty views, a reusable loading dialog, toasts and activity-scoped view
 * models.
 */
package com.jalvovan.tbr.ui.base

import com.jalvovan.tbr.BR
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.callback.SharedViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.views.ActivityCollector
import com.jalvovan.tbr.views.LoadDialogVIew
import com.kunminx.architecture.data.manager.NetState
import com.kunminx.architecture.data.manager.NetworkStateManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * 基类 Activity
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Created in onCreate and cancelled in onDestroy, so coroutines launched on this scope stop
     * with the activity; reading coroutineContext before onCreate throws because the property is
     * still uninitialized.
     */
    private lateinit var job: Job

    private lateinit var mSharedViewModel: SharedViewModel

    /**
     * Built on the first getActivityViewModel call and reused after that.
     */
    private var mActivityProvider: ViewModelProvider? = null

    private var loadDialog: LoadDialogVIew? = null

    override val coroutineContext: CoroutineContext get() {
        return Dispatchers.Main + job
    }

    private lateinit var mBinding: ViewDataBinding

    protected val binding: ViewDataBinding
        get() = mBinding

    protected open fun initViewModel() {

    }

    /**
     * Application 级别共享的 SharedViewModel，方便 ViewModel 之间共享数据
     */
    val sharedViewModel: SharedViewModel
        get() = mSharedViewModel


    /**
     * 获取 DataBinding 配置
     */
    protected abstract fun getDataBindingConfig(): DataBindingConfig

    /**
     * 注册观察者，在布局绑定之前调用
     */
    protected open fun addObserver() {

    }

    /**
     * 网络变化回调
     */
    protected open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        job = Job()

        // Fetched before initViewModel so subclasses can already read sharedViewModel there.
        mSharedViewModel = MyApplicationLink.INSTANCE.getAppViewModelProvider(this).get(SharedViewModel::class.java)
        lifecycle.addObserver(NetworkStateManager.getInstance())
        // initViewModel runs before getDataBindingConfig, so the config can refer to view models
        // the subclass has just created.
        initViewModel()
        val config = getDataBindingConfig()

        addObserver()

        //DataBinding
        mBinding = DataBindingUtil.setContentView(this, config.layout)
        mBinding.lifecycleOwner = this
        mBinding.setVariable(BR.vm, config.stateViewModel)
        // Extra variables are set after BR.vm, so a param with key BR.vm would replace the state view
        // model.
        config.bindingParams.run {
            for (i in 0 until size()) {
                mBinding.setVariable(keyAt(i), valueAt(i))
            }
        }

        // A subclass that returns false from isNeedStatusBar skips the dark status bar font setup.
        if (isNeedStatusBar()){
            ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init()
        }


        ActivityCollector.addActivity(this)


        //监听网络变化
        NetworkStateManager.getInstance().networkStateCallback.observe(this, {
            onNetworkStateChanged(it)
        })
    }

    open fun  isNeedStatusBar():Boolean{
        return true
    }
    /**
     * 没有数据
     */
    fun getNoDateView(): View {
        return View.inflate(this, R.layout.module_nodata, null)
    }

    /**
     * 空空如也
     */
    fun getEmptyView(text: String?): View {
        val view = View.inflate(this, R.layout.module_empty, null)
        if (text != null) {
            val textView = view!!.findViewById<TextView>(com.dravetia.dajiang.R.id.aa2)
            textView.text = text
        }
        return view
    }

    /**
     * 加载等待
     */
    fun showLoadingDialog(Tips: String) {
        // The tip text is passed only when the dialog is first built; later calls reuse that
        // dialog and show it again only if it is hidden and the activity is neither finishing nor
        // destroyed.
        if (loadDialog == null) {
            loadDialog = LoadDialogVIew(this)
            loadDialog?.showDialog(Tips)
        }
        if (loadDialog!!.isShowing) {
            return
        }
        if (!isFinishing && !isDestroyed) {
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

    protected open fun showLongToast(text: String?) {
        ToastUtils.showLong(text)
    }

    open fun showShortToast(text: String?) {
        ToastUtils.showShort(text)
    }

    protected open fun showLongToast(@StringRes stringRes: Int) {
        showLongToast(applicationContext.getString(stringRes))
    }

    open fun showShortToast(@StringRes stringRes: Int) {
        showShortToast(applicationContext.getString(stringRes))
    }

    val spUtils: SpUtils = SpUtils.INSTANCE

    /**
     * For the same modelClass this returns the same instance for as long as the activity's
     * ViewModelStore lives.
     */
    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(this)
        }
        return mActivityProvider!!.get(modelClass)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
        job.cancel()
    }
}

/*
 * Abstract fragment base that inflates its layout through data binding from a subclass-supplied
 * config, keeps the inflated root view so a recreated view reuses it, and runs coroutines on the
 * main thread under a job that lives from onCreate to onDestroy. Lifecycle callbacks call subclass
 * hooks in a fixed order: initViewModel in onCreate, addObserver and initView on the first view
 * only, initData on every view, and loadInitData once after a delay following the enter animation.
 * It also offers lazily built view-model providers, toasts, navigation, placeholder views and a
 * loading dialog.
 */
package com.jalvovan.tbr.ui.base

import com.jalvovan.tbr.BR
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.bridge.callback.SharedViewModel
import com.jalvovan.tbr.views.LoadDialogVIew
import com.kunminx.architecture.data.manager.NetState
import com.kunminx.architecture.data.manager.NetworkStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import android.util.SparseArray

abstract class BaseFragment : Fragment() ,CoroutineScope {

    protected lateinit var mActivity: AppCompatActivity
    protected var rootView: View? = null
    private var mFragmentProvider: ViewModelProvider? = null
    private var mActivityProvider: ViewModelProvider? = null
    private var mBinding: ViewDataBinding? = null
    private var loadDialog: LoadDialogVIew? = null
    private lateinit var mSharedViewModel: SharedViewModel
    protected var mAnimationLoaded: Boolean = false

    protected val binding: ViewDataBinding?
        get() = mBinding

    /**
     * 协程
     */
    private lateinit var job: Job

    /**
     * Coroutines started with launch run on the main thread and are all cancelled when job is
     * cancelled in onDestroy; launching before onCreate fails because job is not yet initialised.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity or this cast throws; onCreate and the view-model
        // helpers rely on mActivity being set here.
        mActivity = context as AppCompatActivity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        //做需要事件分发的ViewModel
        mSharedViewModel =
            MyApplicationLink.INSTANCE.getAppViewModelProvider(mActivity)[SharedViewModel::class.java]
        // Runs before onCreateView, so view models a subclass creates here are ready when
        // getDataBindingConfig builds the binding config.
        initViewModel()

        // Observed with the fragment as owner, so the observation lasts until onDestroy rather
        // than ending with the view.
        NetworkStateManager.getInstance().networkStateCallback.observe(
            this
        ) { netState: NetState -> this.onNetworkStateChanged(netState) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //防止重复加载
        if (rootView != null) {
            // When the fragment instance outlives its view, for example on the back stack, the
            // earlier root is returned and no new binding is inflated, so the previous view state
            // is kept.
            return rootView
        }
        //DataBinding绑定 inflate
        val dataBindingConfig: DataBindingConfig = getDataBindingConfig()

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, dataBindingConfig.layout, container, false
        )
        binding.apply {
            lifecycleOwner = this@BaseFragment
            // The layout is expected to declare a variable named vm; extra variables from the
            // config are then set in ascending id order, as SparseArray iterates.
            setVariable(BR.vm, dataBindingConfig.stateViewModel)
            val bindingParams: SparseArray<Any> = dataBindingConfig.bindingParams
            var i = 0
            val length: Int = bindingParams.size()
            while (i < length) {
                setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                i++
            }
        }
        mBinding = binding

        return binding.root
    }



    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Each call schedules a check 280 ms later, but the mAnimationLoaded flag lets
        // loadInitData run only once per fragment instance unless a subclass clears it.
        launch {
            delay(280L)
            if (!mAnimationLoaded) {
                mAnimationLoaded = true
                loadInitData()
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView is still null only on the first view creation, so observers and view setup are
        // not repeated for a reused view, while initData runs every time.
        if (rootView == null) {
            addObserver()
            initView()
        }
        rootView = view//防止重复实例化
        initData()
    }

    /**
     * 进入动画后延迟加载数据（只加载一次）
     */
    protected open fun loadInitData() {}

    /**
     * ViewModel相关
     */
    protected open fun initViewModel() {}

    /**
     * 网络变化监听 子类重写
     */
    protected open fun onNetworkStateChanged(netState: NetState) {}

    protected open fun addObserver() {}

    /**
     * 绑定数据
     *
     * @return DataBinding配置项
     */
    protected abstract fun getDataBindingConfig(): DataBindingConfig


    protected fun showLongToast(text: String?) {
        ToastUtils.showLong(text)
    }
    fun showShortToast(text: String?) {
        ToastUtils.showShort(text)
    }

    protected fun showLongToast(@StringRes stringRes: Int) {
        showLongToast(mActivity.applicationContext.getString(stringRes))
    }

    protected fun showShortToast(@StringRes stringRes: Int) {
        showShortToast(mActivity.applicationContext.getString(stringRes))
    }

    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (mFragmentProvider == null) {
            mFragmentProvider = ViewModelProvider(this)
        }
        // Created on first use and scoped to this fragment, so repeated calls return the same
        // instance per class.
        return mFragmentProvider!![modelClass]
    }

    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(mActivity)
        }
        // Scoped to the host activity, so fragments of the same activity share these instances.
        return mActivityProvider!![modelClass]
    }




    protected fun nav(): NavController {
        return NavHostFragment.findNavController(this)
    }

    /**
     * 获取 framework 层的事件分发ViewModel
     *
     * @return SharedViewModel
     */
    open val sharedViewModel: SharedViewModel
        get() = mSharedViewModel


    /*******************************子类实现******************************************************/

    /**
     * 初始化view
     */
    protected abstract fun initView()

    /**
     * 初始化data
     */
    protected abstract fun initData()

    /*******************************公共属性******************************************************/
    /**
     * 无数据视图
     */
    fun getNoDateView(): View {
        return View.inflate(context, com.jalvovan.tbr.R.layout.module_nodata, null)
    }

    fun  getEmptyView(tips:String?): View {
        var view = View.inflate(context, com.jalvovan.tbr.R.layout.module_empty, null)
        // With null tips the layout's own text stays.
        if (tips != null) {
            view.findViewById<TextView>(com.dravetia.dajiang.R.id.aa2).text = tips
        }
        return view
    }

    fun showLoadingDialog(tips: String) {
        // The dialog is built once and tips are passed only then; later calls just show it again
        // if hidden and the activity is not finishing.
        if (loadDialog == null) {
            loadDialog = LoadDialogVIew(requireContext())
            loadDialog?.showDialog(tips)

        }
        if (!loadDialog!!.isShowing() &&!requireActivity().isFinishing){
            loadDialog!!.show()
        }
    }

    fun dismissLoadingDialog() {
        loadDialog?.dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched from this fragment, including a pending loadInitData
        // delay.
        job.cancel()
    }


}

/*
 * Holds an anchor application form as observable fields for data binding and turns them into
 * repository requests, each returned as a LiveData from the liveData builder. Both submit methods
 * read the same six fields, so the form must be filled in before either is called; the config
 * request does not depend on the form.
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableField
import androidx.databinding.ObservableParcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.jalvovan.tbr.bean.AnchorBean
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.LiveConfBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ApplyAnchorViewModel : BaseRequestViewModel() {

    // 主播简介
    val anchorInfo by lazy { ObservableParcelable<AnchorBean>() }

    // 主播身材
    val anchorFigure by lazy { ObservableField<Province>() }

    // 主播罩杯
    val anchorCup by lazy { ObservableField<Province>() }

    // 主播性情
    val anchorDisposition by lazy { ObservableField<Province>() }

    // 主播个人爱好
    val anchorHobby by lazy { ObservableField<String>() }

    // 主播自我介绍
    val anchorSelfIntroduction by lazy { ObservableField<String>() }

    // 主播展示视频路径
    val anchorShowVideoPath by lazy { ObservableField<String>() }

    // 修改主播信息
    fun requestSetAnchorInfo(): LiveData<AnchorBean> = liveData {
        // Every field must be set first: each get() is forced non-null, and the three picker
        // choices send their areaId converted to Int, so an areaId of "3" is sent as 3.
        repository.setAnchorInfo(
            anchorFigure.get()!!.areaId.toInt(),
            anchorCup.get()!!.areaId.toInt(),
            anchorDisposition.get()!!.areaId.toInt(),
            anchorHobby.get()!!,
            anchorSelfIntroduction.get()!!,
            anchorShowVideoPath.get()!!
        ).catch {
            // Errors are printed and swallowed, so observers get no value on failure.
            it.printStackTrace()
        }.collectLatest {
            emit(it)
        }
    }

    // 注册为主播
    fun requestRegisterAnchor(): LiveData<ConResponseBean<String>> = liveData {
        // registerAnchor returns a single result, which is emitted once with no catch step.
        emit(
            repository.registerAnchor(
                anchorFigure.get()!!.areaId.toInt(),
                anchorCup.get()!!.areaId.toInt(),
                anchorDisposition.get()!!.areaId.toInt(),
                anchorHobby.get()!!,
                anchorSelfIntroduction.get()!!,
                anchorShowVideoPath.get()!!
            )
        )
    }

    // 获取主播配置
    fun requestGetAnchorConf(): LiveData<List<LiveConfBean>> = liveData {
        repository.getAnchorConf().catch {
            it.printStackTrace()
        }.collectLatest {
            emit(it)
        }
    }
}

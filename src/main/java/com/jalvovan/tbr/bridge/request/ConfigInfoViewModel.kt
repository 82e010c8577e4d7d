/*
 * Wraps five repository queries as LiveData for the UI. Each method builds a new liveData block
 * that runs its query once the LiveData gains an active observer. The block emits the result's
 * data only when isSuccess is true, so a failed query emits nothing and observers get no value,
 * neither null nor an empty list.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.ActivitiesListBean
import com.jalvovan.tbr.bean.DescribeBean
import com.jalvovan.tbr.bean.OpenVipBean

/** 获取基础配置 ViewModel **/
class ConfigInfoViewModel : BaseRequestViewModel() {

    // 查询职业列表
    fun requestGetOccupationsList(): LiveData<List<DescribeBean>> = liveData {
        // apply scopes the returned result so isSuccess and data are read from it directly; every
        // method below repeats this pattern.
        repository.getOccupationsList().apply {
            if (isSuccess) emit(data)
        }
    }

    // 查询工资列表
    fun requestGetWagesList(): LiveData<List<DescribeBean>> = liveData {
        repository.getWagesList().apply {
            if (isSuccess) emit(data)
        }
    }

    // 查询状态说明列表
    fun requestGetStatementsList(): LiveData<List<DescribeBean>> = liveData {
        repository.getStatementsList().apply {
            if (isSuccess) emit(data)
        }
    }

    // 查询活动区列表
    fun requestGetActivitiesList(): LiveData<List<ActivitiesListBean>> = liveData {
        repository.getActivitiesList().apply {
            if (isSuccess) emit(data)
        }
    }

    // 查询VIP列表
    fun requestGetVipList(): LiveData<List<OpenVipBean>> = liveData {
        repository.getVipList().apply {
            if (isSuccess) emit(data)
        }
    }
}

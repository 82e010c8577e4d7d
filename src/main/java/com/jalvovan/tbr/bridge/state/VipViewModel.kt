/*
 * Wraps VIP repository calls in coroutine-backed LiveData that runs when observed; the one-day
 * path also saves the result to SpUtils and shows a dialog.
 */
package com.jalvovan.tbr.bridge.state

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.VipDateBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.views.TipDialogVIew

class VipViewModel : BaseRequestViewModel() {

    /**
     * Emits only on a successful response; on failure the LiveData never gets a value, so
     * observers see nothing.
     */
    fun requestGetVipCount(): LiveData<String> = liveData {
        val bean = repository.getVipCount()
        if (bean.isSuccess) {
            emit(bean.data)
        }
    }

    fun requestAlertExpVip(): LiveData<String> = liveData {
        val bean = repository.alertExpVip()
        if (bean.isSuccess) {
            emit(bean.data)
        }
    }

    fun requestOpenOneDayVip(context: Context): LiveData<VipDateBean> = liveData {
        val bean = repository.openOneDayVip()
        if (bean.isSuccess) {
            // Saves vipdate and viplevel before emitting, so observers find them already stored.
            SpUtils.INSTANCE.vipdate = bean.data!!.vipdate.toString()
            SpUtils.INSTANCE.viplevel = bean.data!!.viplevel.toString()
            TipDialogVIew(context).showDialog(0, "领取成功")
            emit(bean.data)
        } else {
            TipDialogVIew(context).showDialog(1, "领取失败")
        }

    }

    fun requestOpenVip(id: Int): LiveData<ConResponseBean<VipDateBean>> = liveData {
        // Emits the whole response unfiltered, so observers must check success themselves.
        emit(repository.openVip(id))
    }


}

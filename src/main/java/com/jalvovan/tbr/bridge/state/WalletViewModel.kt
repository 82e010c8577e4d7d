/*
 * Wraps wallet repository calls for payment, recharge listing, Alipay account binding and lookup,
 * and withdrawal in liveData builders, so each call runs once the returned LiveData is observed
 * and emits a single value. Payment, binding and withdrawal pass the whole response on for the
 * caller to check, while the two lookups unwrap the data.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.RechargeBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import com.jalvovan.tbr.bridge.sendError
import com.jalvovan.tbr.ui.bean.WithdrawalAccountBean

class WalletViewModel : BaseRequestViewModel() {

    // 微信支付
    fun requestWXPay(id: String, uid: String, useat: Int = 1): LiveData<ConResponseBean<String>> = liveData {
        emit(repository.requestWxPay(id, uid, useat))
    }

    // 支付宝支付
    fun requestAliPay(id: String, uid: String, useat: Int = 1): LiveData<ConResponseBean<String>> = liveData {
        emit(repository.requestAliPay(id, uid, useat))
    }

    /**
     * 获取充值列表
     */
    fun requestGetRechargeList(): LiveData<List<RechargeBean>?> = liveData {
        val requestGetRechargeList = repository.getRechargeList()
        // When the call fails, nothing is emitted and the response goes to sendError instead, so
        // observers only ever receive the list on success.
        if (requestGetRechargeList.isSuccess) {
            emit(requestGetRechargeList.data)
        } else sendError(requestGetRechargeList)
    }

    /**
     * 绑定支付宝提现账号
     */
    fun requestBindAliPayAccount(name: String, account: String): LiveData<ConResponseBean<String>> = liveData {
        emit(repository.bindAliPayAccount(name, account))
    }

    /**
     * 获取提现账号
     */
    fun requestGetAliPayAccount(): LiveData<WithdrawalAccountBean?> = liveData {
        val result = repository.getAliPayAccount()
        // Unlike the recharge list, a failed lookup emits nothing and does not call sendError, so
        // observers simply never get a value.
        if (result.isSuccess) {
            emit(result.data)
        }
    }

    /**
     * 提现请求
     *
     * @param money 提现金额
     */
    fun requestWithdrawal(money: String) = liveData {
        emit(repository.requestWithdrawal(money))
    }
}

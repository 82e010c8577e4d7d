/*
 * Turns the anchor's Alipay account bind, unbind and lookup requests into LiveData. Bind and
 * unbind pass the whole response through, so observers must check success themselves. The lookup
 * emits only the account data, and only when the request succeeds.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import com.jalvovan.tbr.ui.bean.WithdrawalAccountBean

/**
 *
 * 功能：主播钱包
 */
class  AnchorWalletViewModel:BaseRequestViewModel(){
     /** 绑定主播支付宝账号 */
     fun requestBindAnchorAliPay(name: String,account: String) = liveData<ConResponseBean<String>> {
          val bindAnchorAliPayAccountResult = repository.bindAnchorAliPayAccount(name,account)
          emit(bindAnchorAliPayAccountResult)
     }

     /** 解绑主播支付宝账号 */
     fun requestUnbindAnchorAliPay() = liveData<ConResponseBean<String>> {
          val bindAnchorAliPayAccountResult = repository.unbindAnchorAliPayAccount()
          emit(bindAnchorAliPayAccountResult)
     }

     /** 获取主播支付宝信息 */
     fun requestGetAnchorAliPayAccount() = liveData<WithdrawalAccountBean?> {
          val getAnchorAliPayAccountResult = repository.getAnchorAliPayAccount()
          // On failure nothing is emitted, so observers get no value; on success the data may
          // still be null.
          if(getAnchorAliPayAccountResult.isSuccess){
               emit(getAnchorAliPayAccountResult.data)
          }
     }
}

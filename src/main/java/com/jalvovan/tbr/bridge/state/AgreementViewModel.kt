/*
 * Fetches the agreement list and emits one agreement, chosen by a type code, as LiveData.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.XieyiBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel

/**
 *
 * 功能：协议
 */
class  AgreementViewModel:BaseRequestViewModel(){
     /** 获取协议 */
     fun requestGetAgreementList(type: Int) = liveData<XieyiBean> {
          val getAgreementListResult = repository.getAgreementList()
          if(getAgreementListResult.isSuccess){
               // Type 1 takes the first list entry and any other type takes the second; a failed
               // request emits nothing.
               if (type == 1)
                    emit(getAgreementListResult.data!![0])
               else
                    emit(getAgreementListResult.data!![1])
          }
     }
}

/*
 * Declares one suspending call that loads the province list.
 */
package com.jalvovan.tbr.data.repository

import com.mibeto.huichao.addresspickerlibrary.address.Province

interface ILocalRequest {
    suspend fun getProvincesData(): List<Province>
}

/*
 * Holds the report text and its length label as observable fields for data binding; the label
 * starts at "0/100".
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class ReportUserViewModel :ViewModel() {
    /**内容*/
    val reportContent by lazy { ObservableField<String>() }
    /**内容长度*/
    val reportContentLength by lazy { ObservableField("0/100") }
}

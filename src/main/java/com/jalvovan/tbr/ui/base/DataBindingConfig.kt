/*
 * Holds the layout id, the view model bound to vm, and extra binding variables that BaseFragment
 * applies.
 */
package com.jalvovan.tbr.ui.base

import android.util.SparseArray
import androidx.lifecycle.ViewModel

class DataBindingConfig(val layout: Int, val stateViewModel: ViewModel) {
    val bindingParams:SparseArray<Any>
            = SparseArray<Any>()

    fun addBindingParam(variableId: Int, any: Any?): DataBindingConfig {
        // Keeps the first non-null value per id and returns this for chaining.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, any)
        }
        return this
    }
}

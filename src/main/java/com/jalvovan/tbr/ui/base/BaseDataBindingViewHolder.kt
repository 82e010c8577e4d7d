/*
 * Holds a RecyclerView item view together with an optional DataBinding that the adapter sets after
 * creation.
 */
package com.jalvovan.tbr.ui.base

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述：RecyclerViewAdapter的ViewHolder
 */
class BaseDataBindingViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding? = null
}

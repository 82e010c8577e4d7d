package com.jalvovan.tbr.views

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.live.bean.Gift

/**
 * Bottom sheet with the cached gift list (SpUtils.giftList); a tap reports the gift's id.
 */
class GiftBottomDialogFr : DialogFragment() {

    interface Click_event {
        fun Click(orderId: String?)
    }

    private var click_event: Click_event? = null

    fun setClickEvent(click_event: Click_event) {
        this.click_event = click_event
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val json = SpUtils.INSTANCE.giftList
        val gifts: List<Gift> = if (json.isBlank()) emptyList()
        else GsonUtils.fromJson(json, object : TypeToken<List<Gift>>() {}.type) ?: emptyList()
        val grid = GridView(requireContext())
        grid.numColumns = 4
        grid.setBackgroundColor(Color.WHITE)
        grid.adapter = object : ArrayAdapter<Gift>(requireContext(), android.R.layout.simple_list_item_1, gifts) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                val gift = gifts[position]
                view.text = "${gift.name}\n${gift.price}钻石"
                view.gravity = Gravity.CENTER
                return view
            }
        }
        grid.setOnItemClickListener { _, _, position, _ ->
            click_event?.Click(gifts[position].id.toString())
            dismiss()
        }
        return grid
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

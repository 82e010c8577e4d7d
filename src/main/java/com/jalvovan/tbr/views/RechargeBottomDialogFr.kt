/*
 * Shows a recharge picker as a full-width dialog at the bottom of the screen, with options laid
 * out three per row. All wiring happens in onStart, after onCreateView has inflated the view. The
 * stored rechargeList JSON is parsed with Gson into RechargeBean items and handed to
 * RechargeAdapter. The adapter's string callback records the latest type and coin text, and the
 * send view passes both to the callback set through setClickEvent.
 */
package com.jalvovan.tbr.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.RechargeAdapter
import com.jalvovan.tbr.bean.RechargeBean
import com.jalvovan.tbr.data.SpUtils

class RechargeBottomDialogFr : DialogFragment() {
    /**
     * Receives the type and coin strings, in that order, when send is tapped; stays null until
     * setClickEvent is called, and a tap then does nothing.
     */
    private var clickEvent: ((String,String)-> Unit)? = null

    private var frView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this happens here rather than in onStart.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        frView = inflater.inflate(R.layout.dialog_fr_bottom_recharge, null)
        return frView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window as Window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.bottomDialog)
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM //设置dialog的位置
        val displayMetrics = resources.displayMetrics
        wlp.width = displayMetrics.widthPixels // 宽度充满全屏
        window.attributes = wlp
        var rechargeGrid: RecyclerView = frView!!.findViewById<RecyclerView>(com.dravetia.dajiang.R.id.ab)
        var send  = frView!!.findViewById<TextView>(R.id.send)
        var rechargeDataList = ArrayList<RechargeBean>()
        rechargeDataList.clear()
        val rechargelist = SpUtils(requireContext()).rechargeList
        // With no stored list the method returns before the adapter and the send listener are set,
        // so the grid stays empty and tapping send does nothing.
        if (rechargelist.isBlank()){
            return
        }
        // TypeToken keeps the generic element type, which is erased at runtime; malformed JSON
        // makes Gson throw here.
        val rechargeData: List<RechargeBean> = GsonBuilder().disableHtmlEscaping().create().fromJson(rechargelist,object : TypeToken<List<RechargeBean>>() {}.type)
        rechargeDataList.addAll(rechargeData)

        // These hold the latest selection reported by the adapter; if none is reported, send
        // passes two empty strings.
        var types = ""
        var coins = ""
        var rechargeAdapter = RechargeAdapter(rechargeDataList)
        rechargeAdapter.getStringLinner(object : RechargeAdapter.OnStringLinner {
            override fun ongetString(sttname: String, type: Int) {
               types = type.toString()
                coins = sttname
            }
        })
        rechargeGrid.layoutManager = GridLayoutManager(requireContext(), 3)
        rechargeGrid.adapter = rechargeAdapter
        rechargeGrid.addOnItemTouchListener( object : OnItemChildClickListener(){
            override fun onSimpleItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
                rechargeAdapter.setArrayBoolean(true,position)
            }
        })
        rechargeGrid.isNestedScrollingEnabled = false
        send.setOnClickListener {
            clickEvent?.let { it1 -> it1(types,coins) }
        }
    }
    fun setClickEvent(clickEvent:(String,String)-> Unit){
        this.clickEvent=clickEvent

    }

}

/*
 * Shows a list of prices fetched from the server and sends the one the user taps back through
 * LiveModel. initView creates the model and subscribes to its two status LiveData; initData then
 * asks for the price config, so it relies on initView having set model first. When the fetch
 * status reports 0, the config bean is read from the model's data LiveData and handed to a
 * RecyclerView adapter. Tapping a row's child view starts a price-set request, whose result is
 * shown as a toast.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.AnchorPriceSetAdapter
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.AnchorPriceBean
import com.jalvovan.tbr.bean.PriceConf
import com.jalvovan.tbr.module.LiveModel

class AnchorPriceSetActivity : BaseActivity(){
    /**
     * Nullable, but every use goes through !!, so any call before initView assigns it throws.
     */
    var model:LiveModel? = null
    override fun initView(savedInstanceState: Bundle?) {
       setContentView(R.layout.activity_anchor_price_set)
        model = ViewModelProviders.of(this).get(LiveModel::class.java)
        model!!.getPriceConftype!!.observe(this,getPriceConftypeObserve)
        model!!.setPricetype!!.observe(this,setPricetypeObserve)
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener{
            this@AnchorPriceSetActivity.finish()
        }
        findViewById<TextView>(R.id.appbar_title).text = "价格设置"
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()

    }

    override fun initID() {

    }

    override fun initData() {
        model!!.togetPriceConf()
    }
    /**
     * Only 0 counts as success; null or any other code shows the retry toast.
     */
    private val setPricetypeObserve = Observer<Int>{
        if(it!=null && it == 0){
            Toast.makeText(this,"设置成功",Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this,"设置失败，请重新尝试",Toast.LENGTH_SHORT).show()
        }
    }
    private val getPriceConftypeObserve = Observer<Int> {
        if (it != null && it == 0) {
            // Read only after a 0 status; the !! throws if the model emitted success without
            // setting the data.
            val anchorPriceBean = model!!.getPriceConfdata!!.value!!
            initAdapter(anchorPriceBean)
        }
    }

    private fun initAdapter(anchor: AnchorPriceBean) {
        // The click handler indexes this list by adapter position, so it must hold the rows in the
        // same order as the adapter.
        val imageList =ArrayList<PriceConf>()
       imageList.addAll(anchor.conf)
        val adapter = AnchorPriceSetAdapter(imageList,anchor.show,anchor.select)
        findViewById<RecyclerView>(R.id.rv_price_list).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rv_price_list).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_price_list).addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                adapters: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The request is sent with the tapped row's price.
                model!!.tosetPrice(imageList[position].price)
                // The adapter is told about the tapped position right away, without waiting for
                // setPricetype, so a failure toast does not undo it.
                adapter.setArrayBoolean(true,position)
            }
        })
    }

}

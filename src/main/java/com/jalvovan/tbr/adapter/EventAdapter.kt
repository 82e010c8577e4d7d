/*
 * Binds EventBean rows into item_event with the same content as the detail list: the money with a
 * 钻 suffix, a type name looked up in the cached JSON activity list, and a type icon from UIUtils.
 * It registers a different child view for clicks.
 */
package com.jalvovan.tbr.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.EventBean
import com.jalvovan.tbr.bean.EventListBean
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.utils.UIUtils

class EventAdapter(data: MutableList<EventBean>) :

    BaseQuickAdapter<EventBean, BaseViewHolder>(R.layout.item_event, data) {
    override fun convert(helper: BaseViewHolder, item: EventBean) {


        helper.setText(com.dravetia.dajiang.R.id.abb, item!!.money.toString()+"钻")
        helper.addOnClickListener(com.dravetia.dajiang.R.id.r6)

        val listType = object :TypeToken<MutableList<EventListBean>>(){}.type
        val details= SpUtils(mContext).activitiesList
        // The cached JSON is parsed on every bind; an empty string skips both the name and the
        // icon.
        if(details.length>0){
            val list = GsonBuilder().disableHtmlEscaping().create()
                .fromJson<MutableList<EventListBean>>(SpUtils(mContext).activitiesList, listType)
        var activity_type = helper.getView<TextView>(com.dravetia.dajiang.R.id.abf)
        var activity_img = helper.getView<ImageView>(com.dravetia.dajiang.R.id.re)
        // Blanked first so a type with no match shows nothing; the loop keeps scanning after a
        // match, so duplicate ids resolve to the last entry.
        activity_type.text = ""
        for (j in list.indices) {
            if (item!!.type == list!![j].id) {
                activity_type.text = list[j].activitys
            }
        }

        UIUtils.setEvenImage(item!!.type,activity_img,mContext)
    }

    }


}

/*
 * Binds EventBean rows into item_event_dlet, showing the money with a 钻 suffix and turning the
 * event type into a name and an icon. The names come from a JSON list cached in
 * SpUtils.activitiesList, which is parsed again on every bind.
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

class DetailsEventAdapter(data: MutableList<EventBean>) :

    BaseQuickAdapter<EventBean, BaseViewHolder>(R.layout.item_event_dlet, data) {
    override fun convert(helper: BaseViewHolder, item: EventBean) {

        helper.setText(com.dravetia.dajiang.R.id.abb, item!!.money.toString() + "钻")
        helper.addOnClickListener(R.id.rl_context)

        val details = SpUtils(mContext).activitiesList
        val listType = object :TypeToken<MutableList<EventListBean>>(){}.type
        // An empty cache skips both the name lookup and the icon.
        if(details.length>0){
            val list = GsonBuilder().disableHtmlEscaping().create()
                .fromJson<MutableList<EventListBean>>(SpUtils(mContext).activitiesList, listType)
            var activity_type = helper.getView<TextView>(com.dravetia.dajiang.R.id.abf)
            var activity_img = helper.getView<ImageView>(com.dravetia.dajiang.R.id.re)
            // Cleared first so that a type with no matching id shows blank rather than a previous
            // row's name.
            activity_type.text = ""
                // The loop keeps going after a match, so if ids repeat, the last matching entry's
                // name is shown.
                for (j in list.indices) {
                    if (item!!.type == list!![j].id) {
                        activity_type.text = list[j].activitys
                    }
                }
            UIUtils.setEvenImage(item!!.type,activity_img,mContext)
        }
    }


}

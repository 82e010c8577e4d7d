/*
 * Binds a list of LiveBean entries to full-screen item views in a RecyclerView, each showing a
 * thumbnail, profile details, an online-state badge and a follow icon. On bind, each holder
 * records its position and queues the item's video with PreloadManager. When the view detaches,
 * the adapter uses that recorded position to remove the same task, so the two hooks stay paired
 * through mPosition. Taps on the back button, the call button and the follow icon are forwarded to
 * the optional OnClickListeners. Tapping the head image opens UserDetailsActivity directly.
 */
package com.jalvovan.tbr.live

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil

/**
 * Both binding and detaching read this list by index, so it must keep the same items while their
 * views are attached.
 */
class TikTokAdapter(private val videos: List<LiveBean>) : RecyclerView.Adapter<TikTokAdapter.VideoHolder>() {

    companion object {
        private const val TAG = "TikTokAdapter"
    }

    /**
     * Null by default; each callback is reached through a safe call, so taps do nothing until a
     * listener is set.
     */
    var onclik: OnClickListeners? = null

    /**
     * All child views are looked up once, when the holder is created; every one except the
     * container is found inside mTikTokView.
     */
    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Position from the most recent bind; onViewDetachedFromWindow relies on it to find which
         * preload task to remove.
         */
        var mPosition = 0
        var mTikTokView: TikTokView = itemView.findViewById(R.id.tiktok_View)
        var mPlayerContainer: FrameLayout =itemView.findViewById(R.id.container)
        val thumb: ImageView = mTikTokView.findViewById(R.id.iv_thumb)
        val iv_back: ImageView = mTikTokView.findViewById(R.id.iv_back)
        val iv_head: ImageView = mTikTokView.findViewById(R.id.iv_head)
        val tv_name: TextView = mTikTokView.findViewById(R.id.tv_name)
        val tv_jiesao: TextView = mTikTokView.findViewById(R.id.tv_jiesao)
        val cb_guangzhu_ob: ImageView = mTikTokView.findViewById(R.id.cb_guangzhu_ob)
        val iv_live: ImageView = mTikTokView.findViewById(R.id.iv_live)
        val tv_state: TextView = mTikTokView.findViewById(R.id.tv_state)
        val tv_context: TextView = mTikTokView.findViewById(R.id.tv_context)
        val tv_lable1: TextView = mTikTokView.findViewById(R.id.tv_lable1)
        val tv_lable2: TextView = mTikTokView.findViewById(R.id.tv_lable2)
        val tv_lable3: TextView = mTikTokView.findViewById(R.id.tv_lable3)
        val tv_lable4: TextView = mTikTokView.findViewById(R.id.tv_lable4)
        val bt_video: LinearLayout = mTikTokView.findViewById(R.id.bt_video)
        val tv_price: TextView = mTikTokView.findViewById(R.id.tv_price)

        init {
            // Stores the holder as the item view's tag, so it can be read back with getTag.
            itemView.setTag(this)
        }
    }

    /**
     * Each callback receives the bound item; attention also receives the follow value after the
     * tap has flipped it.
     */
    interface OnClickListeners {
        fun BACK(item: LiveBean?)
        fun Call(item: LiveBean?)
        fun attention (item: LiveBean?,is_attion:Boolean)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        Log.d(TAG, "onCreateViewHolder: ")
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tik_tok, parent, false)
        return VideoHolder(view)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val item = videos[position]
        // The thumbnail URL is the video URL with a fixed suffix appended, and a white placeholder
        // shows until it loads.
        Glide.with(holder.thumb.context)
            .load(item.show_video + "?vframe/jpg/offset/1")
            .placeholder(android.R.color.white)
            .into(holder.thumb)
        //当前的positon（必传）
        holder.mPosition = position
        //增加视频预加载任务
        PreloadManager.getInstance(holder.itemView.context).addPreloadTask(item.show_video, position)

        holder.iv_back.setOnClickListener { onclik?.BACK (item) }
        holder.tv_name.text = item.nick
        GlideUtil.getInstance().loadImagehead(holder.itemView.context,holder.iv_head,item.head,true)
        holder.tv_context.text = item.introduct
        holder.bt_video.setOnClickListener { onclik?.Call (item) }
        holder.tv_lable1.text = item.figure_str
        holder.tv_lable2.text = item.bust_str
        holder.tv_lable3.text = item.mettle_str
        holder.tv_lable4.text = item.hobby
        // Without a birth year, only the city is shown. Otherwise the year becomes a January 1
        // date string, for example "1995" gives "1995-1-1", and the computed age is shown before
        // the city.
        holder.tv_jiesao.text = if (item.birthday_y.isNullOrBlank()) {
            item.city
        } else {
            BaseTools.getAgeByDateString("${item.birthday_y}-1-1").toString()+"岁 "+item.city
        }
        // online_status must be non-null, or the !! throws during bind.
        setlive_state(holder.itemView.context,item.online_status!!,holder)
        holder.iv_head.setOnClickListener {
            // The activity is started from the application context rather than an activity, so
            // FLAG_ACTIVITY_NEW_TASK is added.
            MyApplicationLink.appContext!!.startActivity(Intent(MyApplicationLink.appContext!!, UserDetailsActivity::class.java).putExtra("uid",item.uid.toString()).putExtra("scene","视频页").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        holder.tv_price.text = item.price.toString()+"钻石"+"/分钟"
        // Only islike equal to 1 counts as followed; any other value gives the unfollowed state.
        var is_attion = if (item.islike==1){
            true
        }else{
            false
        }
        if (is_attion){
            holder.cb_guangzhu_ob.setImageDrawable(
                holder.itemView.context.resources.getDrawable(R.mipmap.tiktop_title_add_no)
            )
        }else{
            holder.cb_guangzhu_ob.setImageDrawable(
                holder.itemView.context.resources.getDrawable(R.mipmap.tiktop_title_add_yes)
            )
        }
        // Checks run in order: logged out opens LoginActivity, the user's own uid shows a toast,
        // and the same sex shows another toast. The state flips only after all three checks pass.
        holder.cb_guangzhu_ob.setOnClickListener {
            if (SpUtils(MyApplicationLink.appContext!!).isLogin == 0) {
                holder.itemView.context.startActivity(
                    Intent(
                        holder.itemView.context,
                        LoginActivity::class.java
                    )
                )
                return@setOnClickListener
            }
            // The stored id and sex are strings, so the item's values are converted with toString
            // before comparing.
            if (SpUtils(MyApplicationLink.appContext!!).id == item.uid.toString()) {
                Toast.makeText(MyApplicationLink.appContext!!, "关注自己干嘛", Toast.LENGTH_SHORT).show();
                return@setOnClickListener
            }
            if (SpUtils(MyApplicationLink.appContext!!).sex == item.sex.toString()) {
                Toast.makeText(MyApplicationLink.appContext!!, "你应该多关注异性", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // is_attion is a local captured by this lambda, so repeated taps flip it relative to
            // the last tap. The item is not updated here, and a later rebind sets the icon from
            // islike again.
            is_attion =!is_attion
            if (is_attion) {
                holder.cb_guangzhu_ob.setImageDrawable(
                    holder.itemView.context.resources.getDrawable(R.mipmap.tiktop_title_add_no)
                )
            } else {
                holder.cb_guangzhu_ob.setImageDrawable(
                    holder.itemView.context.resources.getDrawable(R.mipmap.tiktop_title_add_yes)
                )
            }
            // The icon has already changed by the time the listener is told the new state.
            onclik?.attention(item, is_attion)

        }

    }
//    状态文字与图标切换：0离线 1空闲 2视频中
    fun setlive_state(mContext: Context, type:Int,holder:VideoHolder){
        // States 0 and 1 pass the same color twice, so only state 2 gets two different colors. Any
        // other value leaves the text and icon from the previous binding.
        when (type) {
            0//离线
            -> {
                holder.tv_state.text=(BaseTools.getRadiusGradientSpan(
                    "离线", mContext.resources.getColor(R.color.live_state_lixian),mContext.resources.getColor(R.color.live_state_lixian)
                ))
                holder.iv_live.setImageDrawable(
                    mContext.getDrawable(R.mipmap.icon_lixian)
                )
            }
            1//空闲
            -> {
                holder.tv_state.text=(BaseTools.getRadiusGradientSpan(
                    "空闲", holder.itemView.context.resources.getColor(R.color.live_state_kongxian),holder.itemView.context.resources.getColor(R.color.live_state_kongxian)
                ))
                holder.iv_live.setImageDrawable(
                    mContext.getDrawable(R.mipmap.icon_kongjian)
                )
            }

            2//视频中
            -> {
                holder.tv_state.text=(BaseTools.getRadiusGradientSpan(
                    "视频中", holder.itemView.context.resources.getColor(R.color.live_state_star),holder.itemView.context.resources.getColor(R.color.live_state_end)
                ))
                holder.iv_live.setImageDrawable(
                    mContext.getDrawable(R.mipmap.icon_zaoxian)
                )
            }
        }
        // The gradient runs along the y axis from 0 to the view's current width, and MIRROR
        // reflects it beyond that span. It is applied to the paint for every state.
        val paint: TextPaint = holder.tv_state.getPaint()
        val shader: Shader =
            LinearGradient(
                0f,
                0f,
                0f,
                holder.tv_state.getWidth().toFloat(),
                mContext.getResources().getColor(R.color.live_state_star),
                mContext.getResources().getColor(R.color.live_state_end),
                Shader.TileMode.MIRROR
            )
        paint.setShader(shader)
    }
    override fun onViewDetachedFromWindow(holder: VideoHolder) {
        super.onViewDetachedFromWindow(holder)
        //移除预加载任务
        val bean = videos[holder.mPosition]
        PreloadManager.getInstance(holder.itemView.context).removePreloadTask(bean.show_video)
    }

    override fun getItemCount(): Int = videos.size

    /**
     * Replaces any earlier listener; it does the same as assigning onclik directly.
     */
    fun setOnClicListener (oncliks: OnClickListeners) {
        onclik = oncliks
    }

}

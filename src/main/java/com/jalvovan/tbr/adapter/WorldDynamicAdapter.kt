/*
 * Renders a feed of posts, one PostBean per row, as BaseQuickAdapter calls convert for each
 * visible position. Each bind resets and refills a reused row: author head and nickname, text with
 * a copy popup, time, location, age and statement, gender badges, a three-column photo grid, a
 * delete button and a like control. The constructor flags decide which parts appear. The owner
 * supplies delete and like handling through two setters, and the click listeners read those fields
 * at click time, so rows bound before a setter runs still reach the newer lambda.
 */
package com.jalvovan.tbr.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.ClipboardManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.bean.PostBean
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.TimeUtils
import com.jalvovan.tbr.utils.UIUtils
import com.jalvovan.tbr.views.BubblePopupView

/**
 * activity supplies the SpUtils for the like section, isTop true hides the top block with age and
 * gender details, isDelect shows the delete button, and scene is forwarded to the user detail
 * screen.
 */
class WorldDynamicAdapter(
    data: List<PostBean>, var activity: Activity,
    var isTop: Boolean,
    var isDelect: Boolean,
    var scene: String
) :
    BaseQuickAdapter<PostBean, BaseViewHolder>(R.layout.item_world, data) {
    /**
     * Both callbacks stay null until the setters below run, and clicks before that do nothing
     * because they are invoked with ?.
     */
    private var onDeletePost: ((Int) -> Unit)? = null
    private var onLikePost: ((PostBean, Int) -> Unit)? = null



    override fun convert(helper: BaseViewHolder, item: PostBean) {
        helper.addOnClickListener(com.dravetia.dajiang.R.id.a_l)
        val headView = helper.getView<ImageView>(com.dravetia.dajiang.R.id.rc)
        val nikeView = helper.getView<TextView>(com.dravetia.dajiang.R.id.abf)
        val vipView = helper.getView<ImageView>(R.id.vip_and_renzheng)
        // Clears the gender icon and hides the badge first because rows are reused; without this a
        // recycled row keeps the previous post's icons when isTop is true or sex is neither 1 nor
        // 2.
        nikeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        vipView.visibility = View.GONE
        GlideUtil.getInstance().loadImagehead(mContext, headView, item.head, true)
        // Line breaks are stripped so the nickname stays on one line.
        nikeView.text = item.nick.replace("\n","")

        helper.setText(com.dravetia.dajiang.R.id.aa2, item.text)
            .setText(R.id.tv_time, TimeUtils.handleDate_Chat(item.time.toLong()*1000))
        val textView = helper.getView<TextView>(com.dravetia.dajiang.R.id.aa2)
        val anchorBadge = helper.getView<ImageView>(com.dravetia.dajiang.R.id.rg)



        if(item.`is_anchor`== 1){
            anchorBadge.visibility = View.VISIBLE
        }else{
            anchorBadge.visibility = View.GONE
        }
        if(item.text.isEmpty()){
            textView.visibility = View.GONE
        }else{
            textView.visibility = View.VISIBLE
        }
        // Long-pressing the text shows a one-entry bubble popup, and picking entry 0 copies the
        // full post text to the clipboard and shows a short toast.
        textView.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                val data = mutableListOf<String>()
                data.add("复制")
                val builder:BubblePopupView = BubblePopupView(mContext)
                builder.setShowTouchLocation(false)
                builder.setmReversalHeight(80f)
                builder.showPopupListWindow(
                    helper.getView(com.dravetia.dajiang.R.id.aa2),
                    0,
                    100f,
                    100f,
                    data,
                    object : BubblePopupView.PopupListListener {
                        override fun showPopupList(adapterView: View?, contextView: View?, position: Int): Boolean {
                            return true
                        }

                        override fun onPopupListClick(contextView: View?, contentPosition: Int, position: Int) {
                            if (position == 0) {
                                val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                cm.setText(item.text)
                                ToastUtils.showShort("复制成功")
                            }
                        }
                    })

                // Returning false leaves the long click unconsumed.
                return false
            }

        })
        val place = helper.getView<TextView>(R.id.tv_dingwei)
        // Location shows only when province is non-empty and not "0"; when province equals city it
        // is printed once, so province "X", city "X", area "Y" gives "X Y".
        if (item.province.length > 0&&item.province!="0") {
            if (item.province==item.city){
                place.text = item.city+" "+ item.area
                place.visibility = View.VISIBLE
            } else {
                place.text = item.province+" "+item.city+" "+item.area
                place.visibility = View.VISIBLE
            }
        } else {
            place.text = ""
            place.visibility = View.GONE
        }
        if (isTop) {
            val llTop = helper.getView<LinearLayout>(R.id.ll_top)
            llTop.visibility = View.GONE
        } else {
            val llTop = helper.getView<LinearLayout>(R.id.ll_top)
            llTop.visibility = View.VISIBLE
            //隐藏空白
            helper.setGone(R.id.tv_describe, !(item.birthday_y.isBlank() && item.statement.isBlank()))

            // The birth year gets "-1-1" appended so it is read as 1 January of that year; with
            // both fields filled the text is "#<age>岁  #<statement> ", and this last branch also
            // runs when both are blank, while the view is hidden.
            helper.setText(
                R.id.tv_describe, if (!item.birthday_y.isBlank() && item.statement.isBlank()) {
                    "#" + BaseTools.getAgeByDateString(
                        item.birthday_y + "-1-1"
                    ) + "岁 "
                } else if (!item.statement.isBlank() && item.birthday_y.isBlank()) {
                    "#" + item.statement + " "
                } else {
                    "#" + BaseTools.getAgeByDateString(
                        item.birthday_y + "-1-1"
                    ) + "岁  #" + item.statement + " "
                }
            )

            // Sex 1 shows the boy icon and always shows the badge with the VIP icon from vipdate
            // and viplevel; sex 2 shows the girl icon and shows the certification badge only when
            // isreally is 1.
            when (item.sex) {
                1 -> {
                    nikeView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.getDrawable(R.mipmap.boy),
                        null
                    )

                    vipView.visibility = View.VISIBLE
                    UIUtils.setVipIcon(
                        mContext,
                        vipView,
                        item.vipdate, item.viplevel
                    )
                }
                2 -> {
                    nikeView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.getDrawable(R.mipmap.girl),
                        null
                    )
                    if (item.isreally == 1) {
                        val drawable = mContext.getDrawable(R.mipmap.bt_renzheng)
                        vipView.visibility = View.VISIBLE
                        vipView.setImageDrawable(drawable)
                    } else {
                        vipView.visibility = View.GONE
                    }
                }
            }
        }
        // Media is a JSON array of strings, and malformed JSON makes Gson throw here with nothing
        // in convert catching it.
        val list =
            GsonBuilder().disableHtmlEscaping().create()
                .fromJson<List<String>>(item.media, object :
                    TypeToken<List<String>>() {}.type)


        val rvPhotoList = helper.getView<RecyclerView>(com.dravetia.dajiang.R.id.ab)
        // A new photo adapter and three-column grid are built on every bind; nested scrolling is
        // turned off so the grid does not scroll apart from the outer list.
        val worldPhotoAdapter = WorldPhotoAdapter(list, mContext, item.type)
        rvPhotoList.layoutManager = GridLayoutManager(mContext, 3)
        rvPhotoList.adapter = worldPhotoAdapter
        rvPhotoList.setNestedScrollingEnabled(false)

        headView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // A logged-in viewer tapping the head of another user of the same sex gets a toast
                // and stays put; own posts, other sexes and logged-out viewers open the detail
                // screen with uid as a string plus the scene.
                if (SpUtils(mContext)
                        .isLogin == 1
                ) {
                    if (item.sex == SpUtils(mContext)
                            .sex.toInt()
                    ) {
                        if (item.uid != SpUtils(mContext)
                                .id.toInt()
                        ) {
                            Toast.makeText(mContext, "同性资料不可查看", Toast.LENGTH_SHORT).show();
                            return
                        }
                    }
                }
                mContext.startActivity(
                    Intent(mContext, UserDetailsActivity::class.java)
                        .putExtra("uid", item.uid.toString())
                        .putExtra("scene", scene)
                )



            }

        })
        val tvDelete = helper.getView<TextView>(R.id.tv_delete)
        // When delete is off the view is only hidden, and a listener from an earlier bind stays
        // attached but cannot be tapped; when it is on, the callback receives the post id, not the
        // row position.
        if (isDelect) {
            tvDelete.visibility = View.VISIBLE
            tvDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onDeletePost?.invoke(item.id)
                }
            })

        } else {
            tvDelete.visibility = View.GONE
        }


        ///下面点赞相关
        val spUtils = SpUtils(activity)
        val icon_star = helper.getView<ImageView>(R.id.iv_star)
        val tv_num = helper.getView<TextView>(R.id.tv_star_number)
        val ll_star = helper.getView<LinearLayout>(R.id.ll_star)
        val isstar = item.isstar
        // On the current user's own post the star always shows selected and a no-op click listener
        // replaces any like listener from an earlier bind. The like count appears only when it is
        // at least 1. A null stored id makes the check false, so the post is handled as someone
        // else's.
        if (spUtils.id?.equals(item.uid.toString()) == true) {
            icon_star.setImageDrawable(textView.getResources().getDrawable(com.jalvovan.tbr.R.mipmap.icon_star_select))
            ll_star.setOnClickListener {
            }
            tv_num.setText(item.star.toString())
            if (item.star < 1) {
                tv_num.visibility = View.GONE
            } else {
                tv_num.visibility = View.VISIBLE
            }

        } else {
            // On other users' posts the count is cleared and hidden, and the star shows selected
            // unless isstar is 0.
            tv_num.visibility = View.GONE
            tv_num.setText("")
            if (isstar == 0) {
                icon_star.setImageDrawable(textView.getResources().getDrawable(com.jalvovan.tbr.R.mipmap.icon_star))
            } else {
                icon_star.setImageDrawable(textView.getResources().getDrawable(com.jalvovan.tbr.R.mipmap.icon_star_select))
            }

            ll_star.setOnClickListener {
                try {
                    // Passes the post with the row's current layout position; exceptions thrown by
                    // the callback are caught and printed so the click does not crash.
                    onLikePost?.invoke(item, helper.layoutPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Replaces the like handler, which later clicks pick up because the listeners read this field
     * at click time.
     */
    fun setOnClickLikePost(onLikePost: ((PostBean, Int) -> Unit)) {
        this.onLikePost = onLikePost
    }

    /**
     * Replaces the delete handler in the same way; it receives the post id.
     */
    fun setOnClickDeletePost(onDeletePost: ((Int) -> Unit)) {
        this.onDeletePost = onDeletePost
    }


}

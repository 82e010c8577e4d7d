/*
 * On click, opens a floating text editor for a public chat message. A non-blank submission is
 * broadcast to the room through the activity's TRTC instance. It is also appended locally to the
 * message list, which then scrolls to the end. Cancel and attach do nothing.
 */
package com.jalvovan.tbr.live.trtc

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.kevin.floatingeditor.EditorCallback
import cn.kevin.floatingeditor.EditorHolder
import cn.kevin.floatingeditor.FloatEditorActivity
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.LiveMsgAdapter
import com.jalvovan.tbr.live.bean.LiveMsgBean
import com.tencent.qcloud.tim.uikit.utils.stringToUtf8

internal class EditorClickListener(private val activity: TRTCCallActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val callback: EditorCallback = object : EditorCallback {
            override fun onSubmit(content: String) {
                // Blank input, including only whitespace, shows a toast and sends nothing.
                if (content.isBlank()) {
                    ToastUtils.showShort("内容不可为空")
                    return
                }
                // Command id 1 is sent with the reliable and ordered flags set. If stringToUtf8
                // gives null, null data is passed.
                activity.mTRTCCloud.sendCustomCmdMsg(1, stringToUtf8(content)?.toByteArray(), true, true)//发送公聊消息
                //添加自己的消息到列表
                activity.liveMsgAdapter?.addData(LiveMsgBean().apply {
                    // 2: comment message
                    type = LiveMsgAdapter.TYPE_TEXT
                    this.text = content
                    senderNick = activity.spUtils?.nikeName
                })
                // The last index is itemCount - 1, so with 5 items the list scrolls to position 4,
                // the message just added.
                activity.findViewById<RecyclerView>(R.id.RecyclerViews).scrollToPosition(activity.liveMsgAdapter!!.itemCount - 1)
            }

            override fun onCancel() {

            }

            override fun onAttached(rootView: ViewGroup) {
            }
        }
        // The holder names the editor layout, the cancel view, the submit view and the input
        // field. The callback above receives the outcome.
        FloatEditorActivity.openEditor(activity, callback, EditorHolder(R.layout.view_component_write, R.id.tv_cancel, com.dravetia.dajiang.R.id.ac8, R.id.et_write))
    }
}

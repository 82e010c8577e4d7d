/*
 * Lists the IM user's blacklisted friends with data binding and lets each row remove its user from
 * the blacklist. Each bound row gets the friend info and a fresh ItemClickProxy. The layout calls
 * clickRemove, which asks the SDK friendship manager to delete the user ID. Only on success does
 * it notify that user with a custom message and remove the row locally.
 */
package com.jalvovan.tbr.adapter

import com.jalvovan.tbr.BR
import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_BLACK_LIST_MESSAGE
import com.kunminx.architecture.ui.adapter.BaseBindingAdapter
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.message.BlackListMsgBean

class BlackListAdapter(context: Context) : BaseBindingAdapter<V2TIMFriendInfo, ViewDataBinding>(context) {
        override fun onBindItem(binding: ViewDataBinding, item: V2TIMFriendInfo, holder: RecyclerView.ViewHolder) {
            // binding variable ids of the item and its click proxy
            binding.setVariable(BR.user, item)
            binding.setVariable(BR.itemClick, ItemClickProxy())
            // Bindings are applied at once rather than on the next frame, so a recycled row does
            // not briefly show the previous user.
            binding.executePendingBindings()
        }


        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.item_black_list
        }

        inner class ItemClickProxy {
            fun clickRemove(item: V2TIMFriendInfo) {
                V2TIMManager.getFriendshipManager()
                    .deleteFromBlackList(
                        arrayListOf(item.userID),
                        object : V2TIMValueCallback<List<V2TIMFriendOperationResult>?> {
                            override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                                // The removed user is told through a one-to-one custom message: a
                                // BlackListMsgBean with type TYPE_BLACK_LIST_MESSAGE and action 2,
                                // serialized to JSON bytes. No send callback is passed, so the
                                // send's outcome is not observed.
                                V2TIMManager.getInstance().sendC2CCustomMessage(BlackListMsgBean().apply {
                                    type = TYPE_BLACK_LIST_MESSAGE
                                    action = 2
                                }.let { it: BlackListMsgBean ->
                                    GsonUtils.toJson(it).toByteArray()
                                },item.userID,null)
                                // The index must be read before removal, because notifyItemRemoved
                                // needs the row's old position.
                                val indexOf = mList.indexOf(item)
                                mList.remove(item)
                                notifyItemRemoved(indexOf)
                                ToastUtils.showShort("移除成功")
                            }

                            // On failure the local list is untouched, so the row stays visible.
                            override fun onError(code: Int, msg: String?) {
                                ToastUtils.showShort("移除黑名单失败，请稍后再试")
                                LogUtils.d("TIM", "移除失败，错误码=" + code + "，错误信息=" + msg)
                            }
                        }
                    )
            }
        }
    }

/*
 * Fetches the IM SDK conversation list page by page, 100 per page, and publishes the combined list
 * through conversationList. The first page's result serves as the accumulator: later pages are
 * appended to its list inside one nested callback. The list is set only once the SDK reports
 * isFinished or a later page fails, so observers see one value per request.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalvovan.tbr.bridge.launch
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class ConversationRequestViewModel: BaseRequestViewModel() {

    private val _conversationList: MutableLiveData<List<V2TIMConversation>> by lazy { MutableLiveData() }
    /**
     * Reading _conversationList here forces the lazy delegate during construction, and callers
     * only get this read-only view.
     */
    val conversationList: LiveData<List<V2TIMConversation>> = _conversationList

    /** 获取会话列表 **/
    fun requestConversationList(nextSeq: Long) {
        launch({
            V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, object :
                V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                    // Further pages are fetched until isFinished, 100 per page, and all are posted together.
                    if (!v2TIMConversationResult.isFinished) {
                        // 未拉取完时再拉取下一页并合并到当前结果
                        V2TIMManager.getConversationManager().getConversationList(v2TIMConversationResult.nextSeq, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                            override fun onSuccess(v2TIMConversationResult1: V2TIMConversationResult) {
                                // Each further page is appended to the first page's list, so the
                                // posted list keeps the pages in order.
                                v2TIMConversationResult.conversationList.addAll(v2TIMConversationResult1.conversationList)
                                if (!v2TIMConversationResult1.isFinished) {
                                    // Passing this reuses the same callback, so every later page
                                    // appends to the same accumulator. The return stops a partial
                                    // list from being set. For example, with 250 conversations the
                                    // pages hold 100, 100 and 50. The first callback sees 100, the
                                    // inner one makes it 200 and asks again, then the last page
                                    // brings it to 250 with isFinished true, and the list is set.
                                    V2TIMManager.getConversationManager().getConversationList(v2TIMConversationResult1.nextSeq, 100, this)
                                    return
                                }
                                // The value is assigned directly instead of posted, and LiveData
                                // permits this only on the main thread.
                                _conversationList.value = v2TIMConversationResult.conversationList
                            }
                            // If a further page fails, the pages already fetched are still posted.
                            override fun onError(code: Int, desc: String?) {
                                LogUtils.d("TIMConversation", "获取会话列表失败，错误码=$code,错误信息=$desc")
                                _conversationList.value = v2TIMConversationResult.conversationList
                            }
                        })
                    } else {
                        _conversationList.value = v2TIMConversationResult.conversationList
                    }
                }
                // When the first page fails, only a log line is written, and conversationList
                // keeps whatever value it held before.
                override fun onError(code: Int, desc: String?) {
                    LogUtils.d("TIMConversation", "获取会话列表失败，错误码=$code,错误信息=$desc")
                }
            })
        })
    }
}

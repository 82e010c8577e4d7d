/*
 * Shows the chat conversation list and keeps it current. A full list comes from the request view
 * model, and the SDK listener pushes new or changed conversations. Both paths merge into the state
 * view model's uiConvList through updateConversation, which re-sorts the list by last-message time
 * and redraws the adapter. The adapter is lateinit, so it must be created before
 * updateConversation runs.
 */
package com.jalvovan.tbr.ui.page.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bridge.request.ConversationRequestViewModel
import com.jalvovan.tbr.bridge.state.ConversationViewModel
import com.jalvovan.tbr.ui.ConversationAdapter
import com.jalvovan.tbr.ui.base.BaseFragment
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.utils.checkNotificationEnable
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager

class ConversationFragment : BaseFragment() {

    private lateinit var mConversationViewModel: ConversationViewModel

    private lateinit var mConversationRequestViewModel: ConversationRequestViewModel

    private lateinit var mConversationAdapter: ConversationAdapter

    override fun initViewModel() {
        mConversationViewModel = getFragmentViewModel(ConversationViewModel::class.java)
        mConversationRequestViewModel = getFragmentViewModel(ConversationRequestViewModel::class.java)
    }

    override fun addObserver() {
        // Full reload path: conversations whose last message has timestamp 0 are dropped, and the
        // pull-to-refresh spinner stops once data arrives.
        mConversationRequestViewModel.conversationList.observe(this, Observer<List<V2TIMConversation>> { conversationList ->
            // 在刷新列表后要清空缓存, 不然刷新后的会话列表会追加在之前未全部删除的缓存中
            mConversationViewModel.uiConvList.clear()
            updateConversation(conversationList.filter { it.lastMessage.timestamp != 0L }, true)
            requireView().findViewById<SwipeRefreshLayout>(R.id.sr_conversation).isRefreshing = false
        })

        // The manager holds one conversation listener, so setting it here replaces any earlier
        // one. onDestroyView clears it.
        V2TIMManager.getConversationManager().setConversationListener(object : V2TIMConversationListener() {
            override fun onNewConversation(conversationList: List<V2TIMConversation>) {
                // element type 0 means the last message carries no content
                updateConversation(conversationList.filter { it.lastMessage.elemType != 0 }, true)
            }

            override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
                // Changed conversations replace stored entries with the same conversationID rather
                // than being added again.
                updateConversation(conversationList.filter { it.lastMessage.elemType != 0 }, true)
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.sr_conversation).setColorSchemeColors(resources.getColor(R.color.App_theme))
        requireView().findViewById<SwipeRefreshLayout>(R.id.sr_conversation).setOnRefreshListener {
            // Pull-to-refresh repeats the same request that initData makes.
            mConversationRequestViewModel.requestConversationList(0)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_conversation, mConversationViewModel)
    }

    override fun initView() {
        // The !! throws if the shared view model is null.
        mConversationAdapter = ConversationAdapter(requireContext(), sharedViewModel!!)

        requireView().findViewById<RecyclerView>(R.id.rv_conversation_list).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_conversation_list).adapter = mConversationAdapter

        checkNotificationEnable(requireActivity())
    }

    override fun initData() {
        mConversationRequestViewModel.requestConversationList(0)
    }

    override fun onDestroyView() {
        // Clearing the listener stops SDK callbacks from reaching updateConversation after this
        // view is destroyed.
        V2TIMManager.getConversationManager().setConversationListener(null)
        super.onDestroyView()
    }

    /**
     * Merges convList into uiConvList by conversationID. For example, stored [A(t=5), B(t=9)] and
     * incoming A(t=12) replace A in place, then sorting gives [A, B].
     */
    private fun updateConversation(convList: List<V2TIMConversation>, needSort: Boolean) {
        val users = arrayListOf<String>()
        for (conv in convList) {
            var found = false
            for ((index, uiConv) in mConversationViewModel.uiConvList.withIndex()) {
                if (uiConv.conversationID == conv.conversationID) {
                    mConversationViewModel.uiConvList[index] = conv
                    found = true
                }
            }
            // An "Invisible" conversation already in the list is still replaced above. Only new
            // ones are kept out.
            if (conv.userID != "Invisible" && !found) {
                mConversationViewModel.uiConvList.add(conv)
            }
            // Every incoming userID is collected, including "Invisible". The null callback means
            // the fetched user info is not used here.
            users.add(conv.userID)
        }

        V2TIMManager.getInstance().getUsersInfo(users, null)

        // Sorting is skipped for zero or one entries. The newest last message comes first.
        if (needSort && mConversationViewModel.uiConvList.size > 1) {
            mConversationViewModel.uiConvList.sortByDescending { it.lastMessage.timestamp }
        }
        mConversationAdapter.setList(mConversationViewModel.uiConvList)
        // The whole list is redrawn because sorting may have moved any position.
        mConversationAdapter.notifyDataSetChanged()
    }
}

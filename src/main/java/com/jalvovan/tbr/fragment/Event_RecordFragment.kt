/*
 * Shows a paged, pull-to-refresh list of event records and lets the user open or delete each one.
 * Each refresh or load-more changes the shared `page` counter and calls `initData`, which asks
 * `EventModel` for that page from one of two sources depending on `sex`. The matching LiveData
 * observer then passes the result to `initinfo`, which resets or extends `imageList` and the
 * refresh layout's state. A successful delete or a return from the details screen reloads from
 * page 1. `initinfo` uses the lateinit `adapter`, so `initAdapter` must have run before any
 * success code reaches an observer.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.Event_Record_DetailsActivity
import com.jalvovan.tbr.adapter.EevntRecordAdapter
import com.jalvovan.tbr.base.BaseFragment
import com.jalvovan.tbr.bean.EventRecordBean
import com.jalvovan.tbr.module.EventModel
import com.jalvovan.tbr.views.TipDialogVIew
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class Event_RecordFragment : BaseFragment(), OnRefreshLoadMoreListener {

    lateinit var adapter: EevntRecordAdapter
    lateinit var model: EventModel

    /**
     * The 1-based page currently requested, shared by both list observers; it is moved before a
     * request is sent and moved back if that request fails.
     */
    var page = 1
    /**
     * Backing list handed to the adapter at construction, so it is cleared and refilled in place
     * rather than replaced.
     */
    val imageList: ArrayList<EventRecordBean>


    init {
        //初始化数据
        imageList = ArrayList<EventRecordBean>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        model = ViewModelProviders.of(this).get(EventModel::class.java)
        // The three observers are property initializers, so they already exist when onCreateView
        // registers them here.
        model.getMyActordertype!!.observe(this, getMyActordertypeObserve)
        model.getMyJoinActordertype!!.observe(this, getMyJoinActordertypeObserve)
        model.setremoveActiveRecordtype!!.observe(this, setremoveActiveRecordtypeObserve)

        return inflater.inflate(R.layout.fragment_event_record, container, false)

    }

    /**
     * A code of 0 means data is ready; any other code undoes the page step. For example, a failed
     * load-more for page 3 sets page back to 2, so the next load-more asks for 3 again.
     */
    private val getMyActordertypeObserve = Observer<Int> { integer ->
        if (integer != null) {
            if (integer == 0) {
                initinfo(model.getMyActorderdata!!.value!!)
            } else {
                val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                if (page == 1) layout.finishRefresh() else { page--; layout.finishLoadMore() }
            }
        }
    }

    /**
     * Same handling as the observer above, but it reads the joined-activity data from the model.
     */
    private val getMyJoinActordertypeObserve = Observer<Int> { integer ->
        if (integer != null) {
            if (integer == 0) {
                initinfo(model.getMyJoinActorderdata!!.value!!)
            } else {
                val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                if (page == 1) layout.finishRefresh() else { page--; layout.finishLoadMore() }
            }
        }
    }

    /**
     * Success shows a toast and reloads from page 1 so the deleted row disappears; any other code
     * goes to the tip dialog together with the model's message.
     */
    private val setremoveActiveRecordtypeObserve = Observer<Int> { integer ->
        if (integer == 0) {
            Toast.makeText(context!!, "删除成功", Toast.LENGTH_SHORT).show()
            page=1
            initData()
        } else {
            TipDialogVIew(context!!).showDialog(integer, model.msgs)
        }
    }

    private fun initinfo(list: List<EventRecordBean>) {
        // Page 1 replaces the list and resets load-more and the footer. An empty first page shows
        // the empty view and turns load-more off.
        if (page == 1) {
            imageList.clear()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            adapter.removeAllFooterView()
            if (list.isEmpty()) {
                adapter.setEmptyView(getEmptyView("暂无记录\n快去参加活动吧！！"))
                val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                layout.setEnableLoadMore(false)
                adapter.removeAllFooterView()
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        } else {
            // An empty later page means there is nothing more to fetch, so the end footer is shown
            // and load-more is turned off until the next refresh.
            if (list.isEmpty()) {
                adapter.setFooterView(noDateView)
                val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                layout.setEnableLoadMore(false)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
        imageList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // `sex` picks the source: 1 loads the joined-activity list, and every other value loads
        // the user's own list.
        if (sex == 1) {
            model.toGetMyJoinActorder(page)
        } else {
            model.toGetMyActorder(page)
        }

    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshLoadMoreListener(this)

        initAdapter()
    }

    private fun initAdapter() {
        //初始化展示适配器
        adapter = EevntRecordAdapter(imageList)

        requireView().findViewById<RecyclerView>(R.id.RecyclerView).layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).setNestedScrollingEnabled(false)

        adapter.setClick_event(object : EevntRecordAdapter.Click_event {
            override fun OnClick(id: Int, money: Int, record: Int) {
                // Request code 1 is what onActivityResult checks to trigger a reload.
                startActivityForResult(
                    Intent(getContext(), Event_Record_DetailsActivity::class.java).putExtra("id", id)
                        .putExtra("money", money).putExtra("type", record), 1
                )
            }

            override fun Delete(id: Int) {
                //这里删除记录
                model.toSetremoveActiveRecord(id)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded for any result code, including a cancelled return.
        if (requestCode == 1) {
            page = 1
            initData()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }
}

/*
 * Shows the events loaded for `uid` in a vertical list and lets the user add or delete one.
 * `onCreateView` gets an `EventModel` and observes its delete status. `initView` builds the
 * adapter over `imageList` and wires the add button and item-child taps. `initData` loads the list
 * through `UserDetailViewModel`. A child tap stores the row index in `positions` and opens a
 * confirmation dialog; confirming sends the delete request, and a zero status reloads the list, as
 * does returning from the creation screen with request code 100.
 */
package com.jalvovan.tbr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.Create_EventActivity
import com.jalvovan.tbr.adapter.EventAdapter
import com.jalvovan.tbr.base.BaseFragment
import com.jalvovan.tbr.bean.EventBean
import com.jalvovan.tbr.bridge.state.UserDetailViewModel
import com.jalvovan.tbr.module.EventModel
import com.jalvovan.tbr.views.DoubleButtonDialog
import com.jalvovan.tbr.views.TipDialogVIew

class MySendEventFragment:BaseFragment() {
    private val mUserDetailViewModel: UserDetailViewModel by viewModels()
    var adapter: EventAdapter? = null
    var modle: EventModel? = null
    /**
     * A status of 0 counts as success and reloads the list; null or any other value shows the
     * failure tip and leaves the list as it is.
     */
    private val SetdelActivitystypeObserve = Observer<Int>({
        val tipDialog = TipDialogVIew(requireContext())
        if (it == null || it!=0)
            tipDialog.showDialog(0,"删除失败")
        else {
            tipDialog.showDialog(0,"删除成功")
            getActivities()
        }
    })
    /**
     * Backing list shared with the adapter: it is changed in place and followed by
     * `notifyDataSetChanged`, so the adapter always reads this same instance.
     */
    val imageList = ArrayList<EventBean>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        modle = ViewModelProviders.of(this).get(EventModel::class.java)
        // The observer is tied to `viewLifecycleOwner` and is registered before the layout is
        // returned, so every later delete result reaches `SetdelActivitystypeObserve`.
        modle!!.getSetdelActivitystype()!!.observe(viewLifecycleOwner,SetdelActivitystypeObserve)
        return  inflater.inflate(R.layout.fragment_mysendevent, container, false)
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {

        initAdapter()
        requireView().findViewById<TextView>(R.id.btn_add).setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(v: View) {
                startActivityForResult(Intent(context,Create_EventActivity::class.java),100)
            }
        })
    }

    /**
     * Index of the row last tapped; -1 means no row has been chosen yet, and the dialog callback
     * then sends no delete.
     */
    var positions = -1
    private fun initAdapter()
    {
        adapter =
            EventAdapter(imageList)
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)

        requireView().findViewById<RecyclerView>(R.id.RecyclerView).adapter = adapter!!

        adapter!!.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // The index is only stored here; the event it points to is read later, when the
                // user confirms.
                positions = position
                showDoubleButtonDialog("是否删除该活动?",1)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.RecyclerView).setNestedScrollingEnabled(false)

    }

    override fun doubleButtonDialogCallBack(dialog: DoubleButtonDialog) {
        super.doubleButtonDialogCallBack(dialog)
        // Code 1 is the delete confirmation shown for a list item
        if(dialog.code ==1)
        {
            if(positions ==-1)
                return
            // The row is read from `imageList` as it stands at confirm time, not when it was
            // tapped.
            var eventBean = imageList[positions]
            modle!!.tosetdelActivitys(eventBean.id)
        }
        dialog.dismiss()
    }
    override fun initData() {
        getActivities()
    }

    private fun getActivities() {

        // Each call passes the fragment as owner and a fresh observer; a non-empty result replaces
        // the whole of `imageList`.
        mUserDetailViewModel.requestGetUserActivities(
            uid!!
        ).observe(this, Observer<List<EventBean?>?> { data ->
            if (data != null && !data.isEmpty()) {
                imageList.clear()
                imageList.addAll(data as MutableList<EventBean>)
                adapter!!.notifyDataSetChanged()
            } else {
                // A null or empty result clears any rows shown before and puts up the empty view
                // with a hint to add an event.
                imageList.clear()
                adapter!!.notifyDataSetChanged()
                adapter!!.setEmptyView(getEmptyView("暂无活动\n点击下方添加活动"))
            }

        })


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the list after returning from the event creation screen
        if(requestCode == 100)
        {
            getActivities()
        }

    }
}

/*
 * Multi-select list of DescribeBean options in which row 0 is an exclusive choice set against up
 * to three of the other rows. isselectde holds one flag per row and istrue_number counts the other
 * rows picked. Each tap updates both, reports the flags and data to the OnArraysLinner set through
 * getStringLinner, then redraws. Labels come from occupation or wages depending on the stored sex
 * value, and reset returns to only row 0 being selected.
 */
package com.jalvovan.tbr.adapter

import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.DescribeBean
import com.jalvovan.tbr.data.SpUtils

class SrceetAdapter : BaseQuickAdapter<DescribeBean, BaseViewHolder> {
    //点击的下标
    var positions: Int = 0

    // 判断当前的item是否被点击
    private var isselectde: Array<Boolean?> = arrayOfNulls(data.size)

    // 已选中的个数
    var istrue_number: Int = 0


    constructor(data: List<DescribeBean>) : super(R.layout.item_srceet, data) {}


    var add: Int = 0

    override fun convert(helper: BaseViewHolder, item: DescribeBean) {
        val tv_name: TextView = helper.getView(com.dravetia.dajiang.R.id.abf)
        if (SpUtils(mContext).sex == "1") {
            tv_name.text = item.occupation
        } else {
            tv_name.text = item.wages
        }
        tv_name.setOnClickListener {
            // Tapping row 0 selects it and zeroes the count; the other flags are cleared on the
            // redraw by the positions == 0 branch below.
            if (helper.layoutPosition == 0) {
                positions = 0
                isselectde[0] = true
                istrue_number = 0
            } else {
                positions = helper.layoutPosition
                // Choosing any other row first drops row 0, then toggles this row.
                isselectde[0] = false
                if (isselectde[helper.layoutPosition] == true) {
//取消当前的点击
                    isselectde[helper.layoutPosition] = false
                    tv_name.isSelected = false
                    istrue_number--

                } else {
//当前未选中并且已选数量没有达到3个才会去改变状态
                    if (istrue_number >= 3) {
                        Toast.makeText(mContext, "最多可选择三个", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    isselectde[helper.layoutPosition] = true
                    tv_name.isSelected = true
                    istrue_number++
                }

                // Falls back to row 0 when nothing is picked or when every other row is picked;
                // e.g. with four rows, picking rows 1, 2 and 3 counts 3, which equals size - 1, so
                // the selection returns to row 0.
                if (panduan(isselectde) == 0 || panduan(isselectde) == isselectde.size - 1) {
                    positions = 0
                    isselectde[0] = true
                    istrue_number = 0
                }
            }
            //给传递的接口变量赋值
            onArraysLinner!!.ongetArray(isselectde, data)
            notifyDataSetChanged()
        }

        // While positions is 0, every bind forces row 0 on and this row's flag off, which is how a
        // switch to row 0 clears the earlier picks.
        if (positions == 0) {
            if (helper.layoutPosition == positions) {
            isselectde[helper.layoutPosition] = true
        } else {
            isselectde[helper.layoutPosition] = false
        }

        }

        tv_name.isSelected = isselectde[helper.layoutPosition] == true
    }

    /**
     * Returns how many flags in isselectde are true, storing the count in add as it goes.
     */
    fun panduan(list: Array<Boolean?>): Int {
        add = 0
        for (i in list.indices) {
            if (isselectde[i] == true) {
                add++
            }
        }
        return add
    }

    //重置为只选中第一项
    fun reset() {
        positions = 0

        for (i in isselectde.indices) {
            if (positions == i) {
                isselectde[i] = true
            } else {
                isselectde[i] = false
            }
        }
        // The listener must already be set here, as in the tap handler, or the forced unwrap
        // throws.
        onArraysLinner!!.ongetArray(isselectde, data)
        //给传递的接口变量赋值
        notifyDataSetChanged()
    }

    //这是自定义接口，用来传递点击按钮的状态值。即是boolean array[]当前的状态值，回到界面中。我这里传得是数组的值，你可以传递别的任意你想要的。
    interface OnArraysLinner {
        fun ongetArray(sttname: Array<Boolean?>, data: List<DescribeBean>)
    }

    //这是自定义接口的监听器
    private var onArraysLinner: OnArraysLinner? = null

    //这就是初始化那个自定义接口，用来传递出去
    fun getStringLinner(onArraysLinner: OnArraysLinner) {
        this.onArraysLinner = onArraysLinner
    }

}

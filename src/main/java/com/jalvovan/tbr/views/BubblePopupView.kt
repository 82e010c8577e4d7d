package com.jalvovan.tbr.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A dark bubble with a row of text entries (e.g. "复制"), shown above a view, or below it when
 * there is less than the reversal height of room above.
 */
class BubblePopupView(private val context: Context) {

    interface PopupListListener {
        /** Return false to not show the bubble. */
        fun showPopupList(adapterView: View?, contextView: View?, contextPosition: Int): Boolean

        fun onPopupListClick(contextView: View?, contentPosition: Int, position: Int)
    }

    private var showTouchLocation = false
    private var reversalHeight = 0f

    /** Place the bubble at the given touch point instead of over the anchor's centre. */
    fun setShowTouchLocation(show: Boolean) {
        showTouchLocation = show
    }

    fun setmReversalHeight(height: Float) {
        reversalHeight = height
    }

    fun showPopupListWindow(
        anchorView: View,
        contextPosition: Int,
        rawX: Float,
        rawY: Float,
        data: List<String>,
        listener: PopupListListener
    ) {
        if (!listener.showPopupList(anchorView, anchorView, contextPosition)) return
        val density = context.resources.displayMetrics.density
        val row = LinearLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 6 * density
            }
        }
        val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        data.forEachIndexed { index, text ->
            row.addView(TextView(context).apply {
                this.text = text
                setTextColor(Color.WHITE)
                val pad = (10 * density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener {
                    popup.dismiss()
                    listener.onPopupListClick(anchorView, contextPosition, index)
                }
            })
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val x = if (showTouchLocation) rawX.toInt() else location[0] + anchorView.width / 2
        val top = if (showTouchLocation) rawY.toInt() else location[1]
        val y = if (top - row.measuredHeight < reversalHeight) top + anchorView.height else top - row.measuredHeight
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, x - row.measuredWidth / 2, y)
    }
}

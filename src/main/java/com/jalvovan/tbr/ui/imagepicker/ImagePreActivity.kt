/*
 * The viewer reads its urls, start position, countdown seconds and message id from the intent,
 * then shows one ImageView per page loaded through the shared ImageLoader. Live pages are tracked
 * by position so save can find the image on screen. The corner text serves either as the countdown
 * or, when there is none and saving is on, as the save button.
 */
package com.jalvovan.tbr.ui.imagepicker

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalvovan.tbr.data.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Full-screen swipeable viewer started by ImagePicker.startLiuLang; a tap closes it.
 */
class ImagePreActivity : Activity() {

    private val picker = ImagePicker.getInstance()
    private var timer: CountDownTimer? = null
    /**
     * Holds only the pages the pager has currently built; destroyItem removes them, so a page far
     * from the current one is absent.
     */
    private val pages = HashMap<Int, ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: arrayListOf()
        val seconds = intent.getIntExtra(EXTRA_SECONDS, 0)
        val msgId = intent.getStringExtra(EXTRA_MSG_ID)

        val pager = ViewPager(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            // Each page's key object is its ImageView, so the view and the key are matched by
            // identity.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(this@ImagePreActivity)
                image.setOnClickListener { finish() }
                picker.imageLoader?.loadPreImage(image, urls[position], null)
                container.addView(image)
                pages[position] = image
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
                pages.remove(position)
            }
        }
        // Set after the adapter so the position refers to pages that exist.
        pager.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)

        val root = FrameLayout(this)
        root.addView(pager)
        if (picker.imagelogo) {
            root.addView(ImageView(this).apply {
                setImageDrawable(applicationInfo.loadIcon(packageManager))
                alpha = 0.5f
            }, FrameLayout.LayoutParams(dp(48), dp(48), Gravity.BOTTOM or Gravity.END))
        }
        val corner = TextView(this).apply {
            setTextColor(Color.WHITE)
            val pad = dp(16)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(corner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)

        if (seconds > 0) {
            if (!msgId.isNullOrEmpty()) {
                // The read report runs once on opening, on an IO coroutine; runCatching swallows
                // any failure, and the report is not tied to this activity's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching { DataRepository.getInstance().updateMsgStatus(msgId) }
                }
            }
            // For 5 seconds the timer runs 5000 ms with 1 s ticks; (ms + 999) / 1000 rounds up, so
            // 4200 ms left shows 5s, and onFinish closes the viewer.
            timer = object : CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    corner.text = "${(millisUntilFinished + 999) / 1000}s"
                }

                override fun onFinish() = finish()
            }.start()
        } else if (picker.imageSave) {
            corner.text = "保存"
            corner.setOnClickListener { save(pager) }
        }
    }

    private fun save(pager: ViewPager) {
        // Works only when the loaded drawable is a BitmapDrawable; a page still loading or not
        // built yields null and the toast.
        val bitmap = (pages[pager.currentItem]?.drawable as? BitmapDrawable)?.bitmap
        if (bitmap == null) {
            Toast.makeText(this, "图片未加载完成", Toast.LENGTH_SHORT).show()
            return
        }
        // The title carries the current time so repeated saves get distinct names.
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, "tbr_${System.currentTimeMillis()}", null)
        Toast.makeText(this, "已保存到相册", Toast.LENGTH_SHORT).show()
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    override fun onDestroy() {
        // Cancelling stops onFinish from calling finish after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URLS = "urls"
        const val EXTRA_POSITION = "position"
        const val EXTRA_SECONDS = "seconds"
        const val EXTRA_MSG_ID = "msgId"
    }
}

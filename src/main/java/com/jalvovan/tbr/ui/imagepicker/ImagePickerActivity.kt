/*
 * onCreate reads the ImagePicker settings, loads the media list and preselection, then builds the
 * top bar and a three-column grid in code. Taps go to toggle, which applies the single-type and
 * maximum-count rules and refreshes the done label. The optional camera cell launches a capture
 * into a cache file, and onActivityResult returns that one path in place of the grid selection.
 * Both result paths use the extra "selectItems".
 */
package com.jalvovan.tbr.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.jalvovan.tbr.BuildConfig
import java.io.File

/**
 * Grid of the phone's photos and/or videos (newest first), set up by ImagePicker; returns the
 * picked paths in "selectItems".
 */
class ImagePickerActivity : Activity() {

    private val picker = ImagePicker.getInstance()
    /**
     * The Boolean is true for rows from the video table; toggle and the grid labels rely on it.
     */
    private val items = ArrayList<Pair<String, Boolean>>() // path, is video
    private val selected = ArrayList<String>()
    private lateinit var done: TextView
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (picker.showImage) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false)
        if (picker.showVideo) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)
        // Images and videos are merged and sorted by the file's last-modified time, newest first.
        items.sortByDescending { File(it.first).lastModified() }
        // Only preset paths that the query also found are preselected, so every selected path has
        // a matching entry in items.
        picker.imagePaths?.let { paths -> selected.addAll(paths.filter { p -> items.any { it.first == p } }) }

        val density = resources.displayMetrics.density
        val bar = LinearLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            val pad = (12 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        // Closing without setResult gives the caller RESULT_CANCELED.
        bar.addView(text("取消") { finish() })
        bar.addView(TextView(this).apply {
            text = picker.title
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // A copy of the list is returned, so later changes to selected cannot reach the caller.
        done = text("") {
            setResult(RESULT_OK, Intent().putStringArrayListExtra("selectItems", ArrayList(selected)))
            finish()
        }
        bar.addView(done)
        // Must come after done is assigned, since done is lateinit.
        updateDone()

        // With the camera shown, grid position 0 is the camera cell and position p maps to items[p
        // - 1]; without it, p maps to items[p].
        val cameraOffset = if (picker.showCamera) 1 else 0
        // Each cell is a square one third of the screen width, matching the three columns.
        val size = resources.displayMetrics.widthPixels / 3
        val grid = GridView(this).apply { numColumns = 3 }
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = items.size + cameraOffset
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = position.toLong()
            // convertView is not reused; each call builds a new cell.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val cell = FrameLayout(this@ImagePickerActivity)
                cell.layoutParams = ViewGroup.LayoutParams(size, size)
                if (position < cameraOffset) {
                    cell.addView(TextView(this@ImagePickerActivity).apply { text = "拍照"; gravity = Gravity.CENTER })
                    return cell
                }
                val (path, video) = items[position - cameraOffset]
                val image = ImageView(this@ImagePickerActivity).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                cell.addView(image)
                picker.imageLoader?.loadImage(image, path)
                // A selected item shows the check mark even when it is a video.
                val mark = if (selected.contains(path)) "✓" else if (video) "视频" else ""
                cell.addView(TextView(this@ImagePickerActivity).apply {
                    text = mark
                    setTextColor(Color.WHITE)
                    setShadowLayer(2f, 0f, 0f, Color.BLACK)
                }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
                return cell
            }
        }
        grid.setOnItemClickListener { _, _, position, _ ->
            if (position < cameraOffset) {
                // The camera writes the full photo to the file given as its output.
                cameraFile = File(externalCacheDir ?: cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                // The capture app writes the photo through the FileProvider URI, so it is given
                // write permission on that URI.
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".fileprovider", cameraFile!!))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA)
            } else {
                // The whole grid is redrawn so the check marks follow the new selection.
                toggle(items[position - cameraOffset])
                (grid.adapter as BaseAdapter).notifyDataSetChanged()
            }
        }

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(bar)
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
    }

    /**
     * The first matching rule wins. With maxCount 1 and one item picked, tapping that item removes
     * it, while tapping another shows the limit toast. With singleType on, the clicked item's kind
     * is compared with the first selected item's kind.
     */
    private fun toggle(item: Pair<String, Boolean>) {
        val (path, video) = item
        when {
            // remove returns true when the path was already picked, so a second tap always
            // deselects without checking any limit.
            selected.remove(path) -> {}
            // items.first cannot throw here, because selected only ever holds paths taken from
            // items.
            picker.singleType && selected.isNotEmpty() && items.first { it.first == selected[0] }.second != video ->
                Toast.makeText(this, "照片和视频不能同时选择", Toast.LENGTH_SHORT).show()
            selected.size >= picker.maxCount ->
                Toast.makeText(this, "最多选择${picker.maxCount}个", Toast.LENGTH_SHORT).show()
            else -> selected.add(path)
        }
        updateDone()
    }

    /**
     * Shows the count as picked/max, for example 2/9, and stays disabled while nothing is picked.
     */
    private fun updateDone() {
        done.text = "完成(${selected.size}/${picker.maxCount})"
        done.isEnabled = selected.isNotEmpty()
    }

    /**
     * Reads the file path column; rows with no path or whose file is gone are skipped.
     */
    private fun query(uri: android.net.Uri, video: Boolean) {
        try {
            contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                while (it.moveToNext()) {
                    val path = it.getString(0) ?: continue
                    if (File(path).exists()) items.add(path to video)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    private fun text(label: String, onClick: () -> Unit) = TextView(this).apply {
        text = label
        setTextColor(Color.WHITE)
        setOnClickListener { onClick() }
    }

    /**
     * Only a successful capture is handled; on cancel the grid stays open with its selection
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = cameraFile
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && file != null) {
            // Returns just the new photo's path, whatever was picked in the grid.
            setResult(RESULT_OK, Intent().putStringArrayListExtra("selectItems", arrayListOf(file.absolutePath)))
            finish()
        }
    }

    companion object {
        private const val REQUEST_CAMERA = 1
    }
}

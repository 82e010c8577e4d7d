package com.jalvovan.tbr.views.images

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the image given in extra "images" (a path) to its centre square, at most 800 px, and
 * returns it after the user confirms, as a one-item ArrayList<ImageItem> in "extra_result_items".
 */
class ImageCropActivity : Activity() {

    private var cropped: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra("images")?.let { BitmapFactory.decodeFile(it) }
        if (source == null) {
            finish()
            return
        }
        val side = minOf(source.width, source.height)
        val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        cropped = if (side > 800) Bitmap.createScaledBitmap(square, 800, 800, true) else square

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)
        root.gravity = Gravity.CENTER
        root.addView(ImageView(this).apply {
            adjustViewBounds = true
            setImageBitmap(cropped)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(this)
        bar.addView(Button(this).apply {
            text = "取消"
            setOnClickListener { finish() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(Button(this).apply {
            text = "完成"
            setOnClickListener { save() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(bar)
        setContentView(root)
    }

    private fun save() {
        val file = File(externalCacheDir ?: cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { cropped!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val item = ImageItem()
        item.path = file.absolutePath
        setResult(RESULT_OK, Intent().putExtra("extra_result_items", arrayListOf(item)))
        finish()
    }
}

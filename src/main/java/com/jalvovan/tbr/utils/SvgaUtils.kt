package com.jalvovan.tbr.utils

import android.content.Context
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Plays the big-gift animations (assets "svg1".."svg5" + ".svga") one after another in one
 * SVGAImageView: a gift that comes while another plays waits for it to finish.
 */
class SvgaUtils(private val context: Context, private val svgaImage: SVGAImageView) {
    private lateinit var parser: SVGAParser
    private val waiting = ArrayList<String>()

    fun initAnimator() {
        parser = SVGAParser(context)
        svgaImage.callback = object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                playNext()
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }
    }

    fun startAnimator(name: String) {
        waiting.add(name)
        if (waiting.size == 1) play(name)
    }

    private fun playNext() {
        if (waiting.isNotEmpty()) waiting.removeAt(0)
        if (waiting.isNotEmpty()) play(waiting[0])
    }

    private fun play(name: String) {
        parser.decodeFromAssets("$name.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImage.setVideoItem(videoItem)
                svgaImage.startAnimation()
            }

            override fun onError() {
                playNext()
            }
        })
    }
}

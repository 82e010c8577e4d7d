/*
 * Shows or hides a view with a 200 ms fade. Showing makes the view visible at zero alpha, attaches
 * the slide-in TranslateAnimation from moveToViewLocation and fades to full opacity. Hiding fades
 * to zero and sets GONE only when the fade ends, so the view keeps its layout space while fading.
 */
package com.jalvovan.tbr.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class AnimationUtlis {

    companion object {

        /**
         * 透明度的显示
         * */
        fun alphaAnim(view: View, boolean: Boolean) {

            if (boolean) {
                view.alpha = 0f

                view.visibility = View.VISIBLE
                view.animation = moveToViewLocation()

                // The listener is cleared because a ViewPropertyAnimator keeps its last listener;
                // without this, a listener left by an earlier hide would set the view GONE when
                // this show fade ends.
                view.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setListener(null)
            } else {
                view.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
            }

        }

        /**
         * 移动到原位置
         * @return TranslateAnimation
         */
        fun moveToViewLocation(): TranslateAnimation {
            //  动画  从自身下方一个自身高度处 移动到 原位置
            val mFromXType: Int = Animation.RELATIVE_TO_SELF
            val mFromXValue = 0f
            val mToXType: Int = Animation.RELATIVE_TO_SELF
            val mToXValue = 0f
            val mFromYType: Int = Animation.RELATIVE_TO_SELF
            val mFromYValue = 1f
            val mToYType: Int = Animation.RELATIVE_TO_SELF
            val mToYValue = 0f

            val translate = TranslateAnimation(
                mFromXType,
                mFromXValue,
                mToXType,
                mToXValue,
                mFromYType,
                mFromYValue,
                mToYType,
                mToYValue
            )
            // The 300 ms slide outlasts the 200 ms fade, so the view is still moving briefly after
            // it becomes fully opaque.
            translate.duration = 300;

            return translate
        }
    }
}

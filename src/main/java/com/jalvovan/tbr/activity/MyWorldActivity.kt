/*
 * Screen that shows a PostFragment for the inherited uid, under the title "我的世界". The back button
 * finishes the activity.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.fragment.PostFragment

class MyWorldActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_my_world)
    }

    /**
     * The view lookups here need the layout that initView set with setContentView.
     */
    override fun initID() {

        val tvTitle: TextView = findViewById(R.id.appbar_title)
        tvTitle.setText("我的世界")

        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { finish() }
    }

    override fun initData() {
        switchContent()
    }

    private fun switchContent() {
        val fragment = PostFragment()
        val args = Bundle()
        // Passes the inherited uid to the fragment under the key "uid".
        args.putString("uid", uid)
        fragment.arguments = args
        // Replace drops any fragment already in R.id.onef. commitAllowingStateLoss lets the commit
        // run even after state is saved, though that change may be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.onef, fragment).commitAllowingStateLoss()
    }

}

/*
 * Hosts a single PostDynamicFragment and forwards a photo-selection result to it. initData places
 * the fragment in the container, and onActivityResult passes the returned path list to that same
 * instance.
 */
package com.jalvovan.tbr.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.fragment.PostDynamicFragment

class SendActivity : BaseActivity(){
    /**
     * Held in a field so onActivityResult reaches the same instance that was added to the
     * container.
     */
    var fragment = PostDynamicFragment()
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_send)
    }

    override fun initID() {

    }

    override fun initData() {
        switchContent()
    }

    private fun switchContent() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.onef, fragment).commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // selected photos handed back to the fragment
        if (requestCode ==110&&resultCode == Activity.RESULT_OK){
            // A RESULT_OK for request code 110 must carry the selectItems list, since data is
            // force-unwrapped here.
            var list = data!!.getStringArrayListExtra("selectItems") as ArrayList<String>
            fragment.ResultPhoto(list)
        }
    }
}

/*
 * Builds an anchor who has both a top-up and gift income, then for each record type opens the
 * record page with that type, checks that it lists just the expected row and deletes that row.
 */
package com.jalvovan.tbr.wallet

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.WalletRecordActivity
import com.jalvovan.tbr.adapter.WalletRecordAdapter
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The user's and the anchor's wallet records are listed, and a row's delete removes it for good. */
@RunWith(AppTestRunner::class)
class WalletRecordTest {
    @Test
    fun userAndAnchorRecordsListAndDelete() {
        val uid = signInAnchor("13900002001")
        // The fan's gift gives the anchor her gift-income record.
        giftTo("13900002001", uid)
        topUp(uid, 1)
        for ((type, info) in listOf(0 to "充值", 1 to "礼物收入")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), WalletRecordActivity::class.java).putExtra("type", type)
            val list = Robolectric.buildActivity(WalletRecordActivity::class.java, intent).setup().get()
                .findViewById<RecyclerView>(R.id.rv_wallet_record)
            idle()
            // records is the adapter's own list, so it is read again after the delete below.
            val records = (list.adapter as WalletRecordAdapter).data
            assertEquals(listOf(info), records.map { it.info })

            list.row(0).findViewById<android.view.View>(R.id.btnDelete).performClick()
            idle()
            // Empty only after idle() has run what the delete click queued.
            assertEquals(0, records.size)
        }
    }
}

/*
 * Opens the anchor wallet after giftTo and checks the balance of 1200.00 with the bind button
 * visible. Binding fills three fields in the newest dialog and confirms with eq. The bound account
 * text must then appear and the button must hide. Unbinding through bt_ali_jb and the dialog's fj
 * button must show the button again.
 */
package com.jalvovan.tbr.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AnchorWalletActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The anchor wallet shows the anchor's balance and binds and unbinds the Alipay account. */
@RunWith(AppTestRunner::class)
class AnchorWalletTest {
    @Test
    fun bindsAndUnbindsTheAlipayAccount() {
        val uid = signInAnchor("13900009001")
        giftTo("13900009001", uid)
        val wallet = Robolectric.buildActivity(AnchorWalletActivity::class.java).setup().get()
        idle()
        assertEquals("1200.00", wallet.findViewById<TextView>(R.id.tv_money).text.toString())
        val bind = wallet.findViewById<View>(R.id.btn_login)
        assertEquals(View.VISIBLE, bind.visibility)

        bind.performClick()
        // lastDialog() is called for each field, so every setText goes to the newest dialog at
        // that moment, which is the one the bind click opened.
        for ((id, text) in listOf(R.id.l9 to "anchor@example.com", R.id.ed_phone_agne to "anchor@example.com", R.id.ed_name to "Anna"))
            lastDialog().findViewById<EditText>(id).setText(text)
        lastDialog().findViewById<View>(R.id.eq).performClick()
        idle()
        assertEquals("已绑定支付宝账号:anchor@example.com", wallet.findViewById<TextView>(R.id.bd_aliphone).text.toString())
        // bind is the view found before binding. Its visibility is read again after each step, so
        // it tracks the same button through bind and unbind.
        assertEquals(View.GONE, bind.visibility)

        wallet.findViewById<View>(R.id.bt_ali_jb).performClick()
        lastDialog().findViewById<View>(R.id.fj).performClick()
        idle()
        assertEquals(View.VISIBLE, bind.visibility)
    }
}

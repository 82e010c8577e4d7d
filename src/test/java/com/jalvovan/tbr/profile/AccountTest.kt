package com.jalvovan.tbr.profile

import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AccountActivity
import com.jalvovan.tbr.activity.EdPhoneActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.module.LoginModel
import com.jalvovan.tbr.stubserver.AppTestRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 5: the account screen shows the WeChat/QQ bind state the server reports. */
@RunWith(AppTestRunner::class)
class AccountTest {
    @Test
    fun showsWeChatBoundAndQqNot() {
        register("13900000501", "Alice", 1)
        signIn("13900000501")
        LoginModel().tobindWeChat("wx-union-501", "model", "vendor", "uuid", null, null)
        idle()
        val me = runBlocking { DataRepository.instance.getUserInfo().first() }.me
        SpUtils.INSTANCE.bingWX = me.bindwx // as the home tab stores them from getMe
        SpUtils.INSTANCE.bingQQ = me.bindqq

        val page = open(AccountActivity::class.java)
        assertEquals("已绑定", page.findViewById<TextView>(R.id.wx_bingding).text.toString())
        assertEquals("未绑定", page.findViewById<TextView>(R.id.qq_bingding).text.toString())
        page.findViewById<TextView>(R.id.ed_phone).performClick()
        assertEquals(EdPhoneActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}

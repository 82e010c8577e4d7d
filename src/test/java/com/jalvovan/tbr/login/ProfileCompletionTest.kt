package com.jalvovan.tbr.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.activity.RegisterUserProfileActivity
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.views.images.ImageCropActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: a new account completes its profile: a random nickname is offered; the avatar is picked, cropped, uploaded
 *  and passes the safety check; sex; submit -> server and IM self info -> MainActivity. */
class ProfileCompletionTest : LoginTestBase() {
    @Test
    fun completeProfile() {
        account("13800000008", "secret8")
        val login = openLogin()
        login.click(R.id.rb_password)
        login.type(R.id.ed_phone, "13800000008")
        login.type(R.id.ed_password, "secret8")
        login.click(R.id.btn_login)
        val profile = nextStarted(login)
        leave(login)
        val page = open(RegisterUserProfileActivity::class.java, profile)
        val nick = page.findViewById<EditText>(R.id.ed_nick)
        assertTrue(Screens.waitFor { nick.text.isNotBlank() })

        page.click(R.id.iv_head)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("selectItems", arrayListOf(photo.path)))
        val cropping = shadowOf(page).nextStartedActivityForResult
        val crop = open(ImageCropActivity::class.java, cropping.intent)
        crop.withText("完成").performClick()
        shadowOf(page).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        shadowOf(page).clearNextStartedActivities()
        assertTrue(tipShown("上传成功"))

        page.click(R.id.rb_sex_female)
        page.click(R.id.btn_send)
        Screens.dialog()!!.findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(page).component!!.className)
        val me = SERVER.userByPhone("13800000008")
        assertEquals(nick.text.toString(), me["nick"])
        assertEquals(2, me["sex"])
        assertNotNull(SERVER.upload((me["head"] as String).substringAfterLast('/')))
        var im: V2TIMUserFullInfo? = null
        V2TIMManager.getInstance().getUsersInfo(listOf(me["id"].toString()), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>) { im = t[0] }
            override fun onError(code: Int, desc: String?) {}
        })
        assertTrue(Screens.waitFor { im != null })
        assertEquals(listOf(me["nick"], me["head"], 2), listOf(im!!.nickname, im!!.faceUrl, im!!.gender))
    }
}

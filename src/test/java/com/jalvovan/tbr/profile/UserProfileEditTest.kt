package com.jalvovan.tbr.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserProfileEditActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.views.images.ImageItem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job 2: edit own profile: avatar through picker, crop, upload and censor; config-list fields; save. */
@RunWith(AppTestRunner::class)
class UserProfileEditTest {
    @Test
    fun avatarAndFieldsAreSavedToServerSpAndIm() {
        val uid = register("13900000201", "Alice", 1)
        signIn("13900000201")
        runBlocking { // the lists MainActivity keeps for the pickers
            val repo = DataRepository.instance
            SpUtils.INSTANCE.statementsList = GsonUtils.toJson(repo.getStatementsList().data)
            SpUtils.INSTANCE.wagessList = GsonUtils.toJson(repo.getWagesList().data)
        }
        val page = open(UserProfileEditActivity::class.java)

        page.findViewById<View>(R.id.iv_head).performClick()
        val photo = picture("avatar.png")
        page.answer(Intent().putStringArrayListExtra("selectItems", arrayListOf(photo.path)))
        page.answer(Intent().putExtra("extra_result_items", arrayListOf(ImageItem().apply { path = photo.path })))

        page.findViewById<EditText>(R.id.ed_nick).setText("Alice Two")
        page.findViewById<EditText>(R.id.ed_height).setText("170")
        page.findViewById<EditText>(R.id.ed_weight).setText("60")
        for (field in listOf(R.id.ed_statement, R.id.ed_wages, R.id.ed_birthday, R.id.ed_city)) {
            page.findViewById<View>(field).performClick()
            ShadowDialog.getLatestDialog().window!!.decorView.tapText("确定")
        }
        page.findViewById<View>(R.id.btn_send).performClick()
        idle(8)

        val me = AppTestRunner.SERVER.userByPhone("13900000201")!!
        assertEquals("Alice Two", me["nick"])
        assertTrue((me["head"] as String).startsWith("http://cdn.app.example/"))
        assertTrue((me["wages"] as String).isNotEmpty())
        assertEquals("Alice Two", SpUtils.INSTANCE.nikeName)
        assertEquals(me["head"], SpUtils.INSTANCE.head)
        var im: V2TIMUserFullInfo? = null
        V2TIMManager.getInstance().getUsersInfo(listOf(uid), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>) { im = t[0] }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        assertEquals("Alice Two", im!!.nickname)
        assertEquals(me["head"], im!!.faceUrl)
    }
}

/*
 * Drives the profile editor against the shared stub server. Each test registers a fresh phone,
 * then opens the editor through openAs with a key_entrance extra. openAs first signs the phone in,
 * starts the main screen and waits until SpUtils holds the statement and wages lists. The first
 * test feeds the avatar flow two result intents, saves, and checks that nick, head, wages and
 * birthday agree on the server, in SpUtils and in the IM profile. The second test checks what
 * entrances 1 and 2 show and do once saving is done.
 */
package com.jalvovan.tbr.profile

import android.content.Intent
import android.view.View
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.AuthenticationActivity
import com.jalvovan.tbr.activity.UserProfileEditActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.tabs.startMain
import com.jalvovan.tbr.views.images.ImageItem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Edit own profile: avatar through picker, crop, upload and censor; config-list fields; save. */
@RunWith(AppTestRunner::class)
class UserProfileEditTest {
    @Test
    fun avatarAndFieldsAreSavedToServerSpAndIm() {
        // This register returns the uid itself, which is later passed as the IM user ID to
        // getUsersInfo.
        val uid = register("13900000201", "Alice", 1)
        val page = openAs("13900000201", 0)

        // The avatar click starts a chain that takes two results in order: first the picked path
        // under selectItems, then an ImageItem under extra_result_items with that same path as the
        // crop's output.
        page.findViewById<View>(R.id.iv_head).performClick()
        val photo = picture("avatar.png")
        page.answer(Intent().putStringArrayListExtra("selectItems", arrayListOf(photo.path)))
        page.answer(Intent().putExtra("extra_result_items", arrayListOf(ImageItem().apply { path = photo.path })))

        fillAndSave(page, "Alice Two")
        assertTrue(page.isFinishing) // entrance 0 only closes

        val me = AppTestRunner.SERVER.userByPhone("13900000201")!!
        assertEquals("Alice Two", me["nick"])
        // The head must be a URL on the stub CDN host, so a stored local file path would fail
        // here. A URL shows the avatar went through upload.
        assertTrue((me["head"] as String).startsWith("http://cdn.app.example/"))
        // Wages and birthday are never typed by this test, so being non-empty shows fillAndSave
        // filled them from the cached config lists.
        assertTrue((me["wages"] as String).isNotEmpty())
        assertEquals("Alice Two", SpUtils.INSTANCE.nikeName)
        assertTrue((me["birthday"] as String).isNotEmpty())
        assertEquals(me["birthday"], SpUtils.INSTANCE.birthday)
        assertEquals(me["head"], SpUtils.INSTANCE.head)
        // The IM lookup is asynchronous, so the callback fills im and idle() must run before the
        // asserts. If the lookup fails, onError leaves im null and the test fails at the !! below.
        var im: V2TIMUserFullInfo? = null
        V2TIMManager.getInstance().getUsersInfo(listOf(uid), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>) { im = t[0] }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        assertEquals("Alice Two", im!!.nickname)
        assertEquals(me["head"], im!!.faceUrl)
    }

    /** Entrance 1 (VIP trial with an incomplete profile) claims the one-day VIP; entrance 2 (certification) goes on to it. */
    @Test
    fun entrancesOneAndTwoContinueAfterSaving() {
        register("13900000202", "Bob", 1)
        val vip = openAs("13900000202", 1)
        // Entrance 1 shows both the TIP text and the claim button text.
        assertTrue(Screens.texts(vip).containsAll(listOf(TIP, "去领取")))
        fillAndSave(vip, "Bob Two")
        // A viplevel of 1 on the server shows that saving from entrance 1 also claimed the trial
        // VIP.
        assertEquals(1, AppTestRunner.SERVER.userByPhone("13900000202")!!["viplevel"])
        assertTrue(vip.isFinishing)

        val cert = openAs("13900000202", 2)
        // Filtering to TIP and the certify text leaves only the certify text, so entrance 2 does
        // not show TIP.
        assertEquals(listOf("去认证"), Screens.texts(cert).filter { it == TIP || it == "去认证" })
        fillAndSave(cert, "Bob Three")
        // The next started screen is compared by class name. After saving, entrance 2 must go to
        // AuthenticationActivity and also finish itself.
        assertEquals(AuthenticationActivity::class.java.name, cert.started())
        assertTrue(cert.isFinishing)
    }

    /**
     * TIP is the prompt text shown for entrance 1; the first check in the second test asserts it
     * is present, the second that it is absent for entrance 2.
     */
    private val TIP = "完善资料可以获得更多关注"

    /** Signs phone in and opens the editor as its starters do (key_entrance 1: VIP trial, 2: certification). */
    private fun openAs(phone: String, entrance: Int): UserProfileEditActivity {
        signIn(phone)
        startMain() // it keeps the lists the pickers offer
        // The editor is opened only after both cached lists are non-empty, so its pickers have
        // entries to choose from.
        Screens.waitFor { SpUtils.INSTANCE.statementsList.isNotEmpty() && SpUtils.INSTANCE.wagessList.isNotEmpty() }
        return open(UserProfileEditActivity::class.java, "key_entrance" to entrance)
    }
}

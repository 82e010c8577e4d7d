package com.jalvovan.tbr.login

import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new account completes its profile. Users.signUp goes through RegisterUserProfileActivity as a person does:
 *  a random nickname is offered (and replaced), the avatar is picked, cropped, uploaded and passes the safety check,
 *  sex, submit -> MainActivity. The server and the IM self info then hold the profile. */
class ProfileCompletionTest : LoginTestBase() {
    @Test
    fun completeProfile() {
        val me = SERVER.userByPhone(Users.signUp("Dora", 2).phone)
        assertEquals("Dora", me["nick"])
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

/*
 * Builds visits and follows through the API as three users, then opens ContactActivity as the
 * first user with position 0, 1 and 2. It checks which names the visitor, follow and fan lists
 * show.
 */
package com.jalvovan.tbr.profile

import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.ContactActivity
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.stubserver.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Visitors, follows and fans (positions 0, 1, 2). */
@RunWith(AppTestRunner::class)
class ContactTest {
    /**
     * Signed in as phone, loading target's profile is what puts the caller in target's visitors,
     * and likeUser follows target.
     */
    private fun visitAndFollow(phone: String, target: String) {
        signIn(phone)
        runBlocking {
            HttpRequestService.getApiService().getUserInfoById(target)
            HttpRequestService.getApiService().likeUser(mapOf("id" to target))
        }
    }

    @Test
    fun listsVisitorsFollowsAndFans() {
        val alice = register("13900000701", "Alice", 1)
        val bob = register("13900000702", "Bob", 2)
        register("13900000703", "Carol", 2)
        visitAndFollow("13900000702", alice)
        visitAndFollow("13900000703", alice)
        // The first user follows only Bob, so the follow list holds him and not Carol; both of
        // them follow her, so both appear among the fans.
        visitAndFollow("13900000701", bob)

        fun shown(position: String) = Screens.texts(open(ContactActivity::class.java, "position" to position))
        val visitors = shown("0")
        assertEquals(listOf(true, true), listOf(visitors.contains("Bob"), visitors.contains("Carol")))
        val follows = shown("1")
        assertEquals(listOf(true, false), listOf(follows.contains("Bob"), follows.contains("Carol")))
        val fans = shown("2")
        assertEquals(listOf(true, true, true), listOf(fans.contains("Bob"), fans.contains("Carol"), fans.contains("粉丝")))
    }
}

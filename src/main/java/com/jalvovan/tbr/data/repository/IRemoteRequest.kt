/*
 * Declares the full set of server requests the app can make, as one interface that an
 * implementation must fill in and callers use without knowing how requests are sent. Most members
 * are suspend functions that return a single ConResponseBean<T>, which holds the payload together
 * with whatever status data that bean defines. The rest hand back a Flow instead: some emit bare
 * payloads, some emit the ConResponseBean wrapper, and three are suspend functions that also
 * return a Flow. No member depends on another, so the interface itself requires no order of calls.
 */
package com.jalvovan.tbr.data.repository

import android.location.Location

import com.jalvovan.tbr.bean.ActivitiesListBean
import com.jalvovan.tbr.bean.AddressBean
import com.jalvovan.tbr.bean.AnchorBean
import com.jalvovan.tbr.bean.AppUpdateBean
import com.jalvovan.tbr.bean.BannerBean
import com.jalvovan.tbr.bean.BlackBean
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.ConfigBean
import com.jalvovan.tbr.bean.ContactBean
import com.jalvovan.tbr.bean.DescribeBean
import com.jalvovan.tbr.bean.EventBean
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bean.LiveConfBean
import com.jalvovan.tbr.bean.MyRecommendBean
import com.jalvovan.tbr.bean.OpenVipBean
import com.jalvovan.tbr.bean.PostBean
import com.jalvovan.tbr.bean.QiNiuCensorResponse
import com.jalvovan.tbr.bean.RandomNickBean
import com.jalvovan.tbr.bean.RechargeBean
import com.jalvovan.tbr.bean.UserCenterIndexBean
import com.jalvovan.tbr.bean.UserEditInfoBean
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.bean.UserStatusBean
import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.bean.VersionBean
import com.jalvovan.tbr.bean.VipDateBean
import com.jalvovan.tbr.bean.WalletRecordBean
import com.jalvovan.tbr.bean.XieyiBean
import com.jalvovan.tbr.data.bean.UserAccountBean
import com.jalvovan.tbr.live.bean.BalanceBean
import com.jalvovan.tbr.live.bean.Gift
import com.jalvovan.tbr.ui.bean.CallUserBean
import com.jalvovan.tbr.ui.bean.EnterRoomBean
import com.jalvovan.tbr.ui.bean.GiftMsgBean
import com.jalvovan.tbr.ui.bean.HBMessageBean
import com.jalvovan.tbr.ui.bean.WithdrawalAccountBean
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean

import kotlinx.coroutines.flow.Flow

/**
 * Every member is abstract, so an implementation must override all of them, and callers that hold
 * only this type can be given a different implementation.
 */
interface IRemoteRequest {
    suspend fun getIpAddress(): ConResponseBean<AddressBean>
    suspend fun queryOrRecordChat(tid: String, type: Int): ConResponseBean<String>
    suspend fun visitorLogin(uuid: String): ConResponseBean<String>
    /**
     * This is not a suspend function, so it can be called outside a coroutine to get the Flow. The
     * version list arrives only when that Flow is collected, and collecting needs a coroutine.
     */
    fun getVersionConfig(): Flow<List<VersionBean>>
    suspend fun reportUser(tid: String, con: String): ConResponseBean<String>
    suspend fun isUploadCertifiedVideo(): ConResponseBean<String>
    suspend fun setAnchorOnlineStatus(uid: String, status: Int): ConResponseBean<String>
    suspend fun updateAnchorOnlineStatus(): ConResponseBean<String>
    suspend fun saveVisitorRecord(): ConResponseBean<String>
    suspend fun deleteVisitorRecord(): ConResponseBean<String>
    suspend fun getUnreadSettleRecord(): ConResponseBean<String>
    suspend fun alertExpVip(): ConResponseBean<String>
    suspend fun bindAnchorAliPayAccount(name: String, account: String): ConResponseBean<String>
    suspend fun unbindAnchorAliPayAccount(): ConResponseBean<String>
    suspend fun getAllSwitcherConfig(): ConResponseBean<ConfigBean>
    suspend fun getWagesList(): ConResponseBean<List<DescribeBean>>
    suspend fun getOccupationsList(): ConResponseBean<List<DescribeBean>>
    suspend fun getStatementsList(): ConResponseBean<List<DescribeBean>>
    suspend fun setIsOpenDetailMsg(isDetail: Int): ConResponseBean<String>
    /**
     * The amount is a Double here, while requestWithdrawal takes its amount as a String, so
     * callers format money differently for the two calls.
     */
    suspend fun payHBPhoto(mid: String, money: Double): ConResponseBean<HBMessageBean>
    /**
     * This takes the same six arguments as registerAnchor, but emits an AnchorBean through a Flow.
     * registerAnchor instead returns one wrapped String.
     */
    fun setAnchorInfo(
        figure: Int,
        bust: Int,
        mettle: Int,
        hobby: String,
        introduct: String,
        show_video: String,
    ): Flow<AnchorBean>

    suspend fun registerAnchor(
        figure: Int,
        bust: Int,
        mettle: Int,
        hobby: String,
        introduct: String,
        show_video: String,
    ): ConResponseBean<String>

    /**
     * This takes the whole platform Location object rather than separate coordinates. The
     * implementation decides which of its fields to send.
     */
    suspend fun setOnlinePosition(location: Location): ConResponseBean<String>
    suspend fun setOnlineTime(): ConResponseBean<String>
    suspend fun callUser(tid: String): ConResponseBean<CallUserBean>
    suspend fun acceptCall(cid: String): ConResponseBean<String>
    suspend fun refuseCall(cid: String): ConResponseBean<String>
    suspend fun judgeUser(tid: String): ConResponseBean<UserStatusBean>
    suspend fun askUserInfo(tid: String, type: Int): ConResponseBean<UserStatusBean>
    suspend fun openVip(id: Int): ConResponseBean<VipDateBean>
    suspend fun getVipList(): ConResponseBean<List<OpenVipBean>>
    suspend fun getActivitiesList(): ConResponseBean<List<ActivitiesListBean>>
    suspend fun getVersionUpdateInfo(): ConResponseBean<AppUpdateBean>
    suspend fun getVipCount(): ConResponseBean<String>
    suspend fun isInBlacklist(tid: String): ConResponseBean<BlackBean>
    suspend fun openOneDayVip(): ConResponseBean<VipDateBean>
    suspend fun exitRoom(cid: String): ConResponseBean<BalanceBean>
    suspend fun enterRoom(cid: String): ConResponseBean<EnterRoomBean>
    suspend fun getRandomNick(): ConResponseBean<RandomNickBean>
    suspend fun getQiniuToken(): ConResponseBean<String>
    suspend fun qiniuImageCensor(uri: String, key: String): ConResponseBean<QiNiuCensorResponse>
    suspend fun sendSmsCode(mobile: String): ConResponseBean<String>
    fun getAnchorInfo(): Flow<AnchorBean>
    fun getAnchorConf(): Flow<List<LiveConfBean>>
    /**
     * This is both suspending and Flow-returning, so a coroutine is needed to obtain the Flow and
     * again to collect it. Each emission keeps the ConResponseBean wrapper, so every page must be
     * checked by the collector.
     */
    suspend fun getAnchorList(page: Int): Flow<ConResponseBean<List<LiveBean>>>
    /**
     * The emitted lists are bare, unlike getAnchorList, so any wrapper status is handled before
     * emission.
     */
    suspend fun getAnchorWalletRecord(page: Int): Flow<List<WalletRecordBean>>
    suspend fun logout(): ConResponseBean<String>
    fun getMyRecommendList(): Flow<List<MyRecommendBean>>
    suspend fun getUserActivities(id: String): ConResponseBean<List<EventBean>>
    /**
     * All four arguments are nullable, so a caller can pass null for any value it lacks. The
     * signature does not require any particular combination of them.
     */
    suspend fun login(phone: String?, password: String?, captcha: String?, apikey: String?): ConResponseBean<UserAccountBean>
    /**
     * This emits an unwrapped UserAccountBean. The WeChat and QQ variants below emit the
     * ConResponseBean wrapper, so their collectors must inspect it themselves.
     */
    fun oneClickLogin(loginToken: String): Flow<UserAccountBean>
    fun loginByWechat(unionId: String): Flow<ConResponseBean<UserAccountBean>>
    fun loginByQQ(unionId: String): Flow<ConResponseBean<UserAccountBean>>
    suspend fun getAnchorAliPayAccount(): ConResponseBean<WithdrawalAccountBean>
    suspend fun clearMediaHistory(): ConResponseBean<String>
    fun getLikeList(page: Int, order: Int): Flow<List<ContactBean>>
    fun getMyFansList(page: Int): Flow<List<ContactBean>>
    fun getVisitorList(page: Int): Flow<List<ContactBean>>
    suspend fun cancelAcc(): ConResponseBean<String>
    suspend fun unlikeUser(id: String): ConResponseBean<String>
    suspend fun likeUser(id: String): ConResponseBean<String>
    /**
     * The twelve String parameters share one type, so the compiler cannot tell if two of them are
     * swapped. Named arguments make each value's slot explicit.
     */
    suspend fun submitUserProfile(userAvatar: String, userNick: String, userBirthday: String, userHeight: String, userWeight: String, userAppearance: String, userProfession: String, userWages: String, userInformation: String, userProvince: String, userCity: String, userArea: String): ConResponseBean<String>
    suspend fun deleteRechargeRecord(id: String): ConResponseBean<String>
    suspend fun deleteWalletRecord(id: String): ConResponseBean<String>
    suspend fun getAliPayAccount(): ConResponseBean<WithdrawalAccountBean>
    suspend fun requestWithdrawal(money: String): ConResponseBean<String>
    suspend fun bindAliPayAccount(name: String, account: String): ConResponseBean<String>
    /**
     * This has the same shape as requestWxPay: a recharge id, a user id and an Int flag. Only the
     * payment channel named by the method differs.
     */
    suspend fun requestAliPay(id: String, uid: String, useat: Int): ConResponseBean<String>
    suspend fun requestWxPay(id: String, uid: String, useat: Int): ConResponseBean<String>
    suspend fun get1v1Banner(type: Int): ConResponseBean<List<BannerBean>>
    fun getWorldBanner(): Flow<List<BannerBean>>
    /**
     * Default values declared on an interface method apply to every override, and overrides may
     * not declare their own. Because page comes after three defaulted parameters, it must be
     * passed by name to skip them. For example, getWorldList(type = 1, page = 2) sends addressId
     * 0, uid "0" and size 10.
     */
    suspend fun getWorldList(
        type: Int?,
        addressId: Int = 0,
        uid: String = "0",
        page: Int,
        size: Int = 10,
    ): ConResponseBean<List<PostBean>>

    /**
     * None of the seven parameters has a default, so every filter must be supplied on each call,
     * and results arrive only by collecting the Flow.
     */
    fun getIndexList(
        address: Int,
        isreally: Int,
        isvip: Int,
        wages: String,
        occupation: String,
        page: Int,
        order: Int,
    ): Flow<List<UserInfoBean>>


    /**
     * This returns the server's status for one message id as a CustomMessageBean. updateMsgStatus
     * below returns only a String.
     */
    suspend fun getMsgStatus(mid: String): ConResponseBean<CustomMessageBean>
    suspend fun updateMsgStatus(mid: String): ConResponseBean<String>
    suspend fun getAgreementList(): ConResponseBean<List<XieyiBean>>
    suspend fun getGiftList(): ConResponseBean<List<Gift>>
    suspend fun sendGift(cid: String, aid: String, gid: String): ConResponseBean<GiftMsgBean>
    suspend fun getUserInfoById(id: String): ConResponseBean<UserInfoBean>
    /**
     * Like getAnchorWalletRecord, this suspends to produce a Flow of bare lists, so collection is
     * a second suspending step.
     */
    suspend fun getWalletRecord(page: Int): Flow<List<WalletRecordBean>>
    suspend fun getRechargeList(): ConResponseBean<List<RechargeBean>>
    suspend fun setIsPushMsg(isPush: Int): ConResponseBean<String>
    fun getUserCenterIndex(): Flow<UserCenterIndexBean>
    fun getStreamerInfo(): Flow<ConResponseBean<AnchorBean>>
    fun getUserInfo(): Flow<UsersBean>
    /**
     * head is the only nullable argument, so nickname and sex are required while head may be null.
     */
    suspend fun submitUserInfoFirst(head: String?, nickname: String, sex: Int): ConResponseBean<UserEditInfoBean>
    /**
     * Post ids are Int here and in likeWorldPost, whereas user ids elsewhere are Strings.
     */
    suspend fun deleteWorldPost(id: Int): ConResponseBean<String>
    suspend fun likeWorldPost(id: Int): ConResponseBean<String>
}

/*
 * A single shared repository that serves both ILocalRequest and IRemoteRequest by packing each
 * call's arguments into a parameter map and passing it to the API service from
 * HttpRequestService.getApiService(). There are two calling styles. Suspend methods return the raw
 * ConResponseBean, so the caller checks success. Flow-returning methods send their request only
 * when the flow is collected, emit the unwrapped data on success, and pass a failed response to
 * sendError. Some flows are built by helpers such as emitUserInfo, streamerInfoFlow and
 * anchorConfFlow. Password login adds device fields through getLoginParam, and the square and
 * world list queries may add a dataType flag based on the stored server version code and CHANNEL
 * metadata.
 */
package com.jalvovan.tbr.data.repository

import android.location.Location
import android.text.TextUtils
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.MyApplicationLink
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
import com.jalvovan.tbr.bean.QiniuCensorRequestBean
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
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.bean.UserAccountBean
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.live.bean.BalanceBean
import com.jalvovan.tbr.live.bean.Gift
import com.jalvovan.tbr.ui.bean.CallUserBean
import com.jalvovan.tbr.ui.bean.EnterRoomBean
import com.jalvovan.tbr.ui.bean.GiftMsgBean
import com.jalvovan.tbr.ui.bean.HBMessageBean
import com.jalvovan.tbr.ui.bean.WithdrawalAccountBean
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean
import com.vondear.rxtool.RxDeviceTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The private constructor leaves the companion's S_REQUEST_MANAGER as the only instance, so no
 * per-instance state varies between callers.
 */
class DataRepository private constructor() : ILocalRequest, IRemoteRequest {

    /**
     * 单例创建DataRepository
     */
    companion object {
        /**
         * Created eagerly when the companion is initialised, so instance and getInstance() hand
         * out the same object from the first access onward.
         */
        private val S_REQUEST_MANAGER = DataRepository()
        val instance: DataRepository
            @JvmName("instanceValue") get() = S_REQUEST_MANAGER

        @JvmStatic
        fun getInstance() = S_REQUEST_MANAGER
    }

    // 获取登录参数
    private fun getLoginParam(): MutableMap<String, Any> {
        // A fresh map is built on each call, so the optional fields that login adds never carry
        // over into the next request.
        val map = mutableMapOf<String, Any>()
        // The device brand/model, manufacturer and serial number are read from RxDeviceTool each
        // time rather than cached, so every login request reports the current device values.
        map["model"] = RxDeviceTool.getBuildBrandModel()
        map["vendor"] = RxDeviceTool.getBuildMANUFACTURER()
        map["uuid"] = RxDeviceTool.getSerialNumber()
        return map
    }

    /**
     * This is a cold flow: the token request is sent again on each collection, and nothing is sent
     * if the flow is never collected.
     */
    override fun oneClickLogin(loginToken: String): Flow<UserAccountBean> {
        return flow {
            val param = mutableMapOf(
                "token" to loginToken
            )
            val oneClickLoginBean =
                HttpRequestService.getApiService().oneClickLogin(param)
            // Only a successful response reaches the collector as a value. A failed response is
            // passed to sendError, and this branch emits nothing itself.
            if (oneClickLoginBean.isSuccess) {
                // If the response reports success but carries null data, !! throws a
                // NullPointerException inside the flow, and the collector receives it as an
                // exception.
                emit(oneClickLoginBean.data!!)
            } else {
                sendError(oneClickLoginBean)
            }
        }
    }

    /**
     * The mobile number is sent as-is with no format check. The caller receives the whole response
     * and must check isSuccess itself.
     */
    override suspend fun sendSmsCode(mobile: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().sendSmsCode(mutableMapOf<String, Any>().apply {
            put("mobile", mobile)
        })
    }

    override suspend fun login(
        phone: String?,
        password: String?,
        captcha: String?,
        apikey: String?
    ): ConResponseBean<UserAccountBean> {
        // The login map starts from getLoginParam, so it always holds model, vendor and uuid. The
        // four optional fields are then added under the keys user, pass, code and apikey.
        return HttpRequestService.getApiService().login(getLoginParam().apply {
            // A field is added only when it is non-null, so a null argument drops its key from the
            // request. An empty string is not null, so it is still sent. For example, phone ""
            // with password null sends user="" and no pass key.
            if (phone != null) {
                put("user", phone)
            }
            if (password != null) {
                put("pass", password)
            }
            if (captcha != null) {
                put("code", captcha)
            }
            if (apikey != null) {
                put("apikey", apikey)
            }
        })
    }

    /**
     * The QQ and WeChat logins each wrap a helper in flow {}, so the login request runs per
     * collection. Whatever those helpers emit is what the collector receives.
     */
    override fun loginByQQ(unionId: String): Flow<ConResponseBean<UserAccountBean>> {
        return flow { emitLoginByQq(unionId) }
    }

    override fun loginByWechat(unionId: String): Flow<ConResponseBean<UserAccountBean>> {
        return flow { emitLoginByWechat(unionId) }
    }

    /**
     * Builds a new cold flow on each call. Every collection triggers emitUserInfo again instead of
     * reusing an earlier result.
     */
    override fun getUserInfo(): Flow<UsersBean> {
        return flow { emitUserInfo() }
    }

    override suspend fun clearMediaHistory(): ConResponseBean<String> {
        return HttpRequestService.getApiService().clearMediaHistory()
    }

    /**
     * Only longitude and latitude are taken from the Location, as Double values. Accuracy,
     * altitude and time are not sent.
     */
    override suspend fun setOnlinePosition(location: Location): ConResponseBean<String> {
        return HttpRequestService.getApiService()
            .setOnlinePosition(mutableMapOf("longitude" to location.longitude, "latitude" to location.latitude))
    }

    /**
     * Returns streamerInfoFlow() unchanged. No request happens until the returned flow is
     * collected.
     */
    override fun getStreamerInfo(): Flow<ConResponseBean<AnchorBean>> {
        return streamerInfoFlow()
    }

    override suspend fun getUnreadSettleRecord(): ConResponseBean<String> {
        return HttpRequestService.getApiService().getUnreadSettleRecord()
    }

    override suspend fun getWorldList(
        type: Int?,
        addressId: Int,
        uid: String,
        page: Int,
        size: Int
    ): ConResponseBean<List<PostBean>> {
        // type is the only nullable filter: when it is null, the type key is left out rather than
        // sent as null. address, uid, page and size are always present.
        return HttpRequestService.getApiService().getWorldList(mutableMapOf<String, Any>().apply {
            type?.let { put("type", it) }
            put("address", addressId)
            put("uid", uid)
            put("page", page)
            put("size", size)
            // The stored server version code and the CHANNEL metadata together decide whether
            // dataType is added.
            val appServerVersionCode = SpUtils.INSTANCE.appServerVersionCode
            // All three conditions must hold. For example, a code of 100 with CHANNEL metadata
            // present adds dataType=2. A code of -1, a code of 101, or missing CHANNEL metadata
            // sends the request without dataType.
            if (appServerVersionCode != -1 && appServerVersionCode < 101 && MyApplicationLink.getAppMetaData(
                    MyApplicationLink.appContext, "CHANNEL"
                ) != null
            ) {
                put("dataType", 2)
            }
        })
    }

    override suspend fun logout(): ConResponseBean<String> {
        return HttpRequestService.getApiService().logout()
    }

    override suspend fun cancelAcc(): ConResponseBean<String> {
        return HttpRequestService.getApiService().cancelAcc()
    }

    /**
     * Sends only the uuid passed by the caller, not the device fields from getLoginParam.
     */
    override suspend fun visitorLogin(uuid: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().visitorLogin(mutableMapOf<String, Any>().apply {
            put("uuid", uuid)
        })
    }

    /**
     * isDetail goes out as the key isDetail, while setIsPushMsg below uses the lowercase key
     * ispush. The keys must match what the API expects.
     */
    override suspend fun setIsOpenDetailMsg(isDetail: Int): ConResponseBean<String> {
        return HttpRequestService.getApiService().setIsOpenDetailMsg(mutableMapOf<String, Any>().apply {
            put("isDetail", isDetail)
        })
    }

    override suspend fun setIsPushMsg(isPush: Int): ConResponseBean<String> {
        return HttpRequestService.getApiService().setIsPushMsg(mutableMapOf<String, Any>().apply {
            put("ispush", isPush)
        })
    }

    override suspend fun getQiniuToken(): ConResponseBean<String> {
        return HttpRequestService.getApiService().getQiniuToken()
    }

    override suspend fun getMsgStatus(mid: String): ConResponseBean<CustomMessageBean> {
        return HttpRequestService.getApiService().getMsgStatus(mutableMapOf<String, Any>().apply {
            put("mid", mid)
        })
    }

    override suspend fun updateMsgStatus(mid: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().updateMsgStatus(mutableMapOf<String, Any>().apply {
            put("mid", mid)
        })
    }

    /**
     * Pairs the message id with the amount, calling the payHBPhotoMoney endpoint on the API
     * service.
     */
    override suspend fun payHBPhoto(mid: String, money: Double): ConResponseBean<HBMessageBean> {
        return HttpRequestService.getApiService().payHBPhotoMoney(mutableMapOf<String, Any>().apply {
            put("mid", mid)
            // toInt() truncates toward zero, so the fraction is dropped. For example, 12.9 is sent
            // as 12 and 0.5 as 0.
            put("money", money.toInt())
        })
    }

    /**
     * Although declared suspend, this only returns anchorListFlow(page). The request still runs
     * when the flow is collected, not when this function is called.
     */
    override suspend fun getAnchorList(page: Int): Flow<ConResponseBean<List<LiveBean>>> {
        return anchorListFlow(page)
    }

    override suspend fun getGiftList(): ConResponseBean<List<Gift>> {
        return HttpRequestService.getApiService().getGiftList()
    }

    /**
     * The type is passed directly as an argument to the API method rather than placed in a map.
     */
    override suspend fun get1v1Banner(type: Int): ConResponseBean<List<BannerBean>> {
        return HttpRequestService.getApiService().get1v1Banner(type)
    }

    override suspend fun setOnlineTime(): ConResponseBean<String> {
        return HttpRequestService.getApiService().setOnlineTime()
    }

    /**
     * Puts uid and status into a fresh map together, so both keys are always present.
     */
    override suspend fun setAnchorOnlineStatus(uid: String, status: Int): ConResponseBean<String> {
        return HttpRequestService.getApiService().setAnchorOnlineStatus(mutableMapOf<String, Any>().apply {
            put("uid", uid)
            put("status", status)
        })
    }

    /**
     * callUser identifies the other party by tid. The later call steps (refuse, accept, enter,
     * exit, and sendGift) all carry a cid instead.
     */
    override suspend fun callUser(tid: String): ConResponseBean<CallUserBean> {
        return HttpRequestService.getApiService().callUser(mutableMapOf("tid" to tid))
    }

    override suspend fun refuseCall(cid: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().refuseCall(mutableMapOf("cid" to cid))
    }

    override suspend fun acceptCall(cid: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().acceptCall(mutableMapOf("cid" to cid))
    }

    override suspend fun enterRoom(cid: String): ConResponseBean<EnterRoomBean> {
        return HttpRequestService.getApiService().enterRoom(mutableMapOf("cid" to cid))
    }

    /**
     * exitRoom is the call step that returns a BalanceBean rather than a String.
     */
    override suspend fun exitRoom(cid: String): ConResponseBean<BalanceBean> {
        return HttpRequestService.getApiService().exitRoom(mutableMapOf("cid" to cid))
    }

    /**
     * cid, aid and gid travel together in one map, so all three must be supplied for the gift
     * request.
     */
    override suspend fun sendGift(
        cid: String,
        aid: String,
        gid: String
    ): ConResponseBean<GiftMsgBean> {
        return HttpRequestService.getApiService()
            .sendGift(mutableMapOf("cid" to cid, "aid" to aid, "gid" to gid))
    }

    override suspend fun isInBlacklist(tid: String): ConResponseBean<BlackBean> {
        return HttpRequestService.getApiService().isInBlacklist(mutableMapOf("tid" to tid))
    }

    /**
     * Two request shapes share one endpoint, chosen by whether an avatar value is present.
     */
    override suspend fun submitUserInfoFirst(
        head: String?,
        nickname: String,
        sex: Int
    ): ConResponseBean<UserEditInfoBean> {
        // TextUtils.isEmpty is true for both null and "", so this branch runs only with a
        // non-empty head. That is what keeps the !! on head from throwing. For example, head="" or
        // head=null takes the else branch.
        return if (!TextUtils.isEmpty(head)) {
            HttpRequestService.getApiService().submitUserInfoFirst(
                mutableMapOf(
                    "head" to head!!,
                    "nick" to nickname,
                    "sex" to sex
                )
            )
        } else {
            // Without an avatar, only nick and sex are sent, so the server sees no head key at
            // all.
            HttpRequestService.getApiService()
                .submitUserInfoFirst(mutableMapOf("nick" to nickname, "sex" to sex))
        }
    }

    override suspend fun updateAnchorOnlineStatus(): ConResponseBean<String> {
        return HttpRequestService.getApiService().updateAnchorOnlineStatus()
    }

    //region Switcher配置
    override suspend fun getAllSwitcherConfig(): ConResponseBean<ConfigBean> {
        // The config group is fixed to the literal "switch". Callers cannot request another group
        // through this method.
        return HttpRequestService.getApiService().getAllSwitcherConfig("switch")
    }
    //endregion

    override suspend fun getRandomNick(): ConResponseBean<RandomNickBean> {
        return HttpRequestService.getApiService().getRandomNick()
    }

    /**
     * judgeUser and askUserInfo both return a UserStatusBean. askUserInfo adds a type alongside
     * the same tid.
     */
    override suspend fun judgeUser(tid: String): ConResponseBean<UserStatusBean> {
        return HttpRequestService.getApiService().judgeUser(mutableMapOf("tid" to tid))
    }

    override suspend fun askUserInfo(tid: String, type: Int): ConResponseBean<UserStatusBean> {
        return HttpRequestService.getApiService()
            .askUserInfo(mutableMapOf("tid" to tid, "type" to type))
    }

    override suspend fun reportUser(tid: String, con: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().reportUser(mutableMapOf("tid" to tid, "con" to con))
    }

    /**
     * The saving and deleting of visitor records both pass Config.ANDRID_ID rather than a
     * caller-supplied id, so they always act on the value held in Config.
     */
    override suspend fun saveVisitorRecord(): ConResponseBean<String> {
        return HttpRequestService.getApiService().saveVisitorRecord(Config.ANDRID_ID)
    }

    override suspend fun deleteVisitorRecord(): ConResponseBean<String> {
        return HttpRequestService.getApiService().deleteVisitorRecord(Config.ANDRID_ID)
    }

    /**
     * Unlike its neighbours, this uses a read-only mapOf. The map is never modified after
     * construction.
     */
    override suspend fun queryOrRecordChat(tid: String, type: Int): ConResponseBean<String> {
        return HttpRequestService.getApiService()
            .queryOrRecordChat(mapOf("tid" to tid, "type" to type))
    }

    /**
     * The page size is fixed at 15 here and in getAnchorWalletRecord. Callers choose only the page
     * number.
     */
    override suspend fun getWalletRecord(page: Int): Flow<List<WalletRecordBean>> {
        return flow {
            // Declaring the function suspend does not start the request. getWalletRecord runs
            // inside flow {}, once per collection of the returned flow.
            val walletRecord = HttpRequestService.getApiService().getWalletRecord(page, 15)
            if (walletRecord.isSuccess) {
                // An empty list from the server is still emitted as a success, so collectors must
                // handle an empty page themselves.
                emit(walletRecord.data!!)
            } else {
                sendError(walletRecord)
            }
        }
    }

    /**
     * Uses the same paging and error handling as getWalletRecord, but calls the anchor-side record
     * endpoint.
     */
    override suspend fun getAnchorWalletRecord(page: Int): Flow<List<WalletRecordBean>> {
        return flow {
            val walletRecord =
                HttpRequestService.getApiService().getAnchorWalletRecord(page, 15)
            if (walletRecord.isSuccess) {
                emit(walletRecord.data!!)
            } else {
                sendError(walletRecord)
            }
        }
    }

    /**
     * The wallet and recharge records are deleted by the same id key but through different
     * endpoints.
     */
    override suspend fun deleteWalletRecord(id: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().deleteWalletRecord(mutableMapOf("id" to id))
    }

    override suspend fun deleteRechargeRecord(id: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().deleteRechargeRecord(mutableMapOf("id" to id))
    }

    /**
     * Returns anchorInfoFlow() unchanged, so each collection of the result fetches again.
     */
    override fun getAnchorInfo(): Flow<AnchorBean> {
        return anchorInfoFlow()
    }

    override suspend fun isUploadCertifiedVideo(): ConResponseBean<String> {
        return HttpRequestService.getApiService().isUploadCertifiedVideo()
    }

    /**
     * emitVersionConfig runs inside a new flow on each call, so each collection triggers it anew.
     */
    override fun getVersionConfig(): Flow<List<VersionBean>> {
        return flow { emitVersionConfig() }
    }

    /**
     * Follows the same pattern as the other list flows: emit data on success, otherwise pass the
     * response to sendError.
     */
    override fun getMyRecommendList(): Flow<List<MyRecommendBean>> {
        return flow {
            val myRecommend = HttpRequestService.getApiService().getMyRecommendList()
            if (myRecommend.isSuccess) {
                emit(myRecommend.data!!)
            } else {
                sendError(myRecommend)
            }
        }
    }

    /**
     * setAnchorInfo and registerAnchor send identical map keys. setAnchorInfo wraps the call in a
     * flow that emits the updated AnchorBean, while registerAnchor returns the raw response.
     */
    override fun setAnchorInfo(
        figure: Int,
        bust: Int,
        mettle: Int,
        hobby: String,
        introduct: String,
        show_video: String
    ): Flow<AnchorBean> {
        return flow {
            // show_video is sent under the same key name it has as a parameter, and all six fields
            // are always included.
            val anchorInfo = HttpRequestService.getApiService()
                .setAnchorInfo(
                    mutableMapOf(
                        "figure" to figure,
                        "bust" to bust,
                        "mettle" to mettle,
                        "hobby" to hobby,
                        "introduct" to introduct,
                        "show_video" to show_video
                    )
                )
            // A success emits exactly one AnchorBean and the flow then completes.
            if (anchorInfo.isSuccess) {
                emit(anchorInfo.data!!)
            } else {
                sendError(anchorInfo)
            }
        }
    }

    /**
     * The map matches setAnchorInfo's key for key. Changing a key name in one place and not the
     * other would make the two requests diverge.
     */
    override suspend fun registerAnchor(
        figure: Int, bust: Int, mettle: Int, hobby: String, introduct: String, show_video: String
    ): ConResponseBean<String> {
        return HttpRequestService.getApiService().registerAnchor(
            mutableMapOf(
                "figure" to figure,
                "bust" to bust,
                "mettle" to mettle,
                "hobby" to hobby,
                "introduct" to introduct,
                "show_video" to show_video
            )
        )
    }

    override fun getAnchorConf(): Flow<List<LiveConfBean>> {
        return anchorConfFlow()
    }

    /**
     * The request always carries the constant id 2. Callers cannot choose another value.
     */
    override suspend fun getVersionUpdateInfo(): ConResponseBean<AppUpdateBean> {
        return HttpRequestService.getApiService().getVersionUpdateInfo(mutableMapOf("id" to 2))
    }

    // region 用户中心
    override fun getUserCenterIndex(): Flow<UserCenterIndexBean> {
        // Returns userCenterIndexFlow() unchanged. The request runs only on collection.
        return userCenterIndexFlow()
    }

    // endregion 用户中心

    // region 广场页面接口
    override fun getIndexList(
        address: Int,
        isreally: Int,
        isvip: Int,
        wages: String,
        occupation: String,
        page: Int,
        order: Int
    ): Flow<List<UserInfoBean>> {
        // All seven filters are sent every time, including empty wages or occupation strings. Only
        // dataType is conditional.
        return flow {
            // The stored code is read when the flow is collected, not when getIndexList is called.
            // A code stored in between is therefore the one that counts.
            val code = SpUtils.INSTANCE.appServerVersionCode
            val indexListBean = HttpRequestService.getApiService().getIndexList(mutableMapOf<String, Any>().apply {
                put("address", address)
                put("isreally", isreally)
                put("isvip", isvip)
                put("wages", wages)
                put("occupation", occupation)
                put("page", page)
                put("order", order)
                // This is the same condition as in getWorldList. For example, code 50 with CHANNEL
                // metadata present adds dataType=2, while code -1 leaves it out.
                if (code != -1 && code < 101 && MyApplicationLink.getAppMetaData(
                        MyApplicationLink.appContext, "CHANNEL"
                    ) != null
                ) {
                    put("dataType", 2)
                }
            })
            if (indexListBean.isSuccess) {
                emit(indexListBean.data!!)
            } else {
                sendError(indexListBean)
            }
        }
    }

    /**
     * The visitor, like and fan lists share one shape: a paged request, the data emitted on
     * success, and sendError otherwise.
     */
    override fun getVisitorList(page: Int): Flow<List<ContactBean>> {
        return flow {
            val visitorList = HttpRequestService.getApiService().getVisitorList(page)
            if (visitorList.isSuccess) {
                emit(visitorList.data!!)
            } else {
                sendError(visitorList)
            }
        }
    }

    /**
     * The order value is passed straight through to getLikeList. Only this contact list takes an
     * order argument.
     */
    override fun getLikeList(page: Int, order: Int): Flow<List<ContactBean>> {
        return flow {
            val likeList = HttpRequestService.getApiService().getLikeList(page, order)
            if (likeList.isSuccess) {
                emit(likeList.data!!)
            } else {
                sendError(likeList)
            }
        }
    }

    override fun getMyFansList(page: Int): Flow<List<ContactBean>> {
        return flow {
            val myFansList = HttpRequestService.getApiService().getMyFansList(page)
            if (myFansList.isSuccess) {
                emit(myFansList.data!!)
            } else {
                sendError(myFansList)
            }
        }
    }

    // endregion 广场页面接口

    // region 声兔世界
    override suspend fun likeWorldPost(id: Int): ConResponseBean<String> {
        // The post id goes as a bare argument, while deleteWorldPost wraps the same kind of id in
        // a map under id.
        return HttpRequestService.getApiService().likeWorldPost(id)
    }

    override suspend fun deleteWorldPost(id: Int): ConResponseBean<String> {
        return HttpRequestService.getApiService().deleteWorldPost(mutableMapOf("id" to id))
    }

    /**
     * Each collection runs emitWorldBanner again, so banners are never cached here.
     */
    override fun getWorldBanner(): Flow<List<BannerBean>> {
        return flow { emitWorldBanner() }
    }

    // endregion 声兔世界

    // region 充值
    override suspend fun requestWxPay(id: String, uid: String, useat: Int): ConResponseBean<String> {
        // WeChat and Alipay requests send the same three keys, id, uid and useat. Only the
        // endpoint differs.
        return HttpRequestService.getApiService()
            .requestWxPay(mutableMapOf("id" to id, "uid" to uid, "useat" to useat))
    }

    override suspend fun requestAliPay(
        id: String,
        uid: String,
        useat: Int
    ): ConResponseBean<String> {
        return HttpRequestService.getApiService()
            .requestAliPay(mutableMapOf("id" to id, "uid" to uid, "useat" to useat))
    }

    /**
     * The recharge, occupation, wages, statement, activity and VIP lists take no arguments and
     * return the raw response for the caller to check.
     */
    override suspend fun getRechargeList(): ConResponseBean<List<RechargeBean>> {
        return HttpRequestService.getApiService().getRechargeList()
    }

    override suspend fun getOccupationsList(): ConResponseBean<List<DescribeBean>> {
        return HttpRequestService.getApiService().getOccupationsList()
    }

    override suspend fun getWagesList(): ConResponseBean<List<DescribeBean>> {
        return HttpRequestService.getApiService().getWagesList()
    }

    override suspend fun getStatementsList(): ConResponseBean<List<DescribeBean>> {
        return HttpRequestService.getApiService().getStatementsList()
    }

    override suspend fun getActivitiesList(): ConResponseBean<List<ActivitiesListBean>> {
        return HttpRequestService.getApiService().getActivitiesList()
    }

    override suspend fun getVipList(): ConResponseBean<List<OpenVipBean>> {
        return HttpRequestService.getApiService().getVipList()
    }
    // endregion 充值

    // region 提现
    // region 绑定支付宝
    override suspend fun bindAliPayAccount(name: String, account: String): ConResponseBean<String> {
        // name and account are sent unvalidated. Any checks happen in the caller or on the server.
        return HttpRequestService.getApiService()
            .bindAliPayAccount(mutableMapOf("name" to name, "account" to account))
    }

    override suspend fun getAliPayAccount(): ConResponseBean<WithdrawalAccountBean> {
        return HttpRequestService.getApiService().getAliPayAccount()
    }
    // endregion 绑定支付宝

    override suspend fun requestWithdrawal(money: String): ConResponseBean<String> {
        // The amount stays a String, so its formatting is sent exactly as the caller built it,
        // with no numeric conversion here.
        return HttpRequestService.getApiService().requestWithdrawal(mutableMapOf("money" to money))
    }
    // endregion 提现

    // region 解绑支付宝
    override suspend fun bindAnchorAliPayAccount(
        name: String,
        account: String
    ): ConResponseBean<String> {
        // The anchor-side binding uses the same name/account map as bindAliPayAccount, but a
        // different endpoint. An unbind call exists only for the anchor side.
        return HttpRequestService.getApiService()
            .bindAnchorAliPayAccount(mutableMapOf("name" to name, "account" to account))
    }

    override suspend fun getAnchorAliPayAccount(): ConResponseBean<WithdrawalAccountBean> {
        return HttpRequestService.getApiService().getAnchorAliPayAccount()
    }

    override suspend fun unbindAnchorAliPayAccount(): ConResponseBean<String> {
        return HttpRequestService.getApiService().unbindAnchorAliPayAccount()
    }
    // endregion 解绑支付宝

    // region 修改个人信息
    override suspend fun submitUserProfile(
        userAvatar: String, userNick: String, userBirthday: String, userHeight: String,
        userWeight: String, userAppearance: String, userProfession: String, userWages: String,
        userInformation: String, userProvince: String, userCity: String, userArea: String
    ): ConResponseBean<String> {
        // Several parameter names differ from their request keys: userAvatar goes as head,
        // userAppearance as statement, userProfession as occupation and userInformation as
        // information. All twelve fields are always sent.
        return HttpRequestService.getApiService().submitUserProfile(
            mutableMapOf(
                "head" to userAvatar,
                "nick" to userNick,
                "birthday" to userBirthday,
                "height" to userHeight,
                "weight" to userWeight,
                "statement" to userAppearance,
                "occupation" to userProfession,
                "wages" to userWages,
                "information" to userInformation,
                "province" to userProvince,
                "city" to userCity,
                "area" to userArea
            )
        )
    }
    // endregion 修改个人信息

    override suspend fun getVipCount(): ConResponseBean<String> {
        return HttpRequestService.getApiService().getVipCount()
    }

    override suspend fun alertExpVip(): ConResponseBean<String> {
        return HttpRequestService.getApiService().alertExpVip()
    }

    /**
     * openOneDayVip and openVip both return a VipDateBean. Only openVip takes a plan id, sent
     * under the key id.
     */
    override suspend fun openOneDayVip(): ConResponseBean<VipDateBean> {
        return HttpRequestService.getApiService().openOneDayVip()
    }

    override suspend fun openVip(id: Int): ConResponseBean<VipDateBean> {
        return HttpRequestService.getApiService().openVip(mutableMapOf("id" to id))
    }

    override suspend fun getAgreementList(): ConResponseBean<List<XieyiBean>> {
        return HttpRequestService.getApiService().getAgreementList()
    }

    // region 个人主页
    override suspend fun getUserInfoById(id: String): ConResponseBean<UserInfoBean> {
        // The id is passed as a direct argument for profile and activity lookups, while likeUser
        // and unlikeUser wrap it in a map under id.
        return HttpRequestService.getApiService().getUserInfoById(id)
    }

    override suspend fun getUserActivities(id: String): ConResponseBean<List<EventBean>> {
        return HttpRequestService.getApiService().getUserActivities(id)
    }

    override suspend fun likeUser(id: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().likeUser(mutableMapOf("id" to id))
    }

    override suspend fun unlikeUser(id: String): ConResponseBean<String> {
        return HttpRequestService.getApiService().unlikeUser(mutableMapOf("id" to id))
    }

    //region 图片审核
    override suspend fun qiniuImageCensor(uri: String, key: String): ConResponseBean<QiNiuCensorResponse> {
        // The request body combines the image uri with a params object whose list holds the single
        // entry "pulp".
        val bean = QiniuCensorRequestBean(
            QiniuCensorRequestBean.Data(uri), QiniuCensorRequestBean.Params(
                arrayListOf("pulp")
            )
        )
        // The bean is serialised to a JSON string with GsonUtils and sent as one bodyStr field
        // next to key, not as a structured body.
        return HttpRequestService.getApiService().qiniuImageCensor(mutableMapOf("bodyStr" to GsonUtils.toJson(bean), "key" to key))
    }

    override suspend fun getProvincesData(): List<Province> {
        // withContext(Dispatchers.IO) runs loadProvincesData on the IO pool. The coroutine resumes
        // on the caller's dispatcher with the list, so a main-thread caller is not blocked.
        return withContext(Dispatchers.IO) {
            loadProvincesData()
        }
    }

    //region 基础信息
    override suspend fun getIpAddress(): ConResponseBean<AddressBean> {
        // Takes no arguments, so the address is determined from the request itself on the server
        // side.
        return HttpRequestService.getApiService().getIpAddress()
    }
    //endregion
}

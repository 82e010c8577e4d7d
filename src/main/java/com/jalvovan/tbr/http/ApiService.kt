/*
 * Declares the app's HTTP API as a Retrofit interface, from which Retrofit builds the
 * implementation at runtime. Every method is a suspend function that returns a ConResponseBean
 * wrapping the typed payload: a String, a single bean or a list. Form POSTs send the caller's map
 * as a url-encoded body through @FieldMap, while GETs send their arguments as @Query parameters.
 * Relative paths resolve against the base URL of the Retrofit instance, but the Alipay endpoint
 * has an absolute URL, which Retrofit uses as it stands. The endpoints cover login, profile,
 * configuration, VIP and recharge, wallets and withdrawal, likes and fans, video calls, gifts,
 * anchor registration and payment.
 */
package com.jalvovan.tbr.http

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

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface ApiService {

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("/api/user/visitorLogin")
    suspend fun visitorLogin(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/api/conduct/sendSmsCode")
    suspend fun sendSmsCode(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 获取ip地址
     */
    @GET("/api/service/getIpAddress")
    suspend fun getIpAddress(): ConResponseBean<AddressBean>

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("/api/user/login2")
    suspend fun login(@FieldMap params: Map<String, Any>): ConResponseBean<UserAccountBean>

    /**
     * 一键登录接口
     */
    @FormUrlEncoded
    @POST("/api/user/oneKeyLogin")
    suspend fun oneClickLogin(@FieldMap params: Map<String, Any>): ConResponseBean<UserAccountBean>

    /**
     * wx登录接口
     */
    @FormUrlEncoded
    @POST("/api/user/wechatLogin")
    suspend fun loginByWechat(@FieldMap params: Map<String, Any>): ConResponseBean<UserAccountBean>

    /**
     * qq登录接口
     */
    @FormUrlEncoded
    @POST("/api/user/qqLogin")
    suspend fun loginByQQ(@FieldMap params: Map<String, Any>): ConResponseBean<UserAccountBean>

    /**
     * 主动退出登录
     */
    @GET("/api/user/loginOut")
    suspend fun logout(): ConResponseBean<String>

    /**
     * 获取用户信息
     */
    @GET("/api/user/getMe")
    suspend fun getUserInfo(): ConResponseBean<UsersBean>

    /**
     * 请求用户详情信息
     */
    @GET("/api/user/getUserInfoById")
    suspend fun getUserInfoById(@Query("id") id: String): ConResponseBean<UserInfoBean>

    /**
     * 首次提交资料信息
     */
    @FormUrlEncoded
    @POST("/api/user/setMeFirst")
    suspend fun submitUserInfoFirst(@FieldMap params: Map<String, Any>): ConResponseBean<UserEditInfoBean>

    /**
     * 提交资料信息
     */
    @FormUrlEncoded
    @POST("/api/user/setMeNew")
    suspend fun submitUserProfile(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 获取版本config
     */
    @GET("/api/conf/getVersion")
    suspend fun getVersionConfig(): ConResponseBean<List<VersionBean>>

    /**
     * 获取版本更新信息
     */
    @FormUrlEncoded
    @POST("/api/conf/getver")
    suspend fun getVersionUpdateInfo(@FieldMap params: Map<String, Any>): ConResponseBean<AppUpdateBean>

    /**
     * 按类型获取banner
     */
    @GET("/api/conf/getBannerIndex")
    suspend fun get1v1Banner(@Query("type") type: Int): ConResponseBean<List<BannerBean>>

    /**
     * 获取世界banner
     */
    @GET("/api/conf/getBanner")
    suspend fun getWorldBanner(): ConResponseBean<List<BannerBean>>

    /**
     * 获取主播列表
     */
    @GET("/api/live/getAnchorList_f")
    suspend fun getAnchorListF(@Query("page") page: Int): ConResponseBean<List<LiveBean>>

    /**
     * 获取用户首页推荐列表
     */
    @FormUrlEncoded
    @POST("/api/main/getIndexList")
    suspend fun getIndexList(@FieldMap params: Map<String, Any>): ConResponseBean<List<UserInfoBean>>

    /**
     * 获取消息状态
     */
    @FormUrlEncoded
    @POST("/api/tencent/getMsgStatus")
    suspend fun getMsgStatus(@FieldMap params: Map<String, Any>): ConResponseBean<CustomMessageBean>

    /**
     * 获取开通vip相关信息
     */
    @GET("/api/conf/getVipList")
    suspend fun getVipList(): ConResponseBean<List<OpenVipBean>>

    /**
     * 获取充值列表
     */
    @GET("/api/conf/getRechargeList")
    suspend fun getRechargeList(): ConResponseBean<List<RechargeBean>>

    /**
     * 获取钱包明细
     */
    @GET("/api/money/getMoneyLog")
    suspend fun getWalletRecord(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ConResponseBean<List<WalletRecordBean>>

    /**
     * 删除账户充值记录
     */
    @FormUrlEncoded
    @POST("/api/money/removeRechargeRecord")
    suspend fun deleteRechargeRecord(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 设置在线时长
     */
    @POST("/api/user/setOnline")
    suspend fun setOnlineTime(): ConResponseBean<String>

    /**
     * 开通会员
     */
    @FormUrlEncoded
    @POST("/api/vip/openingVip")
    suspend fun openVip(@FieldMap params: Map<String, Any>): ConResponseBean<VipDateBean>

    /**
     * 获取vip数量
     */
    @GET("/api/vip/getVipCount")
    suspend fun getVipCount(): ConResponseBean<String>

    /**
     * 开通体验vip
     */
    @POST("/api/vip/getExpVip")
    suspend fun openOneDayVip(): ConResponseBean<VipDateBean>

    /**
     * 体验vip弹框提示
     */
    @POST("/api/vip/alertExpVip")
    suspend fun alertExpVip(): ConResponseBean<String>

    /**
     * 判断是否已上传认证视频
     */
    @GET("/api/media/isAttesting")
    suspend fun isUploadCertifiedVideo(): ConResponseBean<String>

    /**
     * 清除媒体记录
     */
    @POST("/api/media/clearMedaHistory")
    suspend fun clearMediaHistory(): ConResponseBean<String>

    /**
     * 获取相应语句列表
     */
    @GET("/api/conf/getStatementsList")
    suspend fun getStatementsList(): ConResponseBean<List<DescribeBean>>

    /**
     * 获取协议列表
     */
    @GET("/api/conf/getAgreementList")
    suspend fun getAgreementList(): ConResponseBean<List<XieyiBean>>

    /**
     * 获取职业列表
     */
    @GET("/api/conf/getOccupationsList")
    suspend fun getOccupationsList(): ConResponseBean<List<DescribeBean>>

    /**
     * 获取薪资列表
     */
    @GET("/api/conf/getWagessList")
    suspend fun getWagesList(): ConResponseBean<List<DescribeBean>>

    /**
     * 获取访客列表
     */
    @GET("/api/visitor/getVisitorList")
    suspend fun getVisitorList(@Query("page") page: Int): ConResponseBean<List<ContactBean>>

    /**
     * 获取随机昵称
     */
    @GET("/api/user/getRandomName")
    suspend fun getRandomNick(): ConResponseBean<RandomNickBean>

    /**
     * 打开app上传当前游客的id
     */
    @GET("/api/conduct/openAppCount")
    suspend fun saveVisitorRecord(@Query("uuid") uuid: String): ConResponseBean<String>

    /**
     * 删除游客列表的id
     */
    @GET("/api/conduct/delAppCount")
    suspend fun deleteVisitorRecord(@Query("uuid") uuid: String): ConResponseBean<String>

    /**
     * 获取全局配置
     */
    @GET("/api/conf/getAllConfig")
    suspend fun getAllSwitcherConfig(@Query("config") config: String): ConResponseBean<ConfigBean>

    /**
     * 询问用户信息
     */
    @FormUrlEncoded
    @POST("/api/conduct/isSendMimi")
    suspend fun askUserInfo(@FieldMap params: Map<String, Any>): ConResponseBean<UserStatusBean>

    /**
     * 判断用户状态
     */
    @FormUrlEncoded
    @POST("/api/conduct/judgeUser")
    suspend fun judgeUser(@FieldMap params: Map<String, Any>): ConResponseBean<UserStatusBean>

    /**
     * 查询或记录今日聊天
     */
    @FormUrlEncoded
    @POST("/api/conduct/todayChat")
    suspend fun queryOrRecordChat(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("/api/conduct/report")
    suspend fun reportUser(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 设置会话详情
     */
    @FormUrlEncoded
    @POST("/api/user/setDetailMsg")
    suspend fun setIsOpenDetailMsg(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 设置是否推送消息
     */
    @FormUrlEncoded
    @POST("/api/user/setPush")
    suspend fun setIsPushMsg(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 获取喜欢列表
     */
    @GET("/api/fans/getLikeList")
    suspend fun getLikeList(
        @Query("page") page: Int,
        @Query("order") order: Int
    ): ConResponseBean<List<ContactBean>>

    /**
     * 喜欢
     */
    @FormUrlEncoded
    @POST("/api/fans/likeUser")
    suspend fun likeUser(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 取消喜欢
     */
    @FormUrlEncoded
    @POST("/api/fans/unlikeUser")
    suspend fun unlikeUser(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 获取粉丝列表
     */
    @GET("/api/fans/getFansList")
    suspend fun getMyFansList(@Query("page") page: Int): ConResponseBean<List<ContactBean>>

    /**
     * 获取我的推荐列表
     */
    @POST("/api/main/myApply")
    suspend fun getMyRecommendList(): ConResponseBean<List<MyRecommendBean>>

    /**
     * 获取用户中心首页数据
     */
    @GET("/api/main/getMyIndexCount")
    suspend fun getUserCenterIndex(): ConResponseBean<UserCenterIndexBean>

    /**
     * 呼叫用户
     */
    @FormUrlEncoded
    @POST("/api/livevideo/call")
    suspend fun callUser(@FieldMap params: Map<String, Any>): ConResponseBean<CallUserBean>

    /**
     * 判断用户是否在主播黑名单内
     */
    @FormUrlEncoded
    @POST("/api/livevideo/inBlacklist")
    suspend fun isInBlacklist(@FieldMap params: Map<String, Any>): ConResponseBean<BlackBean>

    /**
     * 接听呼叫
     */
    @FormUrlEncoded
    @POST("/api/livevideo/enterRoom")
    suspend fun acceptCall(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 进入房间
     */
    @FormUrlEncoded
    @POST("/api/livevideo/roomOk")
    suspend fun enterRoom(@FieldMap params: Map<String, Any>): ConResponseBean<EnterRoomBean>

    /**
     * 支付红包照片费用
     */
    @FormUrlEncoded
    @POST("/api/msg/payMsgMoney")
    suspend fun payHBPhotoMoney(@FieldMap params: Map<String, Any>): ConResponseBean<HBMessageBean>

    /**
     * 拒绝呼叫
     */
    @FormUrlEncoded
    @POST("/api/livevideo/refuseRoom")
    suspend fun refuseCall(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 退出呼叫
     */
    @FormUrlEncoded
    @POST("/api/livevideo/exitRoom")
    suspend fun exitRoom(@FieldMap params: Map<String, Any>): ConResponseBean<BalanceBean>

    /**
     * 获取礼物列表
     */
    @GET("/api/live/getGiftConf")
    suspend fun getGiftList(): ConResponseBean<List<Gift>>

    /**
     * 获取主播配置
     */
    @GET("/api/live/getAnchorConf")
    suspend fun getAnchorConf(): ConResponseBean<List<LiveConfBean>>

    /**
     * 发送礼物
     */
    @FormUrlEncoded
    @POST("/api/livevideo/sendGift")
    suspend fun sendGift(@FieldMap params: Map<String, Any>): ConResponseBean<GiftMsgBean>

    /**
     * 删除世界动态
     */
    @FormUrlEncoded
    @POST("/api/world/delWorld")
    suspend fun deleteWorldPost(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 修改用户消息状态
     */
    @FormUrlEncoded
    @POST("/api/tencent/updateMsgStatus")
    suspend fun updateMsgStatus(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 修改主播聊天在线状态
     */
    @FormUrlEncoded
    @POST("/api/tencent/makeAnchorOnliceStatus")
    suspend fun setAnchorOnlineStatus(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 获取活动列表
     */
    @GET("/api/conf/getActivitysList")
    suspend fun getActivitiesList(): ConResponseBean<List<ActivitiesListBean>>


    /**
     * 获取七牛token
     */
    @GET("/api/conf/getToken")
    suspend fun getQiniuToken(): ConResponseBean<String>


    /**
     * 返回七牛图像审核结果
     */
    @FormUrlEncoded
    @POST("/api/conf/qnImgReview")
    suspend fun qiniuImageCensor(@FieldMap params: Map<String, Any>): ConResponseBean<QiNiuCensorResponse>

    /**
     * 获取用户活动
     */
    @GET("/api/activitys/getActivitys")
    suspend fun getUserActivities(@Query("id") id: String): ConResponseBean<List<EventBean>>


    /**
     * 设置在线位置
     */
    @FormUrlEncoded
    @POST("/api/user/setPosition")
    suspend fun setOnlinePosition(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 获取支付宝账户
     */
    @GET("/api/money/getZFB")
    suspend fun getAliPayAccount(): ConResponseBean<WithdrawalAccountBean>

    /**
     * 绑定支付宝账户
     */
    @FormUrlEncoded
    @POST("/api/money/setZFB")
    suspend fun bindAliPayAccount(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("/api/money/extractMoney")
    suspend fun requestWithdrawal(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 主播登记
     */
    @FormUrlEncoded
    @POST("/api/live/regAnchor")
    suspend fun registerAnchor(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 检查主播登记状态
     */
    @GET("/api/live/getRegAnchor")
    suspend fun getStreamerInfo(): ConResponseBean<AnchorBean>

    /**
     * 获取主播钱包明细
     */
    @GET("/api/live/getMoneyLog")
    suspend fun getAnchorWalletRecord(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ConResponseBean<List<WalletRecordBean>>

    /**
     * 获取未读结算记录
     */
    @GET("/api/live/getSettleRecord")
    suspend fun getUnreadSettleRecord(): ConResponseBean<String>

    /**
     * 获取主播信息
     */
    @GET("/api/live/getAnchorInfo")
    suspend fun getAnchorInfo(): ConResponseBean<AnchorBean>

    /**
     * 获得主播列表
     */
    @GET("/api/live/getAnchorList")
    suspend fun getAnchorList(@Query("page") page: Int): ConResponseBean<List<LiveBean>>

    /**
     * 删除钱包记录
     */
    @FormUrlEncoded
    @POST("/api/live/removeMoneyLog")
    suspend fun deleteWalletRecord(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 设置主播信息
     */
    @FormUrlEncoded
    @POST("/api/live/setAnchorInfo")
    suspend fun setAnchorInfo(@FieldMap params: Map<String, Any>): ConResponseBean<AnchorBean>

    /**
     * 获取主播支付宝账户
     */
    @GET("/api/live/getLiveCashO")
    suspend fun getAnchorAliPayAccount(): ConResponseBean<WithdrawalAccountBean>

    /**
     * 绑定主播支付宝账户
     */
    @FormUrlEncoded
    @POST("/api/live/setLiveCashO")
    suspend fun bindAnchorAliPayAccount(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 解绑主播支付宝账户
     */
    @POST("/api/live/delLiveCashO")
    suspend fun unbindAnchorAliPayAccount(): ConResponseBean<String>

    /**
     * 注销账号
     */
    @GET("/api/user/cancel")
    suspend fun cancelAcc(): ConResponseBean<String>

    /**
     * 获取世界动态列表
     */
    @FormUrlEncoded
    @POST("/api/world/getWorldList")
    suspend fun getWorldList(@FieldMap params: Map<String, Any>): ConResponseBean<List<PostBean>>

    /**
     * 点赞
     */
    @GET("/api/world/star")
    suspend fun likeWorldPost(@Query("id") id: Int): ConResponseBean<String>

    /**
     * 更新主播在线状态
     */
    @POST("/api/livevideo/updateOnline")
    suspend fun updateAnchorOnlineStatus(): ConResponseBean<String>

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("https://pay.example/api/pay/alIndex")
    suspend fun requestAliPay(@FieldMap params: Map<String, Any>): ConResponseBean<String>

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/api/pay/wxIndex")
    suspend fun requestWxPay(@FieldMap params: Map<String, Any>): ConResponseBean<String>
}

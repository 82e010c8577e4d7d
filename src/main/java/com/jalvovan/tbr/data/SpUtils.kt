/*
 * Stores the user's profile, login values, binding flags, settings and cached list strings in
 * Android SharedPreferences. The init block opens two stores. "met" holds per-user values and
 * settings, and "metlist" holds cached list strings and their version numbers. Each property reads
 * its key with a default for when the key is absent, and writes through an editor with apply(), so
 * the new value is visible in memory at once and reaches disk later. A shared instance is built
 * lazily from the application context, and clearData empties only "met", so cached lists and their
 * versions survive it.
 */
package com.jalvovan.tbr.data

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.bean.UsersBean

/**
 * The default argument dereferences appContext with !!, so constructing without an argument before
 * that context is set throws NullPointerException.
 */
class SpUtils(var context: Context = MyApplicationLink.appContext!!) {
    /**
     * Backing store "met": user, session and settings keys, all of which are removed by clearData.
     */
    private val prefs: SharedPreferences
    /**
     * Backing store "metlist": cached list strings and version counters, which clearData does not
     * touch.
     */
    private val spList:SharedPreferences
    /**
     * Serializes the whole bean into one string under KEY_USER_INFO; the separate keys such as
     * Phone, Token or Head are not updated by this call, so the two can disagree.
     */
    fun saveUserInfo(userInfo: UsersBean?) {
        val editor = prefs.edit()
        editor.putString(KEY_USER_INFO, GsonUtils.toJson(userInfo))
        // apply() returns nothing and does not report a failed disk write; a read right after it
        // still sees the new value from memory.
        editor.apply()
    }

    /**
     * Parses the stored string on every read, so edits made to the returned bean are kept only if
     * passed back through saveUserInfo.
     */
    val userInfo: UsersBean?
        get() {
            val userInfo = prefs.getString(KEY_USER_INFO, null)
            return GsonUtils.fromJson(userInfo, UsersBean::class.java)
        }

    /*读取后即标记为非首次安装*/
    val isFirstInstall: Boolean
        get() {
            // Reading has a side effect: the first read returns true and stores false, so each
            // later read returns false until clearData removes the key. Callers should read it
            // once and keep the result.
            val firstInstall = prefs!!.getBoolean("firstInstall", true)
            if(firstInstall){
                val editor = prefs!!.edit()
                editor.putBoolean("firstInstall", false)
                editor.apply()
            }
            // Returns the value read before the write, so the call that flips the flag still
            // reports true.
            return firstInstall
        }

     var jpush: Boolean
        get() = prefs.getBoolean("is_init_jpush",false)
        set(initJpush) {
                val edit = prefs!!.edit()
                edit?.putBoolean("is_init_jpush", initJpush)
                edit?.apply()
        }
    /*是否同意协议*/
    var agreePrivacy: Boolean
        get() = prefs.getBoolean("agreePrivacy",false)
        set(agreePrivacy) {
            val edit = prefs!!.edit()
            edit?.putBoolean("agreePrivacy", agreePrivacy)
            edit?.apply()
        }

    /*注册时是否同意协议*/
    var protocol: Boolean
        get() = prefs.getBoolean("boolean",false)
        set(bool) {
            val edit = prefs!!.edit()
            edit?.putBoolean("boolean", bool)
            edit?.apply()
        }
    /**
     * Declared nullable, yet the getter never yields null. Passing null to putString removes the
     * key, so a later read gives "".
     */
    var phone // Phone

        : String?
        get() = prefs!!.getString("Phone", "") ?: ""
        set(psw) {
            val editor = prefs!!.edit()
            editor.putString("Phone", psw)
            editor.apply()
        }
    /**
     * There is no setter; the value changes only through savePass, and it defaults to "" when
     * absent.
     */
    val pass: String
        get() = prefs!!.getString("password", "")!!

    fun savePass(pass: String) {
        val editor = prefs!!.edit()
        editor.putString("password", pass)
        editor.apply()
    }
    // 微信
    var unionid: String
        get() = prefs!!.getString("Unionid","") ?: ""
        set(Unionid) {
            val editor = prefs!!.edit()
            editor?.putString("Unionid", Unionid)
            editor?.apply()
        }
    // 是否绑定
    fun getBding(): Int {
        // -1 means the key was never written, which keeps it apart from any bound or unbound value
        // callers store.
        return prefs!!.getInt("Bding", -1)
    }

    fun setBding(bding: Int) {
        val editor = prefs!!.edit()
        editor?.putInt("Bding", bding)
        editor?.apply()
    }
    // 是否绑定。平台不同
    fun getBingWX(): Int {
        return prefs!!.getInt("BingWX", -1)
    }

    fun setBingWX(bding: Int) {
        val editor = prefs!!.edit()
        editor?.putInt("BingWX", bding)
        editor?.apply()
    }

    var bingWX: Int
        @JvmName("bingWX") get() = getBingWX()
        @JvmName("bingWX") set(value) = setBingWX(value)

    fun getBingQQ(): Int {
        return prefs!!.getInt("BingQQ", -1)
    }

    fun setBingQQ(bding: Int) {
        val editor = prefs!!.edit()
        editor?.putInt("BingQQ", bding)
        editor?.apply()
    }

    /**
     * Uses the same renaming as bingWX, for the same clash with getBingQQ/setBingQQ.
     */
    var bingQQ: Int
        @JvmName("bingQQ") get() = getBingQQ()
        @JvmName("bingQQ") set(value) = setBingQQ(value)
    // ID

    var id: String
        get() = prefs!!.getString("Id","") ?: ""
        set(Id) {
            val editor = prefs!!.edit()
            editor?.putString("Id", Id)
            editor?.apply()
        }
    // Token

    var token: String
        get() = prefs!!.getString("Token","") ?: ""
        set(token) {
            val editor = prefs!!.edit()
            editor.putString("Token", token)
            editor.apply()
        }
    // usig
    var TIMUsig: String
        get() = prefs!!.getString("usig", "")!!
        set(usig) {
            val editor = prefs!!.edit()
            editor.putString("usig", usig)
            editor.apply()
        }
    // 是否登录
    fun getIsLogin(): Int {
        // Defaults to 0, whereas the binding flags default to -1.
        return prefs!!.getInt("isLogin", 0)
    }

    fun setIsLogin(isLogin: Int) { val editor = prefs!!.edit()
            editor?.putInt("isLogin", isLogin)
            editor?.apply()
        }

    var isLogin: Int
        get() = getIsLogin()
        set(value) = setIsLogin(value)

     /*头像*/
    var head: String
        get() = prefs.getString("Head", "") ?: ""
        set(Head) {
            val editor = prefs.edit()
            editor?.putString("Head", Head)
            editor?.apply()
        }

    /*昵称*/
    var nikeName: String
        get() = prefs.getString("NikeName", "") ?: ""
        set(NikeName) {
            val editor = prefs.edit()
            editor?.putString("NikeName", NikeName)
            editor?.apply()
        }

    /*生日*/// Birthday

    var birthday: String
        get() = prefs.getString("Birthday", "") ?: ""
        set(Birthday) {
            val editor = prefs.edit()
            editor?.putString("Birthday", Birthday)
            editor?.apply()
        }

    /*身高*/// Height

    var height: String
        get() {
            val height = prefs.getString("Height", "")
            // A stored "0" reads as empty, so both a missing value and "0" come back as "".
            return if (height == "0") "" else height!!
        }
        set(Height) {
            val editor = prefs.edit()
            // "0" is normalized to "" before storing, e.g. setting "0" writes "", and a later read
            // returns "".
            editor?.putString("Height", if (Height == "0") "" else Height)
            editor?.apply()
        }

    /*体重*/// Weight

    var weight: String
        get() {
            // Uses the same "0"-to-empty rule as height, on both read and write.
            val weight = prefs.getString("Weight", "")
            return if (weight == "0") "" else weight!!
        }
        set(Weight) {
            val editor = prefs.edit()
            editor?.putString("Weight", if (Weight == "0") "" else Weight)
            editor?.apply()
        }

    /*VIP时间*/// Vipdate

    var vipdate: String
        get() = prefs.getString("Vipdate", "") ?: ""
        set(Vipdate) {
            val editor = prefs.edit()
            editor?.putString("Vipdate", Vipdate)
            editor?.apply()
        }

    /*Vip等级*/// Viplevel

    var viplevel: String
        get() = prefs.getString("Viplevel", "") ?: ""
        set(Viplevel) {
            val editor = prefs.edit()
            editor?.putString("Viplevel", Viplevel)
            editor?.apply()
        }

    /*是否实名 值为1实名*/// Isreally

    var isreally: String
        get() = prefs.getString("Isreally", "") ?: ""
        set(Isreally) {
            val editor = prefs.edit()
            editor?.putString("Isreally", Isreally)
            editor?.apply()
        }

    /*anchor_status:状态：0.未申请 1.审核中 2.通过 3驳回*/// anchor_status

    val anchor_status: Int
        get() = prefs.getInt("anchor_status", 0)

    /**
     * Null is stored as 0, the same value the getter returns for an absent key.
     */
    fun setanchor_status(anchor_status: Int?) {
            val editor = prefs.edit()
            editor?.putInt("anchor_status", anchor_status?:0)
            editor?.apply()
        }

    /*个人陈述*/// Statement

    var statement: String
        get() = prefs.getString("Statement", "") ?: ""
        set(Statement) {
            val editor = prefs.edit()
            editor?.putString("Statement", Statement)
            editor?.apply()
        }

    /*职业*/// Occupation

    var occupation: String
        get() = prefs.getString("Occupation", "") ?: ""
        set(Occupation) {
            val editor = prefs.edit()
            editor?.putString("Occupation", Occupation)
            editor?.apply()
        }

    /*月平均工资*/// Wages

    var wages: String
        get() = prefs.getString("Wages", "") ?: ""
        set(Wages) {
            val editor = prefs.edit()
            editor?.putString("Wages", Wages)
            editor?.apply()
        }

    /*微信号*/// Wechat

    var wechat: String
        get() = prefs.getString("Wechat", "") ?: ""
        set(Wechat) {
            val editor = prefs.edit()
            editor?.putString("Wechat", Wechat)
            editor?.apply()
        }

    /*登录时间*/// LoginTime

    var loginTime: Long
        get() = prefs.getLong("LoginTime",0)
        set(time) {
            val editor = prefs.edit()
            editor?.putLong("LoginTime", time)
            editor?.apply()
        }

    var information: String
        /*个人简介*/
        get() = prefs.getString("Information", "") ?: ""
        set(Information) {
            val editor = prefs.edit()
            editor?.putString("Information", Information)
            editor?.apply()
        }

    /**
     * Unlike the other strings this defaults to "0.0", so an unset balance reads as a number-like
     * string rather than "".
     */
    var money: String/*金额*/
        get() = prefs.getString("money", "0.0")!!
        set(money) {
            val editor = prefs.edit()
            editor?.putString("money", money)
            editor?.apply()
        }

    /*所在地  省份*/// Province

    var province: String
        get() = prefs.getString("Province", "") ?: ""
        set(Province) {
            val editor = prefs.edit()
            editor?.putString("Province", Province)
            editor?.apply()
        }

    /*所在地  市*/ // City

    var city: String
        get() = prefs.getString("City", "") ?: ""
        set(City) {
            val editor = prefs.edit()
            editor?.putString("City", City)
            editor?.apply()
        }

    /*所在地  区县*/// Area

    var area: String
        get() = prefs.getString("Area", "") ?: ""
        set(Area) {
            val editor = prefs.edit()
            editor?.putString("Area", Area)
            editor?.apply()
        }

    /*所在地  详细地址*/// Address

    var address: String
        get() = prefs.getString("Address", "") ?: ""
        set(Address) {
            val editor = prefs.edit()
            editor?.putString("Address", Address)
            editor?.apply()
        }

    /*性别*/// Sex

    var sex: String
        /*0为未选择，1为男，2为女*/
        get() = prefs.getString("Sex", "0") ?: "0"
        set(Sex) {
            val editor = prefs.edit()
            editor?.putString("Sex", Sex)
            editor?.apply()
        }


    /*推送设置*/// ispush

    fun getIsPush(): Int {
        // -1 marks a setting that was never written, apart from any value callers store.
        return prefs.getInt("ispush", -1)
    }

    fun setIsPush(isPush: Int) {
            val editor = prefs.edit()
            editor?.putInt("ispush", isPush)
            editor?.apply()
        }

    var isPush: Int
        get() = getIsPush()
        set(value) = setIsPush(value)

    /*推送设置*/
    fun getIsMessContent(): Int {
        // Also defaults to -1 when unset.
        return prefs.getInt("isMessContent",-1)
    }

    fun setIsMessContent(isMessContent: Int) {
            val editor = prefs.edit()
            editor?.putInt("isMessContent", isMessContent)
            editor?.apply()
        }

    var isMessContent: Int
        get() = getIsMessContent()
        set(value) = setIsMessContent(value)

    /*tipSagen*/// tipsagen

    var tipSagen: Int
        get() = prefs.getInt("tipsagen", 0)
        set(tipsagen) {
            val editor = prefs.edit()
            editor?.putInt("tipsagen", tipsagen)
            editor?.apply()
        }

    /*缓存 职业数据*/// Occupation

    var occupationsList: String
        get() = spList!!.getString("OccupationsList", "")?: ""
        set(OccupationsList) {
            // The cached lists from here on live in "metlist", so clearData leaves them in place.
            val editor = spList!!.edit()
            editor?.putString("OccupationsList", OccupationsList)
            editor?.apply()
        }

    /*缓存 地址数据*/

    var addressList: String
        get() = spList!!.getString("AddressList", "")?: ""
        set(AddressList) {
            val editor = spList!!.edit()
            editor?.putString("AddressList", AddressList)
            editor?.apply()
        }

    /*缓存 工资数据*/

    var wagessList: String
        get() = spList!!.getString("WagessList", "")?: ""
        set(WagessList) {
            val editor = spList!!.edit()
            editor?.putString("WagessList", WagessList)
            editor?.apply()
        }

    var statementsList: String
        get() = spList!!.getString("StatementsList", "")?: ""
        set(StatementsList) {
            val editor = spList!!.edit()
            editor?.putString("StatementsList", StatementsList)
            editor?.apply()
        }
    /*缓存 活动数据*/

    var activitiesList: String
        get() = spList!!.getString("ActivitysList", "")?: ""
        set(activitiesList) {
            // The key is "ActivitysList", spelled unlike the property; the getter reads the same
            // key, so both strings must change together or existing cached data stops being found.
            val editor = spList!!.edit()
            editor?.putString("ActivitysList", activitiesList)
            editor?.apply()
        }

    /*缓存 vip数据*/

    var vipList: String
        get() = spList!!.getString("VipList", "")?: ""
        set(VipList) {
            val editor = spList!!.edit()
            editor?.putString("VipList", VipList)
            editor?.apply()
        }

    /*缓存 充值数据*/

    var rechargeList: String
        get() = spList!!.getString("RechargeList", "")?: ""
        set(RechargeList) {
            val editor = spList!!.edit()
            editor?.putString("RechargeList", RechargeList)
            editor?.apply()
        }

    /*缓存 黑名单数据*/

    var blackList: String
        get() = spList!!.getString("BlackList", "")?: ""
        set(BlackList) {
            val editor = spList!!.edit()
            editor?.putString("BlackList", BlackList)
            editor?.apply()
        }

    /**
     * Like the other list caches, this reads "" when nothing has been stored.
     */
    var homeAllList: String
        get() = spList!!.getString("HomeAllList", "")?: ""
        set(HomeAllList) {
            val editor = spList!!.edit()
            editor?.putString("HomeAllList", HomeAllList)
            editor?.apply()
        }

    var homeTJList: String
        get() = spList!!.getString("HomeTJList", "")?: ""
        set(HomeTJList) {
            val editor = spList!!.edit()
            editor?.putString("HomeTJList", HomeTJList)
            editor?.apply()
        }

    var worldAllList: String
        get() = spList!!.getString("WorldAllList", "")?: ""
        set(WorldAllList) {
            val editor = spList!!.edit()
            editor?.putString("WorldAllList", WorldAllList)
            editor?.apply()
        }

    var worldPTList: String
        get() = spList!!.getString("WorldPTList", "")?: ""
        set(WorldPTList) {
            val editor = spList!!.edit()
            editor?.putString("WorldPTList", WorldPTList)
            editor?.apply()
        }

    var worldVDList: String
        get() = spList!!.getString("WorldVDList", "")?: ""
        set(WorldVDList) {
            val editor = spList!!.edit()
            editor?.putString("WorldVDList", WorldVDList)
            editor?.apply()
        }

    /**
     * The version counters share "metlist" with the lists, default to 0, and survive clearData
     * along with them.
     */
    var occupationVersion: Int
        get() = spList!!.getInt("occupation_version", 0)
        set(value) {
            val edit = spList!!.edit()
            edit?.putInt("occupation_version", value)
            edit?.apply()
        }

    var statementVersion: Int
        get() = spList!!.getInt("statement_version", 0)
        set(value) {
            val edit = spList!!.edit()
            edit?.putInt("statement_version", value)
            edit?.apply()
        }

    var wagesVersion: Int
        get() = spList!!.getInt("wages_version", 0)
        set(value) {
            val edit = spList!!.edit()
            edit?.putInt("wages_version", value)
            edit?.apply()
        }

    var activityVersion: Int
        get() = spList!!.getInt("activity_version", 0)
        set(value) {
            val edit = spList!!.edit()
            edit?.putInt("activity_version", value)
            edit?.apply()
        }

    var vipVersion: Int
        get() = spList!!.getInt("vip_version", 0)
        set(value) {
            val edit = spList!!.edit()
            edit?.putInt("vip_version", value)
            edit?.apply()
        }

    var rechargeVersion: Int
        get() = spList!!.getInt("recharge_version", 0)
        set(value) {
            val edit = spList!!.edit()
            edit?.putInt("recharge_version", value)
            edit?.apply()
        }


    /**
     * Unlike the list versions this lives in "met", defaults to -1 and is removed by clearData.
     */
    var appServerVersionCode: Int
        get() = prefs!!.getInt("serverVersionCode", -1)
        set(value) {val editor = prefs!!.edit()
            editor.putInt("serverVersionCode", value)
            editor.apply()}


    /**
     * Stored in "metlist" under "giftList"; the key case differs from the capitalized keys above.
     */
    var giftList: String
        get() = spList!!.getString("giftList", "")?: ""
        set(giftList) {
            val edit = spList!!.edit()
            edit?.putString("giftList", giftList)
            edit?.apply()
        }

    /**
     * Removes every key in "met": user info, token, login flag, profile fields and the
     * first-install flag, so the next isFirstInstall read returns true again. "metlist" is left
     * untouched.
     */
    fun clearData(){
        prefs.edit()?.clear()?.apply()
    }

    companion object {
        /**
         * The single key under which saveUserInfo writes and userInfo reads the serialized bean.
         */
        const val KEY_USER_INFO = "USER_INFO"

        @JvmStatic
        val INSTANCE: SpUtils by lazy {
            SpUtils()
        }
    }

    /**
     * Both vals are assigned here. This block runs after the property initializers declared above
     * it, and none of those read prefs or spList; a new initializer placed above that reads them
     * would run before they are assigned.
     */
    init {
        // MODE_PRIVATE limits both files to this app's user ID; the names "met" and "metlist" must
        // stay fixed or existing data is no longer found.
        prefs = context.getSharedPreferences("met", Context.MODE_PRIVATE)
        spList = context.getSharedPreferences("metlist", Context.MODE_PRIVATE)
    }
}

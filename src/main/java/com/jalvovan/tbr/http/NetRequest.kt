/*
 * Turns each backend endpoint into a single OkHttpUtils.get or post against
 * BuildConfig.BASE_HTTP_URL, with results delivered only through the caller's ResultCallback. GET
 * methods splice arguments into the query string by template, and POST methods gather Param
 * name/value pairs in a fresh list per call. Two methods instead reach outside services through
 * Other_HttpUtils. The class keeps no state, so one instance can issue any number of calls.
 */
package com.jalvovan.tbr.http

import android.util.Log
import com.jalvovan.tbr.BuildConfig

class NetRequest {

    /**
     * uid goes into the URL as-is, with no escaping here, so a value containing & would add an
     * extra query parameter.
     */
    fun getAnchorInfoById(res: OkHttpUtils.ResultCallback<*>,uid: String) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/live/getAnchorInfoById?uid=${uid}" , res)
    }
    /**
     * Page size is fixed at 15: page 2 requests .../getMoneyLog?page=2&size=15.
     */
    fun getliveMoneyLog(res: OkHttpUtils.ResultCallback<*>,page : Int) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/live/getMoneyLog?page=${page}&size=15" , res)
    }
    /**
     * money is forwarded as the caller's text, with no parsing or range check.
     */
    fun extractMoney(res: OkHttpUtils.ResultCallback<*>,money: String) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("money", money))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/live/extractMoney" , res , params)
    }
    /**
     * Unlike the other list calls this sends no size, leaving page length to the server.
     */
    fun getAnchorList(res: OkHttpUtils.ResultCallback<*>,page: Int) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/live/getAnchorList?page=${page}" , res)
    }
    /**
     * Appending "" changes nothing: price 30 is sent as "30".
     */
    fun setPrice(res: OkHttpUtils.ResultCallback<*>,price: Int) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("price", price.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/live/setPrice" , res , params)
    }
    fun getPriceConf(res: OkHttpUtils.ResultCallback<*>) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/live/getPriceConf" , res)
    }
    /**
     * claim_video is sent as given; no URL check is done here.
     */
    fun updateClaimUrl(res: OkHttpUtils.ResultCallback<*>,claim_video: String) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("claim_video", claim_video))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/live/updateClaimUrl" , res , params)
    }
    /**
     * An empty list still makes this a POST, just with no fields.
     */
    fun alertExpVip(res: OkHttpUtils.ResultCallback<*>) {
        val params: MutableList<Param> = mutableListOf<Param>()
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/vip/alertExpVip" , res , params)
    }
    fun GetReallyVideo(res: OkHttpUtils.ResultCallback<*>) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/user/getReallyVideo" , res)
    }
    fun SetReally(res: OkHttpUtils.ResultCallback<*>,video: String) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("video", video))
        // Logs the video value at error level on every call.
        Log.e("qiniuyun2：",video+"")
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/setReally" , res , params)
    }
    /**
     * id is sent as its decimal text, e.g. 7 becomes "7".
     */
    fun SetdelMedia(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/media/delMedia" , res , params)
    }
    /**
     * toInt truncates toward zero, so money 9.99 is sent as "9" and -1.5 as "-1"; NaN becomes "0"
     * and values beyond Int range clamp to its limits.
     */
    fun SetsendMedia(res: OkHttpUtils.ResultCallback<*>,type: Int,money: Double,url: String) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("type", type.toString() + ""))
        params.add(Param("money", money.toInt().toString() + ""))
        params.add(Param("url", url))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/media/sendMedia" , res , params)
    }
    fun unBindQQ(res: OkHttpUtils.ResultCallback<*>) {
        val params: MutableList<Param> = mutableListOf<Param>()
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/unBindQQ" , res , params)
    }
    /**
     * Posts to /api/user/unBind, not a WeChat-named path.
     */
    fun unBindWeChat(res: OkHttpUtils.ResultCallback<*>) {
        val params: MutableList<Param> = mutableListOf<Param>()
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/unBind" , res , params)
    }
    /**
     * user and code are added only when non-null; an empty string is still sent. bindWeChat below
     * builds the same list and differs only in path.
     */
    fun bindQQ(res: OkHttpUtils.ResultCallback<*>,unionId: String,model: String,vendor: String,uuid: String,user: String?,code: String?) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("unionId", unionId))
        params.add(Param("model", model))
        params.add(Param("vendor", vendor))
        params.add(Param("uuid", uuid))
        if (user != null) {
            params.add(Param("user", user))
        }
        if (code != null) {
            params.add(Param("code", code))
        }
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/bindQQ" , res , params)
    }
    fun bindWeChat(res: OkHttpUtils.ResultCallback<*>,unionId: String,model: String,vendor: String,uuid: String,user: String?,code: String?) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("unionId", unionId))
        params.add(Param("model", model))
        params.add(Param("vendor", vendor))
        params.add(Param("uuid", uuid))
        if (user != null) {
            params.add(Param("user", user))
        }
        if (code != null) {
            params.add(Param("code", code))
        }
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/bindWeChat" , res , params)
    }
    /**
     * Same id-only body as SetdelMedia, posted to the activitys path.
     */
    fun SetremoveActiveRecord(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/removeActiveRecord" , res , params)
    }
    /**
     * The phone number is sent under the key "user".
     */
    fun SetupdateUser(res: OkHttpUtils.ResultCallback<*>,phone: String,code: String) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("user", phone))
        params.add(Param("code", code))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/updateUser" , res , params)
    }
    /**
     * id is taken as a String here, while SetrefuseActorderOK and SetfinishActorder take an Int
     * for the same key.
     */
    fun SetappealActorder(res: OkHttpUtils.ResultCallback<*>,id: String,upb: String) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id))
        params.add(Param("upb", upb))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/appealActorder" , res , params)
    }
    /**
     * SetrefuseActorder below sends id with an extra upa field; this one sends id alone.
     */
    fun SetrefuseActorderOK(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/refuseActorderOK" , res , params)
    }
    fun SetrefuseActorder(res: OkHttpUtils.ResultCallback<*>,id: String,upa: String) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id))
        params.add(Param("upa", upa))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/refuseActorder" , res , params)
    }
    fun SetfinishActorder(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        val params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/finishActorder" , res , params)
    }
    /**
     * Same fixed page size of 15 as GetMyActorder below.
     */
    fun GetMyJoinActorder(res: OkHttpUtils.ResultCallback<*>,page: Int) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/activitys/getMyJoinActorder?page=${page}&size=15" , res)
    }
    fun GetMyActorder(res: OkHttpUtils.ResultCallback<*>,page: Int) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/activitys/getMyActorder?page=${page}&size=15" , res)
    }
    /**
     * money arrives as an Int here, so 50 goes out as "50", whereas SetsendMedia takes a Double
     * and truncates it.
     */
    fun SetaddActivitys(res: OkHttpUtils.ResultCallback<*>,type: Int,money: Int) {
        var params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("type", type.toString() + ""))
        params.add(Param("money", money.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/addActivitys" , res , params)
    }
    /**
     * Sends only the id, as decimal text.
     */
    fun SetdelActivitys(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        var params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/delActivitys" , res , params)
    }
    /**
     * lat and lng use Kotlin's Double formatting, so 31.2 and 121.5 give location=31.2,121.5,
     * while a tiny value such as 0.00001 turns into 1.0E-5. The request goes to a fixed outside
     * host over plain http, not to BASE_HTTP_URL.
     */
    fun getBaiduLocation(res: Other_HttpUtils.ResultCallback<*>,lat: Double, lng: Double) {
        Other_HttpUtils.get("http://api.map.baidu.com/reverse_geocoding/v3?ak=YOUR_BAIDU_AK&output=json&coordtype=wgs84ll&location=$lat,$lng" , res , 1)
    }
    /**
     * ip is appended to the path unescaped; the trailing 2, like the 1 above, is passed to
     * Other_HttpUtils unchanged.
     */
    fun getJSon(res: Other_HttpUtils.ResultCallback<*>,ip: String) {
        Other_HttpUtils.get("http://ip-api.com/json/$ip" , res , 2)
    }
    /**
     * media and text are sent verbatim; address is an Int sent as its decimal text.
     */
    fun SetSendWorld(res: OkHttpUtils.ResultCallback<*>,type: Int,text: String,media: String,address: Int) {
        var params: MutableList<Param> = mutableListOf<Param>()
        
        params.add(Param("type", type.toString() + ""))
        params.add(Param("text", text))
        params.add(Param("media", media))
        params.add(Param("address", address.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/world/sendWorld" , res , params)
    }
    fun getQNToken(res: OkHttpUtils.ResultCallback<*>) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/conf/getToken" , res)
    }
    /**
     * UnlikeUser and LikeUser send the same single id field and differ only in path.
     */
    fun UnlikeUser(res: OkHttpUtils.ResultCallback<*>,id: String) {
        var params: MutableList<Param> = mutableListOf<Param>()
        
        params.add(Param("id", id))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/fans/unlikeUser" , res , params)
    }
    fun LikeUser(res: OkHttpUtils.ResultCallback<*>,id: String) {
        var params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/fans/likeUser" , res , params)
    }
    /**
     * id lands in the query string; getMedia below differs only in path.
     */
    fun getMediaUrl(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/media/getMediaUrl?id=$id" , res)
    }
    fun getMedia(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        OkHttpUtils.get("${BuildConfig.BASE_HTTP_URL}/api/media/getMedia?id=$id" , res)
    }
    /**
     * Despite its name this is a POST with id in the body.
     */
    fun GetjoinActorder(res: OkHttpUtils.ResultCallback<*>,id: Int) {
        var params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("id", id.toString() + ""))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/activitys/joinActorder" , res , params)
    }
    /**
     * Each optional union id is added only when non-null, so a plain registration sends just user,
     * pass and code.
     */
    fun GetRegister(res: OkHttpUtils.ResultCallback<*>,user: String,pass: String,code: String,wx_unionid : String?,qq_unionid: String?) {
        var params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("user", user))
        params.add(Param("pass", pass))
        params.add(Param("code", code))
        if (wx_unionid != null) {
            params.add(Param("wx_unionid", wx_unionid))
        }
        if (qq_unionid != null) {
            params.add(Param("qq_unionid", qq_unionid))
        }
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/register" , res , params)
    }
    /**
     * The new password goes under newpass, not pass as in GetRegister.
     */
    fun GetfindPassword(res: OkHttpUtils.ResultCallback<*>,user: String,newpass: String,code: String) {
        var params: MutableList<Param> = mutableListOf<Param>()
        params.add(Param("user", user))
        params.add(Param("newpass", newpass))
        params.add(Param("code", code))
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/user/findPassword" , res , params)
    }

    /**
     * Both subsidy calls post a fixed aid of "1"; callers cannot pick another.
     */
    fun registerSubsidyEvent(res: OkHttpUtils.ResultCallback<*>) {
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/apipactive/activeRegist" , res , mutableListOf<Param>().apply {
            add(Param("aid", "1"))
        })
    }

    fun getRegisterEventStatus(res: OkHttpUtils.ResultCallback<*>) {
        OkHttpUtils.post("${BuildConfig.BASE_HTTP_URL}/api/apipactive/getRegistStatus" , res , mutableListOf<Param>().apply {
            add(Param("aid", "1"))
        })
    }
}

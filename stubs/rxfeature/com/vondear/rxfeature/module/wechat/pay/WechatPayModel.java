// Stands in for RxFeature's WeChat pay order (com.vondear.rxfeature.module.wechat.pay.WechatPayModel): the
// fields of a WeChat app-pay request, serialised to JSON for WechatPayTools.doWXPay.
package com.vondear.rxfeature.module.wechat.pay;

public class WechatPayModel {
    private final String appid;
    private final String partnerid;
    private final String prepayid;
    private final String packageValue;
    private final String noncestr;
    private final String timestamp;
    private final String sign;

    public WechatPayModel(String appid, String partnerid, String prepayid, String packageValue,
                          String noncestr, String timestamp, String sign) {
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.packageValue = packageValue;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}

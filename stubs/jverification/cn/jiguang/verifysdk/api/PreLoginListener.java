// Stands in for JiGuang JVerification (cn.jiguang.verifysdk): callback of preLogin.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}

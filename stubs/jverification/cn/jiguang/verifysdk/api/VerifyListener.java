// Stands in for JiGuang JVerification (cn.jiguang.verifysdk): callback of getToken and loginAuth.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /** code, then the token (or an error message), then the carrier's operator code. */
    void onResult(int code, String content, String operator);
}

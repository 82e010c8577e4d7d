// Stands in for JiGuang JVerification (cn.jiguang.verifysdk): callback of init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}

// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}

// Stands in for RxTool's result callback (com.vondear.rxtool.interfaces.OnSuccessAndErrorListener).
package com.vondear.rxtool.interfaces;

public interface OnSuccessAndErrorListener {
    void onSuccess(String result);

    void onError(String error);
}

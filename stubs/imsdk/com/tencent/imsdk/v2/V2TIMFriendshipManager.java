// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** The black list of the logged-in user (V2TIMHub refuses messages from those on it). */
public class V2TIMFriendshipManager {
    public void getBlackList(final V2TIMValueCallback<List<V2TIMFriendInfo>> cb) {
        final String me = V2TIMHub.loginUser();
        final List<V2TIMFriendInfo> list = me == null ? null : V2TIMHub.blackList(me);
        V2TIMHub.runOnMain(() -> {
            if (list != null) cb.onSuccess(list);
            else cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN));
        });
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) {
        change(userIDList, true, cb);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) {
        change(userIDList, false, cb);
    }

    private void change(List<String> ids, boolean block, final V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) {
        final String me = V2TIMHub.loginUser();
        final List<V2TIMFriendOperationResult> results = new ArrayList<>();
        if (me != null) {
            V2TIMHub.setBlocked(me, ids, block);
            for (String id : ids) results.add(new V2TIMFriendOperationResult());
        }
        if (cb != null) V2TIMHub.runOnMain(() -> {
            if (me != null) cb.onSuccess(results);
            else cb.onError(V2TIMHub.ERR_NOT_LOGGED_IN, V2TIMHub.errorText(V2TIMHub.ERR_NOT_LOGGED_IN));
        });
    }
}

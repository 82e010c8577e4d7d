// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

/** One user's result of a black-list change; the app reads none of it. */
public class V2TIMFriendOperationResult {
}

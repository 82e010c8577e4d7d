// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}

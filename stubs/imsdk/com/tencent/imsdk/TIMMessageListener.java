// Stands in for Tencent IM SDK (com.tencent.imsdk), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}

// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String desc = "";

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** Nothing here turns offline push off. */
    public boolean isDisablePush() {
        return false;
    }
}
